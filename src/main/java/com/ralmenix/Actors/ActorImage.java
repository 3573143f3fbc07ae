package com.ralmenix.Actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.belreno.pak.GameConstant;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.ralmenix.tools.Tools;

/**
 * Image actor that places itself around an anchor point and can switch to variant 1 of the same
 * image.
 */
public class ActorImage extends GameInterface implements GameConstant {
	float clipW, clipH;
	protected TextureAtlas.AtlasRegion img, normalImg, grayImage;
	boolean isFlipX, isFlipY;
	int imgIndex;
	/**
	 * 创建精灵
	 * 
	 * @param imgIndex
	 *            图片类型，通过Tools.getImage获取
	 */
	public ActorImage(int imgIndex) {
		this.imgIndex = imgIndex;
		normalImg = Tools.getImage(imgIndex);
		img = normalImg;
		setSize(img.getRegionWidth(), img.getRegionHeight());
		// Size comes from the region. Position stays at its default, and clipW and clipH stay 0,
		// so setPositionAnchor applies no offset.
		anchor = 0;
	}

	/**
	 * 设置精灵的位置
	 * 
	 * @param imgIndex
	 *            图片类型，通过Tools.getImage获取
	 * @param x
	 *            位置X
	 * @param y
	 *            位置Y
	 */
	public ActorImage(int imgIndex, int x, int y) {
		this.imgIndex = imgIndex;
		normalImg = Tools.getImage(imgIndex);
		img = normalImg;
		setSize(img.getRegionWidth(), img.getRegionHeight());
		anchor = 0;
		setPosition(x, y);
	}

	/**
	 * 把这个精灵添加到制定层中
	 * 
	 * @param imgIndex
	 *            图片类型，通过Tools.getImage获取
	 * @param x
	 *            位置X
	 * @param y
	 *            位置Y
	 * @param layIndex
	 *            层的顺序
	 * @param activeLayer
	 *            层的数据
	 */
	public ActorImage(int imgIndex, int x, int y, int layIndex,
			GameLayer activeLayer) {
		init(imgIndex, x, y, layIndex, false, (byte) 0, activeLayer);
	}

	/**
	 * 把这个精灵添加到制定层中
	 * 
	 * @param imgIndex
	 *            图片类型，通过Tools.getImage获取
	 * @param x
	 *            位置X
	 * @param y
	 *            位置Y
	 * @param layIndex
	 *            层的顺序
	 * @param isMirror
	 *            是否翻转
	 * @param activeLayer
	 *            层的数据
	 */
	public ActorImage(int imgIndex, int x, int y, int layIndex,
			boolean isMirror, byte anchor, GameLayer activeLayer) {
		init(imgIndex, x, y, layIndex, isMirror, anchor, activeLayer);
	}

	/**
	 * 把这个精灵添加到制定组中
	 * 
	 * @param imgIndex
	 *            图片类型，通过Tools.getImage获取
	 * @param x
	 *            位置X
	 * @param y
	 *            位置Y
	 * @param layIndex
	 *            层的顺序
	 * @param isMirror
	 *            是否翻转
	 * @param activeLayer
	 *            层的数据
	 * @param group
	 *            添加到制定的组里面，只显示在group下的Stage
	 */
	public ActorImage(int imgIndex, int x, int y, int layIndex,
			boolean isMirror, byte anchor, GameLayer activeLayer, Group group) {
		init(imgIndex, x, y, isMirror, anchor, group);
	}

	/**
	 * 把这个精灵添加到制定层中
	 * 
	 * @param imgIndex
	 *            图片类型，通过Tools.getImage获取
	 * @param x
	 *            位置X
	 * @param y
	 *            位置Y
	 * @param layIndex
	 *            层的顺序
	 * @param isMirror
	 *            是否翻转
	 * @param activeLayer
	 *            层的数据
	 */
	public ActorImage(int imgIndex, int x, int y, int layIndex,
			boolean isMirror, GameLayer activeLayer) {
		init(imgIndex, x, y, layIndex, isMirror, (byte) 0, activeLayer);
	}

	/**
	 * 把这个精灵添加到制定组中
	 * 
	 * @param imgIndex
	 *            图片类型，通过Tools.getImage获取
	 * @param x
	 *            位置X
	 * @param y
	 *            位置Y
	 * @param group
	 *            添加到制定的组里面，只显示在group下的Stage
	 */
	public ActorImage(int imgIndex, int x, int y, Group group) {
		init(imgIndex, x, y, false, (byte) 0, group);
	}

	/**
	 * 把这个精灵添加到制定组中
	 * 
	 * @param imgIndex
	 *            图片类型，通过Tools.getImage获取
	 * @param x
	 *            位置X
	 * @param y
	 *            位置Y
	 * @param isMirror
	 *            是否翻转
	 * @param group
	 *            添加到制定的组里面，只显示在group下的Stage
	 */
	public ActorImage(int imgIndex, int x, int y, boolean isMirror, Group group) {
		init(imgIndex, x, y, isMirror, (byte) 0, group);
	}

	/**
	 * Treats (x, y) as the anchor point and shifts the actor so the image sits around it. For
	 * example, a 40x20 image at (100, 50) with HCENTER_VCENTER ends at (80, 40). Anchors not
	 * listed leave the point unchanged.
	 */
	private void setXY(float x, float y, int anchor) {
		setSize(img.getRegionWidth(), img.getRegionHeight());
		this.anchor = anchor;
		setPosition(x, y);
		// The size is kept so that setPositionAnchor can repeat the same offset later.
		clipW = getWidth();
		clipH = getHeight();
		// 按锚点把传入坐标换算成左下角坐标
		float x1 = getX(), y1 = getY();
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
		// Rotation and scaling pivot on the image centre.
		setOrigin(getWidth() / 2, getHeight() / 2);
	}

	public void clean() {
		GameStage.removeActor(this);
		// Also removes the attached shape sprite when there is one.
		if(getActorShapeSprite() != null)
		{
			GameStage.removeActor(getActorShapeSprite());
		}
	}

	public void draw(Batch spriteBatch, float parentAlpha) {
		Color batchColor = getColor();
		// Parent alpha is applied on the batch only, so the actor's own Color is left unchanged.
		spriteBatch.setColor(batchColor.r, batchColor.g, batchColor.b,
				batchColor.a * parentAlpha);
		// The source rectangle takes the actor's size truncated to int, so growing the actor past
		// its region samples neighbouring atlas pixels. Vertical flip is on by default, and
		// setFlipY(true) turns it off.
		spriteBatch.draw(img.getTexture(), getX(), getY(), getOriginX(),
				getOriginY(), (int)getWidth(), (int)getHeight(), getScaleX(), getScaleY(),
				getRotation(), img.getRegionX(), img.getRegionY(), (int)getWidth(),
				(int)getHeight(), isFlipX, !isFlipY);
		setColor(batchColor);
	}

	/**
	 * 把这个精灵添加到制定层中
	 * 
	 * @param imgIndex
	 *            图片类型，通过Tools.getImage获取
	 * @param x
	 *            位置X
	 * @param y
	 *            位置Y
	 * @param layIndex
	 *            层的顺序
	 * @param isMirror
	 *            是否翻转
	 * @param activeLayer
	 *            层的数据
	 */
	public void init(int imgIndex, int x, int y, int layIndex,
			boolean isMirror, byte anchor, GameLayer activeLayer) {
		// imgIndex is kept so that setGrayColor can load the variant later.
		this.imgIndex = imgIndex;
		normalImg = Tools.getImage(imgIndex);
		img = normalImg;
		setXY(x, y, anchor);
		// Mirroring only sets a draw flag; the position computed by setXY does not change.
		if (isMirror) {
			setFlipX(true);
		}
		GameStage.addActorByLayIndex(this, layIndex, activeLayer);
	}

	/**
	 * 把这个精灵添加到制定组中
	 * 
	 * @param imgIndex
	 *            图片类型，通过Tools.getImage获取
	 * @param x
	 *            位置X
	 * @param y
	 *            位置Y
	 * @param isMirror
	 *            是否翻转
	 * @param group
	 *            添加到制定的组里面，只显示在group下的Stage
	 */
	public void init(int imgIndex, int x, int y, boolean isMirror, byte anchor,
			Group group) {
		this.imgIndex = imgIndex;
		normalImg = Tools.getImage(imgIndex);
		img = normalImg;
		setXY(x, y, anchor);
		if (isMirror) {
			setFlipX(true);
		}
		group.addActor(this);
	}

	public void setFlipX(boolean isFlipX) {
		this.isFlipX = isFlipX;
	}

	public void setFlipY(boolean isFlipY) {
		this.isFlipY = isFlipY;
	}
	
	public void setGrayColor()
	{
		// Variant 1 is loaded on the first call and cached after that. Size is not updated, so the
		// variant should match the normal image's size.
		if(grayImage == null)
		{
			grayImage = Tools.getImage(imgIndex, 1);
		}
		img = grayImage;
	}
	
	public void setNormalColor()
	{
		img = normalImg;
	}
	
	/**
	 * Reuses the anchor, clipW and clipH saved by the last setXY call, so the offset matches the
	 * one used at creation.
	 */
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
