package com.belreno.map;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.belreno.pak.GameConstant;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.ralmenix.Actors.GameInterface;
import com.ralmenix.tools.Tools;

public class ActorMapTiled extends GameInterface implements GameConstant{
	 
	boolean isvisible;//是否可见
	TextureAtlas.AtlasRegion img;
	public ActorMapTiled(int id,int x,int y,int _clipx,int _clipy,int _clipw,int _cliph,int z,GameLayer lay) {
		//每次去裁剪一块 
		init(id,x, y,z,lay);
		setClip(_clipx, _clipy, _clipw, _cliph);
		setPosition(x-clipw, y-clipy);
		isvisible=true;
	}
	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (isvisible) {
			draw2(batch,parentAlpha,5);
		}
	}
	private int clipx,clipy,clipw,cliph;//大小暂时这样
	/**
	 * dir picks flip and rotation: 1 to 3 flip, 4 to 7 rotate by 90 or 270 degrees; tranX/tranY
	 * shift the origin so the rotated clip lands in place. draw always passes 5.
	 */
	public void draw2(Batch batch,float parentAlpha,int dir) {
		int disX=clipx;
		int disY=clipy;
		int w=clipw;
		int h=cliph;
		int tranX=0;
		int tranY=0;
		boolean dirX=false;
		boolean dirY=true;
		this.rotaAngle=0;
		switch(dir){
			case 1:dirY=false;tranY=h;break;
			case 2:dirX=true;tranX=w;break;//
			case 3:dirY=false;dirX=true;tranX=w;tranY=h;break;
			case 4:dirX=true;tranX=w;this.rotaAngle=90;break;//顺时针旋转90
			// With w=40, h=60 this gives tranX=10, tranY=50, centring the clip of the taller side
			// after a 90 degree turn.
			case 5:tranX= -(h-w) / 2; tranY=w+(h-w) / 2;this.rotaAngle=90;break;//顺时针旋转90
			case 6:this.rotaAngle=270;break;//逆时针旋转
			case 7:tranX= h - (h-w) / 2; tranY=w+(h-w) / 2;dirX=false;this.rotaAngle=270;
		}
		int setDisX=(int)getX();
		int setDisY=(int)getY();
		setDisX-=tranX;
		setDisY-=tranY;
		//裁剪 
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		// setDisX already holds getX() minus tranX, so tranX puts the x pivot back on the actor's
		// own origin.
		batch.draw(img.getTexture(), setDisX, setDisY, tranX+getOriginX(), getOriginY(), w, h, getScaleX(), getScaleY(),
				getRotation()+rotaAngle, disX,disY, w, h, dirX,dirY);//texture,透明度,旋转,反转
	}
	//整块绘制 
	public void init(int id,int x, int y,int z,GameLayer lay) {
		img= Tools.getImage(id);
		setSize(img.getRegionWidth(),img.getRegionHeight());
		// The default clip is the whole texture; the constructor replaces it with the given clip
		// right after and places the tile again from that clip.
		setClip(0, 0, img.getTexture().getWidth(),img.getTexture().getHeight());
		setPosition(x-clipw, y-clipy);
		GameStage.addActorByLayIndex(this, z, lay);
	}
	
	public void setClip(float _clipx,float _clipy,float _clipw,float _cliph){
		clipx=(int) _clipx;
		clipy=(int) _clipy;
		clipw=(int) _clipw;
		cliph=(int) _cliph;
	}
	
}
