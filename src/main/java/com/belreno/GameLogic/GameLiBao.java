/*
 * Draws one pickup as a single atlas region chosen by type, centred on a given point and added to
 * its stage layer as soon as it is built. GameEngine places these, tests its falling monsters
 * against their bounds, reads type and curStatus, counts only those in status 9 and sets 8 on
 * collection. The class also has a horizontal bounce in move, vertical travel in moveUp and
 * moveDown, touch testing against GameEngine.posX/posY, and hit-point loss in injured.
 */
package com.belreno.GameLogic;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.belreno.pak.GameConstant;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.ralmenix.Actors.GameInterface;
import com.ralmenix.tools.GameRandom;
import com.ralmenix.tools.Tools;

public class GameLiBao extends GameInterface implements GameConstant{
	
	/**
	 * One row of atlas indexes per type, so type must be 0 to 2; each row holds one entry, so move
	 * always shows frame 0.
	 */
	public static int[][] imgIndex = {
		{69},
		{70},
		{71}
	};

	float mx, my;
	
	private TextureAtlas.AtlasRegion[] imgTexture;
	
	int animationSpeed = 4, smallLayer;
	
	public float x = 0, y = 0;
	
	private boolean isCanMove = false;
	
	GameLayer layer;
	
	public GameLiBao(int type, int posX, int posY, int smallLayer, GameLayer layer){	
		this.smallLayer = smallLayer;
		this.layer = layer;
		initProp(type, posX, posY);
		// Joins the stage here, so building an instance is enough to show it.
		GameStage.addActorByLayIndex(this, this.smallLayer, this.layer);
	}
	@Override
	public void draw(Batch batch, float parentAlpha) {
	    Color color = getColor();
	    batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
	    // The current region is drawn at the actor's size and flipped on the y axis.
	    batch.draw(imgTexture[curIndex].getTexture(),getX(),getY(),getOriginX(),getOriginY(), (int)getWidth(), 
	    		(int)getHeight(), getScaleX(),getScaleY(),getRotation(),
	    		imgTexture[curIndex].getRegionX(),
	    		imgTexture[curIndex].getRegionY(), 
	    		(int)getWidth(), (int)getHeight(),false,true);
		
	}
	
	public boolean getIsCanMove(){
		return isCanMove;
	}
	
	public void initProp(int type, int posX, int posY) {
		this.type = type;
		// Resets motion state so a reused instance starts still and in status 9.
		isCanMove = false;
		x = 0; y = 0;
		setStatus(9);
		imgTexture = new TextureAtlas.AtlasRegion[imgIndex[this.type].length];
		for(int i = 0; i < imgIndex[this.type].length; i ++){
			imgTexture[i] = Tools.getImage(imgIndex[this.type][i]);
		}
		
		w = imgTexture[0].getRegionWidth();
		h = imgTexture[0].getRegionHeight();
		setOrigin(w / 2, h / 2);
		setWidth(w);
		setHeight(h);
		setProp(this.type);
		hp = 20;
		speedX = 20;
		speedY = 100f;
		// Centres the image on posX,posY: a 40-wide image given x 91 starts at 71.
		setPosition(posX - w / 2 , posY - h / 2);
	}
	
	public void injured(int injuredNum){
		// Damage is reduced by defend: with defend 5, a hit of 10 takes 5 of the starting 20, and
		// at 0 or below the status becomes 8.
		hp -= injuredNum - defend;
		if(hp <= 0){
			setStatus(8);
		}
	}
	/**
	 * 碰撞检测
	 * */
	public boolean isHitRect(float x, float y, float w, float h){
		return x + w > getX() && x < getX() + getWidth() && y + h > getY() && y < getY() + getHeight();
	}
	
	/**
	 * 利用时间偏移量移动
	 * */
	public void move(){
		if(isCanMove){
			setLayer((int)getY());
			// Frame index is index / animationSpeed wrapped by the frame count; with one frame it
			// stays 0.
			curIndex = index / animationSpeed % imgTexture.length;
			if ((++index) > imgTexture.length*animationSpeed) {
				index = 0;
			}
			x = getX(); y = getY();
			// With speedX 20 this is 100 pixels per second. At either edge the direction flips for
			// that frame instead of moving.
			mx = speedX * 5 * Gdx.graphics.getDeltaTime();
			switch(curStatus){
			case 0:
				if((x - mx) <= 0){
					setStatus(1);
				}else{
					x -= mx; 
				}
				break;
			case 1:
				if(x + mx >= 480.0F - getWidth()){
					setStatus(0);
				}else{
					x += mx; 
				}
				break;
			}
			setPosition(x, y);
			panDuan();
		}
	}
	public void moveDown(){
		setLayer((int)getY());
		x = getX(); y = getY();
		my = speedY * 5 * Gdx.graphics.getDeltaTime();
		y = y + my;
		// The test looks one step past the already advanced y, so status 8 is set, and a new
		// moving monster added to GameEngine.roles, once y is within one step of 810.
		if(y + my >= 810.0F){
			setStatus(8);
			GameMonster monster = new GameMonster(GameRandom.result(0, 4), 0, 740, 1, GameLayer.bottom);
    		monster.setIsCanMove(true);
    		GameEngine.roles.add(monster);
    		
		}
		setPosition(x, y);
	}
	public void moveUp(){
		setLayer((int)getY());
		x = getX(); y = getY();
		my = speedY * 5 * Gdx.graphics.getDeltaTime();
		y = y -my;
		// Status 3 is set once the following step would reach 10 or less; this frame's step still
		// applies.
		if(y - my <= 10){
			setStatus(3);
		}
		setPosition(x, y);
	}
	/**
	 * 判断点击事件
	 * */
	public boolean panDuan(){
		// True only while the screen is touched and the scaled touch point lies inside the bounds,
		// with the left edge excluded and the right edge included.
		return (GameEngine.posX <= getX() + getWidth() &&
				GameEngine.posX > getX() &&
				GameEngine.posY > getY() &&
				GameEngine.posY < getY() + getHeight() && Gdx.input.isTouched());	
	}
	
	public boolean pengZhuang(){
		return false;
		
	}
	public void removeAll(){
		polygon = null;
	}
	public void setAniSpeed(int speed){
		animationSpeed = speed;
	}
	public void setIsCanMove(boolean isBoolean){
		isCanMove = isBoolean;
		// Enabling or disabling movement also makes the actor visible.
		setVisible(true);
	}
	public void setProp(int i) {
		
	}


	

}
