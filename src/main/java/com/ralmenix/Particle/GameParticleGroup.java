/*
 * Wraps one GameParticle in a scene2d group so it can be placed on a stage layer as a group. Every
 * other call is passed on to the inner actor, and drawing goes through the group's normal child
 * drawing.
 */
package com.ralmenix.Particle;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;

public class GameParticleGroup extends Group {
	private GameParticle particle;

	public GameParticleGroup(int id, int layerIndex, GameLayer gameLayer) {
		particle = new GameParticle(id);
		addActor(particle);
		GameStage.addActorByLayIndex(this, layerIndex, gameLayer);
	}
	
	public GameParticleGroup(int id) {
		particle = new GameParticle(id);
		addActor(particle);
	}

	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
	}

	public boolean isEnd() {
		return particle.isEnd();
	}

	public void setAdd(boolean isAdd) {
		particle.setAdd(isAdd);
	}

	public void start(float x, float y) {
		particle.start(x, y);
	}

	public void stop() {
		particle.stop();
	}
}
