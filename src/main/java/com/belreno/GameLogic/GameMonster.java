/*
 * A sprite that loads its frames from the atlas using one row of imgIndex, adds itself to a stage
 * layer, and is driven each frame by one of three movers. move() walks sideways between 0 and 480
 * minus its width, flipping status between 0 and 1. moveDown() falls until the lower limit, then
 * updates GameEngine's shared counters and either ends the game or adds a replacement monster.
 * moveUp() rises until it sets status 3. Status 8 is set both by falling out and by injured()
 * bringing hp to zero or below.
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

/**
 * GameMonster 游戏怪物类
 * 
 * 游戏中怪物
 */ 
public class GameMonster extends GameInterface implements GameConstant{

	/**
	 * Each row is one monster type and lists atlas image ids for its frames; every row here has a
	 * single frame, so the animation in move() always stays on frame 0.
	 */
	public static int imgIndex[][]={{84},{85},{86},{87}};//怪物图像
	private TextureAtlas.AtlasRegion imgTexture[];
	int animationSpeed=4;
	float mx,my;
	public float x=0,y=0;//怪物坐标
	private boolean isCanMove=false;
	int smallLayer;
	GameLayer layer;
	/**
	 * initProp runs before the actor joins the stage, so the monster is already sized and placed
	 * when it is first added.
	 */
	public GameMonster( int index, int x , int y, int smallLayer, GameLayer layer) {
		this.smallLayer=smallLayer;
		this.layer=layer;
		initProp(index,x,y);
		GameStage.addActorByLayIndex(this, this.smallLayer, layer);
	}
	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color color=getColor();
		batch.setColor(color.r, color.g, color.b, color.a*parentAlpha);
		
		batch.draw(imgTexture[curIndex].getTexture(),//纹理
				this.getX(),//x坐标
				this.getY(),//y坐标
				this.getOriginX(),
				this.getOriginY(),
				(int)this.getWidth(), 		//宽度
				(int)this.getHeight(), 		//高度
				this.getScaleX(),//x缩放倍数
				this.getScaleY(),//y缩放倍数
				this.getRotation(),//角度
				imgTexture[curIndex].getRegionX(),//起始点x
				imgTexture[curIndex].getRegionY(),//起始点y
				(int)this.getWidth(),//显示宽度
				(int)this.getHeight(),//显示高度
				false,//x轴是否反转
				true);//y轴是否反转
	}

	public boolean getIsCanMove() {
		return isCanMove;
	}

	/**
	 * The parameters x and y shadow the fields of the same name, which are zeroed here; the actor
	 * is centred on (x, y). hp and the speeds are assigned after setProp, so they replace anything
	 * setProp writes to them.
	 */
	public void initProp(int index, int x, int y) {
		type=index;
		isCanMove=false;
		this.x=0;
		this.y=0;
		setStatus(1);
		imgTexture=new TextureAtlas.AtlasRegion[imgIndex[type].length];
		for(int i=0;i<imgIndex[type].length;i++){
			imgTexture[i]=Tools.getImage(imgIndex[type][i]);
		}
		this.w=imgTexture[0].getRegionWidth();
		this.h=imgTexture[0].getRegionHeight();
		this.setOrigin(w / 2, h / 2);
		this.setWidth(w);
		this.setHeight(h);
		setProp(type);
		hp=20;
		speedX=40;	
		speedY=100;
		this.setPosition(x-w/2, y-h/2);
	}

	public void setProp(int index) {
	}

	public void injured(int a){
		hp -= a - defend;	//减血
		if (hp <= 0) {		//血掉完
			setStatus(8);
		}
	}
	public boolean isHitRect(float x,float y,float w,float h){
		if(x+w>this.getX() && x<this.getX()+this.getWidth() 
		   && y+h>this.getY() && y<this.getY()+this.getHeight()) {
					return true;
			}
		return false;
	}
	
	public void move() {
		if(isCanMove==false)return;
		this.setLayer((int)this.getY());
		// With animationSpeed 4 and one frame, curIndex = index / 4 % 1 = 0; index counts up to 5
		// and then wraps to 0.
		curIndex = index / animationSpeed % imgTexture.length;//控制帧动画
		if (++index > imgTexture.length * animationSpeed) {
			index = 0;
		}
		x=this.getX();
		y=this.getY();

		// With speedX 40 at 1/60 s per frame, mx = 40 * 5 / 60 ≈ 3.3 px. Each edge test uses the
		// next position, so the monster turns around instead of crossing the bound.
		mx = speedX * 5 * Gdx.graphics.getDeltaTime();//x移动坐标
		switch (curStatus) {
		case 0://向左移动
			if (x - mx <=0) {
				setStatus(1);
			} else {
				x -= mx;

			}
			break;
		case 1://向右移动
			if (x + mx >=480-this.getWidth()){
				setStatus(0);
			} else {
				x += mx;
			}
		break;
		default:

			break;

		}
		this.setPosition(x, y);
		panDuan();
	}

	public void removeAll(){
		if(polygon!=null)
			polygon=null;
	}
	public void moveDown() {
		this.setLayer((int)this.getY());
		x=this.getX();
		y=this.getY();
		my = speedY * 5* Gdx.graphics.getDeltaTime();
		y+= my ;
		// At this point status becomes 8, hp_剩余 goes up, and the matching hpReduce marker is
		// shown. When the count reaches 5, the game pauses and initFailed runs; otherwise a
		// random-type monster starts at (0, 740), already able to move, and is added to
		// GameEngine.roles.
		if (y + my >= 810){
			setStatus(8);
			GameEngine.hp_剩余++;
			GameEngine.hpReduce[GameEngine.hp_剩余-1].setVisible(true);
			if (GameEngine.hp_剩余>=5) {
				GameEngine.ifPause=true;
				GameEngine.engine.initFailed();
			}else {
				GameMonster monster = new GameMonster(GameRandom.result(0, 4),0,740,
						1,GameLayer.bottom);
				monster.setIsCanMove(true);
				GameEngine.roles.add(monster);
			}
		}
		this.setPosition(x, y);
	}

	public void moveUp() {
		this.setLayer((int)this.getY());
		x=this.getX();
		y=this.getY();
		my = speedY * 5* Gdx.graphics.getDeltaTime();
		y-= my ;
		if (y - my<= 10){
			setStatus(3);
		}
		this.setPosition(x, y);
	}

	public void setAniSpeed(int speed) {
		this.animationSpeed = speed;
	}
	public void setIsCanMove(boolean isCanMove) {
		this.isCanMove = isCanMove;
		this.setVisible(true);
	}
	/**
	 * 碰撞检测
	 */
	public boolean pengZhuang(){
		return false;
	}
	/**
	 * 判断是否点到
	 * @return
	 */
	public boolean panDuan(){
		// This returns true only while the screen is touched and GameEngine.posX/posY lies inside
		// the bounds. The right edge counts as inside, while the left edge and both y edges do
		// not.
		if(GameEngine.posX<=getX()+getWidth()&&GameEngine.posX>getX()&&
				GameEngine.posY>getY()&&GameEngine.posY<getY()+getHeight()&&Gdx.input.isTouched()){
			return true;
		}
		return false;
	}

}
