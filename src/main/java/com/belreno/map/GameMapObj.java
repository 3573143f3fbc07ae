/*
 * A map decoration built from one object row: it keeps its own map x and y apart from the actor
 * position and draws one atlas image offset by both.
 */
package com.belreno.map;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.belreno.pak.GameConstant;
import com.ralmenix.Actors.GameInterface;
import com.ralmenix.tools.Tools;

public class GameMapObj extends GameInterface implements GameConstant{

	public float x,y;
	public boolean isCanHit;
	
	public GameMapObj(int x, int y, int imgIndex) {
		this.x = x;// 位置
		this.y = y;
		type = imgIndex;
		initProp(type);
	}

	/**
	 * 初始化数据
	 * @param imgIndex 图片索引
	 */
	public void initProp(int imgIndex) {
		// Size comes from the atlas region; hp_max takes whatever hp holds at this point.
		this.imgIndex = imgIndex;
		w = Tools.getImage(this.imgIndex).getRegionWidth();
		h = Tools.getImage(this.imgIndex).getRegionHeight();
		hp_max = hp;	
	}
	

	@Override
	public void draw(Batch batch, float parentAlpha) {
		TextureAtlas.AtlasRegion image = Tools.getImage(imgIndex);
    	Color color = getColor();
    	batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
    	// Subtracting the region height makes y the image's lower edge; the last flag flips the
    	// image vertically.
    	batch.draw(image.getTexture(), getX()+x, getY()+y-image.getRegionHeight(), getOriginX(), getOriginY(),
    			image.getRegionWidth(), image.getRegionHeight(), getScaleX(), getScaleY(), getRotation(),
    			image.getRegionX(), image.getRegionY(), image.getRegionWidth(), image.getRegionHeight(), false, true);
	}
}
