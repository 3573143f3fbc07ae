/*
 * Draws only a rectangular window of one texture-atlas region as a scene2d actor. Each constructor
 * loads the region through Tools.getImage, sizes the actor to it and sets the window to the whole
 * region. The longer constructors also place the actor and add it to a GameStage layer or a Group.
 * draw then copies that window from the atlas texture.
 */
package com.ralmenix.Actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.ralmenix.tools.Tools;

public class ActorClipImage extends GameInterface {
	/**
	 * Clip window in pixels, offset from the region's position in the atlas. draw uses clipw by
	 * cliph as both the source size and the drawn size, so the actor's width and height do not
	 * change what appears.
	 */
	private int clipw, cliph;
	private int clipx, clipy;
	TextureAtlas.AtlasRegion img;

	/**
	 * 创建精灵，裁剪区域为整张图片
	 * 
	 * @param imgIndex
	 *            图片类型，通过Tools.getImage获取
	 */
	public ActorClipImage(int imgIndex) {
		img = Tools.getImage(imgIndex);
		setSize(img.getRegionWidth(), img.getRegionHeight());
		setClip(0, 0, getWidth(), getHeight());
	}

	/**
	 * 把这个精灵添加到制定层中
	 * 
	 * @param imgIndex
	 *            图片类型，通过Tools.getImage获取
	 */
	public ActorClipImage(int imgIndex, int x, int y, int clipX, int clipY,
			int clipW, int clipH, int layIndex, GameLayer activeLayer) {
		init(imgIndex, x, y);
		// Replaces the whole-region window that init just set.
		setClip(clipX, clipY, clipW, clipH);
		GameStage.addActorByLayIndex(this, layIndex, activeLayer);
	}

	/**
	 * 把这个精灵添加到制定层中
	 * 
	 * @param imgIndex
	 *            图片类型，通过Tools.getImage获取
	 */
	public ActorClipImage(int imgIndex, int x, int y, int layIndex,
			GameLayer activeLayer) {
		init(imgIndex, x, y);
		GameStage.addActorByLayIndex(this, layIndex, activeLayer);
	}

	/**
	 * 把这个精灵添加到制定组中
	 * 
	 * @param imgIndex
	 *            图片类型，通过Tools.getImage获取
	 */
	public ActorClipImage(int imgIndex, int x, int y, Group group) {
		init(imgIndex, x, y);
		group.addActor(this);
	}

	public void clean() {
		GameStage.removeActor(this);
	}

	public void draw(Batch spriteBatch, float parentAlpha) {
		Color batchColor = getColor();

		float oldA = batchColor.a;
		// getColor returns the actor's own Color object, so alpha is scaled in place for this draw
		// and restored afterwards; e.g. a=0.8 with parentAlpha 0.5 draws at 0.4.
		batchColor.a *= parentAlpha;
		spriteBatch.setColor(getColor());

		// 裁剪偏移相对于图片在图集中的区域
		spriteBatch.draw(img.getTexture(), getX(), getY(), getOriginX(),
				getOriginY(), clipw, cliph, getScaleX(), getScaleY(),
				getRotation(), clipx + img.getRegionX(), clipy + img.getRegionY(),
				clipw, cliph, false, true);
		batchColor.a = oldA;
		setColor(batchColor);
	}

	public void init(int imgIndex, int x, int y) {
		img = Tools.getImage(imgIndex);
		setSize(img.getRegionWidth(), img.getRegionHeight());
		setClip(0, 0, getWidth(), getHeight());
		setPosition(x, y);
	}

	/**
	 * The int casts truncate fractions, so 12.9 becomes 12.
	 */
	public void setClip(float clipX, float clipY, float ClipW, float ClipH) {
		clipx = (int) clipX;
		clipy = (int) clipY;
		clipw = (int) ClipW;
		cliph = (int) ClipH;
	}
}
