/*
 * Plays several copies of one particle effect at once as a stage actor. start takes a reset copy
 * from a pool built on a prototype effect loaded for the id, places it and adds it to the active
 * list. Each draw renders every active copy and then drops the copies whose emitters have all
 * finished, setting the end flag once the list is empty; stop empties the list.
 */
package com.ralmenix.Particle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.belreno.pak.PAK_ASSETS;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.ralmenix.Actors.GameInterface;

import java.util.ArrayList;

public class GameParticle extends GameInterface implements PAK_ASSETS{
	int aa;
	/** 粒子特效池 */
	private MyParticleEffectPool particlepool;
	/** 粒子特效 */
	private MyParticleEffect particle;
	/** 临时特效 */
	private MyParticleEffect tem;
	/** 正在播放的特效列表 */
	private ArrayList<MyParticleEffect> particlelist;
	/** x y 坐标 */
	private float			mx, my;
	/** 是否播放完毕 */
	private boolean			isEnd;
	private float			delta;

	/**
	 * Adds itself to the given stage layer; the shorter constructor leaves that to the caller, as
	 * GameParticleGroup does.
	 */
	public GameParticle(int id, int layerIndex, GameLayer gameLayer) {
		particle = new MyParticleEffect(id);
		particle.getEmitters();
		particlepool = new MyParticleEffectPool(particle, 5, 10);
		particlelist = new ArrayList<MyParticleEffect>();
		GameStage.addActorByLayIndex(this, layerIndex, gameLayer);
	}
	public GameParticle(int id) {
		particle = new MyParticleEffect(id);
		particle.getEmitters();
		particlepool = new MyParticleEffectPool(particle, 5, 10);
		particlelist = new ArrayList<MyParticleEffect>();
	}

	/** 画出粒子特效 */
	private void drawParticle(Batch batch) {
		for (int i = 0; i < particlelist.size(); i++) {
			// Uses the global frame time, not the delta saved in act.
			particlelist.get(i).draw(batch, Gdx.graphics.getDeltaTime());
		}
	}

	/** 更新回收 */
	private void update() {
		for (int i = 0; i < particlelist.size(); i++) {
			//是否播放完毕
			if (particlelist.get(i).isComplete()) {
				//移除掉
				particlelist.remove(i);
				//是否播放完毕
				isEnd = particlelist.isEmpty();
			}
		}
	}

	@Override
	public void act(float delta) {
		this.delta = delta;
		super.act(delta);
	}

	/** 画出 */
	@Override
	public void draw(Batch batch, float parentAlpha) {
		drawParticle(batch);
		// Runs after drawing, so a copy that finished this frame is still drawn once.
		update();
	}

	/** 是否播放完成 */
	public boolean isEnd() {
		return isEnd;
	}

	/** 是否添加混合属性 */
	public void setAdd(boolean isAdd) {
		// Changes only the prototype; pooled copies already made keep their own emitters.
		particle.setAdd(isAdd);
	}

	/** 设置坐标 */
	@Override
	public void setPosition(float x, float y) {
		for (int i = 0; i < particlelist.size(); i++) {
			particlelist.get(i).setPosition(x, y);
		}
	}

	/** 播放特效 */
	public void start(float x, float y) {
		mx = x;
		my = y;
		tem = particlepool.obtain();
		tem.setPosition(x, y);
		isEnd = false;
		particlelist.add(tem);
	}

	/** 停止播放所有的 */
	public void stop() {
		particlelist.clear();
	}
}
