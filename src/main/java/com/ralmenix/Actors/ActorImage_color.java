/*
 * Draws one texture-atlas region as a scene2d actor while also holding a second version of the
 * same image, fetched by index through Tools.getImage. img is the region that draw uses, and it
 * starts as the normal one. Anchor-based placement turns a given point into the bottom-left corner
 * using clipW and clipH, which setXY records and setPositionAnchor reuses. clean removes the
 * actor, and any shape sprite, from GameStage.
 */
package com.ralmenix.Actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.belreno.pak.GameConstant;
import com.belreno.util.GameStage;
import com.ralmenix.tools.Tools;

public class ActorImage_color extends GameInterface implements GameConstant {
	/**
	 * Size recorded by setXY; until it runs both stay 0, so setPositionAnchor then applies no
	 * offset.
	 */
	protected float clipW, clipH;
	protected TextureAtlas.AtlasRegion img, normalImg, grayImage;
	protected boolean isFlipX, isFlipY;
	protected int anchor;

	/**
	 * 创建精灵，同时取得普通图片和另一版本的图片
	 * 
	 * @param imgIndex
	 *            图片类型，通过Tools.getImage获取
	 * @param index
	 *            另一版本图片的序号
	 */
	public ActorImage_color(int imgIndex, int index) {
		normalImg = Tools.getImage(imgIndex);
		grayImage = Tools.getImage(imgIndex, index);
		setSize(normalImg.getRegionWidth(), normalImg.getRegionHeight());
		// The constructor neither positions the actor nor adds it to a stage or group, so the
		// caller must do both.
		anchor = 0;
		img = normalImg;
	}

	private void setXY(float x, float y, int anchor) {
		setSize(normalImg.getRegionWidth(), normalImg.getRegionHeight());
		this.anchor = anchor;
		setPosition(x, y);
		clipW = getWidth();
		clipH = getHeight();
		// 按锚点把传入坐标换算成左下角坐标
		float x1 = getX(), y1 = getY();
		// Each case moves the anchor point to the bottom-left corner; e.g. a 64x32 image anchored
		// HCENTER_VCENTER at (100,100) ends at (68,84). A value matching no case leaves the point
		// as given.
		switch (anchor) {
		case Tools.BOTTOM_LEFT:
			y1 -= clipH;
			break;
		case Tools.HCENTER_VCENTER:
			x1 -= clipW / 2;
			y1 -= clipH / 2;
			break;
		case Tools.HCENTER_BOTTOM:
			x1 -= clipW / 2;
			y1 -= clipH;

			break;
		case Tools.HCENTER_TOP:
			x1 -= clipW / 2;
			break;
		case Tools.TOP_RIGHT:
			x1 -= clipW;
			break;
		case Tools.BOTTOM_RIGHT:
			x1 -= clipW;
			y1 -= clipH;
			break;
		case Tools.VCENTER_LEFT:
			y1 -= clipH / 2;
			break;
		case Tools.VCENTER_RIGHT:
			x1 -= clipW;
			y1 -= clipH / 2;
			break;
		}
		setPosition(x1, y1);
		setSize(clipW, clipH);
		// Rotation and scaling pivot on the middle of the image.
		setOrigin(getWidth() / 2, getHeight() / 2);
	}

	public void clean() {
		GameStage.removeActor(this);
		if(getActorShapeSprite() != null)
		{
			GameStage.removeActor(getActorShapeSprite());
		}
	}

	public void draw(Batch spriteBatch, float parentAlpha) {
		Color batchColor = getColor();
		// Only the batch gets alpha multiplied by parentAlpha; the actor's colour keeps its own
		// alpha.
		spriteBatch.setColor(batchColor.r, batchColor.g, batchColor.b,
				batchColor.a * parentAlpha);
		// The source and drawn sizes both come from the actor's size truncated to int, read from
		// the region's atlas position; the stored flipY is passed inverted.
		spriteBatch.draw(img.getTexture(), getX(), getY(), getOriginX(),
				getOriginY(), (int)getWidth(), (int)getHeight(), getScaleX(), getScaleY(),
				getRotation(), img.getRegionX(), img.getRegionY(), (int)getWidth(),
				(int)getHeight(), isFlipX, !isFlipY);
		setColor(batchColor);
	}

	public void setColor(int colorRGBA) {

	}

	public void setFlipX(boolean isFlipX) {
		this.isFlipX = isFlipX;
	}

	public void setFlipY(boolean isFlipY) {
		this.isFlipY = isFlipY;
	}

	public void setPositionAnchor(float x1, float y1) {
		switch (anchor) {
		case Tools.BOTTOM_LEFT:
			y1 -= clipH;
			break;
		case Tools.HCENTER_VCENTER:
			x1 -= clipW / 2;
			y1 -= clipH / 2;
			break;
		case Tools.HCENTER_BOTTOM:
			x1 -= clipW / 2;
			y1 -= clipH;

			break;
		case Tools.HCENTER_TOP:
			x1 -= clipW / 2;
			break;
		case Tools.TOP_RIGHT:
			x1 -= clipW;
			break;
		case Tools.BOTTOM_RIGHT:
			x1 -= clipW;
			y1 -= clipH;
			break;
		case Tools.VCENTER_LEFT:
			y1 -= clipH / 2;
			break;
		case Tools.VCENTER_RIGHT:
			x1 -= clipW;
			y1 -= clipH / 2;
			break;
		}
		setPosition(x1, y1);
	}
}
