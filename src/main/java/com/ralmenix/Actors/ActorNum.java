/*
 * Renders integers as rows of digit images from a texture atlas, as a scene2d actor. A constructor
 * picks one of four layouts through an init overload: a single number with an alignment, a number
 * padded to a fixed digit count, or two numbers joined by a separator image, with the second
 * optionally drawn from another image set. Each init reads glyph size, spacing and first image
 * index from numImage, loads consecutive atlas regions and splits the values into digits with
 * setNum. draw then dispatches on numStyle. Most constructors also position the actor and attach
 * it to a GameStage layer or a given Group.
 */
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
 * Digits are stored least significant first, so every draw loop places index i counting from the
 * right end of its number.
 */
public class ActorNum extends GameInterface implements GameConstant {
	int num;   // 数字数值
	/**
	 * Fixes the digit count for STYLE_2, and for both numbers in STYLE_3 and STYLE_4 when nonzero;
	 * zero there means each number uses its own digit count.
	 */
	int maxdigit;  // 最大输出位数
	private TextureAtlas.AtlasRegion[] spriteTexture;  // 数字图片
	TextureAtlas.AtlasRegion[] spriteTexture2;
	/**
	 * numWidth is the per-digit step, the glyph width plus numSpace, while the actor's own width
	 * stays the bare glyph width.
	 */
	int numberIndex,numWidth,numHeight,numSpace,imgIndexFirst;
	/**
	 * STYLE_1 offset: 1 centres the number on the actor's x, 2 makes it end at x, and any other
	 * value starts it at x.
	 */
	byte anthor;
	final byte STYLE_1 = 0;  // 数字1
	final byte STYLE_2  = 1; // 数字2
	final byte STYLE_3  = 2; // 数字3
	final byte STYLE_4  = 3;  // 数字4
	int numStyle;  // 数字显示风格 
	/**
	 * Row 0 holds the first number's digits and row 1 the second's; digitCounter holds how many
	 * digits each has.
	 */
	int [][]digits = new int [2][10];
	int []digitCounter = new int[2];
	int []numLen = new int[2];
	boolean isAdd=true;
	
	public int getNum() {
		return num;
	}

	/**
	 * Chooses a layout from numStyle, which is set once by the init overload used at construction.
	 */
	@Override
	public void draw(Batch batch,float parentAlpha) {
		switch (numStyle) {
		case STYLE_1:		
			switch(anthor){
			// Shifts left by half the total width with integer division, e.g. 3 digits at step 21
			// give an offset of -31.
			case 1:
				drawNumber(batch,parentAlpha,digitCounter[0],-digitCounter[0]*numWidth/2);
				break;
			case 2:
				drawNumber(batch,parentAlpha,digitCounter[0],-digitCounter[0]*numWidth);
				break;
			default:
				drawNumber(batch,parentAlpha,digitCounter[0],0);
				break;
			}
			break;
		// Draws exactly maxdigit digits; setNum refills the row with a fresh zeroed array, so
		// slots past the real digits show as leading zeros, e.g. 37 with maxdigit 4 appears as
		// 0037.
		case STYLE_2:
			drawNumber(batch,parentAlpha,maxdigit,0);
			break;
		case STYLE_3:
			// With maxdigit 0 each side shows its real length; otherwise both sides are padded to
			// maxdigit with leading zeros.
			if(maxdigit == 0){
				drawNumber_4(batch,parentAlpha,digitCounter[0],digitCounter[1],false);
			}else{
				drawNumber_4(batch,parentAlpha,maxdigit,maxdigit,false);	
			}
			break;
		case STYLE_4:
			if(maxdigit == 0){
				drawNumber_4(batch,parentAlpha,digitCounter[0],digitCounter[1],true);
			}else{
				drawNumber_4(batch,parentAlpha, maxdigit, maxdigit,true);	
			}
			break;

		default:
			break;
		}
	}
	
	/**
	 * Tints the batch with the actor colour times parent alpha, then draws the first num entries
	 * of digits[0]; add shifts the whole row.
	 */
	void drawNumber(Batch batch,float parentAlpha,int num,int add){
		Color color = this.getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		// Digit i goes to x + add + numWidth*(num-1-i), so the most significant digit is leftmost;
		// e.g. 3 digits at step 20 put the units at x+40 and the hundreds at x. The final argument
		// draws each region flipped vertically.
		for(int i=0;i<num;i++){
			batch.draw(
					spriteTexture[digits[0][i]].getTexture(),
					add+getX()-numWidth*i+numWidth*num-numWidth, 
					getY(),
					getOriginX(),
					getOriginY(), 
					spriteTexture[digits[0][i]].getRegionWidth(),
					spriteTexture[digits[0][i]].getRegionHeight(), 
					getScaleX(), 
					getScaleY(), 
					getRotation(), 
					spriteTexture[digits[0][i]].getRegionX(), 
					spriteTexture[digits[0][i]].getRegionY(), 
					spriteTexture[digits[0][i]].getRegionWidth(), 
					spriteTexture[digits[0][i]].getRegionHeight(), 
					false, true);

		}
	}
	
	/**
	 * Lays out two numbers around a separator image at the actor's x: the first ends just left of
	 * x and the second starts one step to the right; flag selects spriteTexture2 for the second
	 * number.
	 */
	void drawNumber_4(Batch batch,float parentAlpha,int maxdigit1,int maxdigit2,boolean flag){
		Color color = this.getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		// Digit i of the first number lands at x - numWidth*(i+1), so its units sit directly left
		// of the separator; e.g. step 20 puts the units at x-20 and the tens at x-40.
		for(int i=0;i<maxdigit1;i++){
			batch.draw(spriteTexture[digits[0][i]].getTexture(), 
					getX()+-numWidth*i-numWidth,
					getY(),
					getOriginX(),
					getOriginY(), 
					spriteTexture[digits[0][i]].getRegionWidth(),
					spriteTexture[digits[0][i]].getRegionHeight(), 
					getScaleX(), 
					getScaleY(), 
					getRotation(), 
					spriteTexture[digits[0][i]].getRegionX(), 
					spriteTexture[digits[0][i]].getRegionY(), 
					spriteTexture[digits[0][i]].getRegionWidth(), 
					spriteTexture[digits[0][i]].getRegionHeight(), 
					false, true);

		}
		// 分隔符图片
		batch.draw(spriteTexture[10].getTexture(), 
				getX(),
				getY(),
				getOriginX(),
				getOriginY(), 
				(int)getWidth(),
				(int)getHeight(), 
				getScaleX(), 
				getScaleY(), 
				getRotation(), 
				spriteTexture[10].getRegionX(), 
				spriteTexture[10].getRegionY(), 
				(int)getWidth(), 
				(int)getHeight(), 
				false, true);
		// Digit i of the second number lands at x + numWidth*(count-i), so its leading digit is
		// one step right of the separator and its units are at x + numWidth*count.
		if(flag){  // 斜杠数字
			for(int i=0;i<maxdigit2;i++){
				batch.draw(spriteTexture2[digits[1][i]].getTexture(), 
						getX()-numWidth*i+numWidth*maxdigit2,
						getY(),
						getOriginX(),
						getOriginY(), 
						spriteTexture2[digits[1][i]].getRegionWidth(),
						spriteTexture2[digits[1][i]].getRegionHeight(), 
						getScaleX(), 
						getScaleY(), 
						getRotation(), 
						spriteTexture2[digits[1][i]].getRegionX(), 
						spriteTexture2[digits[1][i]].getRegionY(), 
						spriteTexture2[digits[1][i]].getRegionWidth(), 
						spriteTexture2[digits[1][i]].getRegionHeight(), 
						false, true);
			}
		}else{
			// Same placement as the branch above, using the first image set.
			for(int i=0;i<maxdigit2;i++){
				batch.draw(spriteTexture[digits[1][i]].getTexture(), 
						getX()-numWidth*i+numWidth*maxdigit2,
						getY(),
						getOriginX(),
						getOriginY(), 
						spriteTexture[digits[1][i]].getRegionWidth(),
						spriteTexture[digits[1][i]].getRegionHeight(), 
						getScaleX(), 
						getScaleY(), 
						getRotation(), 
						spriteTexture[digits[1][i]].getRegionX(), 
						spriteTexture[digits[1][i]].getRegionY(), 
						spriteTexture[digits[1][i]].getRegionWidth(), 
						spriteTexture[digits[1][i]].getRegionHeight(), 
						false, true);
			}
		}
	}
	
	public void removeFromStage(){
		GameStage.removeActor(this);
	}
	
	/**
	 * Builds a STYLE_1 number and leaves positioning and attaching it to the caller.
	 */
	public ActorNum(int numbertype, int num,byte anthor){
		init(numbertype, num,anthor);
	}
	
	/**
	 * Passes the field's default of 0, so the number is drawn starting at the actor's x.
	 */
	public ActorNum(int numbertype, int num){
		init(numbertype, num,this.anthor);
	}

	public ActorNum(int numbertype, int num,byte anthor,int x,int y,int laynum,GameLayer layerType){
		init(numbertype, num,anthor);
		this.setPosition(x, y);
		GameStage.addActorByLayIndex(this, laynum,layerType);
	}
	
	/**
	 * Attaches to the stage layer only when flag is true; otherwise the actor is positioned but
	 * left detached.
	 */
	public ActorNum(int numbertype, int num,byte anthor,int x,int y,int laynum,GameLayer layerType,boolean flag){
		init(numbertype, num,anthor);
		this.setPosition(x, y);
		if(flag){
			GameStage.addActorByLayIndex(this, laynum,layerType);
		}
		
	}
	
	public ActorNum(int numbertype, int num,byte anthor,int x,int y,Group layer){
		init(numbertype, num,anthor);
		this.setPosition(x, y);
		layer.addActor(this);
	}

	/**
	 * Two-number constructors use STYLE_3 with one image set of 11 regions, the eleventh being the
	 * separator.
	 */
	public ActorNum(int numbertype, int num1,int num2,int maxdigit,int x,int y,int laynum,GameLayer layerType){
		init(numbertype,num1,num2, maxdigit);
		this.setPosition(x, y);
		GameStage.addActorByLayIndex(this, laynum,layerType);
	}
	
	public ActorNum(int numbertype, int num1,int num2,int maxdigit,int x,int y,int laynum,GameLayer layerType,boolean flag){
		init(numbertype,num1,num2, maxdigit);
		this.setPosition(x, y);
		if(flag){
			GameStage.addActorByLayIndex(this, laynum,layerType);
		}
	}
	
	public ActorNum(int numbertype, int num1,int num2,int maxdigit,int x,int y,Group layer){
		init(numbertype,num1,num2, maxdigit);
		this.setPosition(x, y);
		layer.addActor(this);
	}
	
	/**
	 * nowprice selects the numImage row whose first image index starts the second image set for
	 * STYLE_4; size and spacing still come from numbertype.
	 */
	public ActorNum(int numbertype,int nowprice,int num1,int num2,int maxdigit,int x,int y,int laynum,GameLayer layerType){
		init(numbertype,nowprice,num1,num2,maxdigit);
		this.setPosition(x, y);
		GameStage.addActorByLayIndex(this, laynum,layerType);
	}
	
	public ActorNum(int numbertype,int nowprice,int num1,int num2,int maxdigit,int x,int y,int laynum,GameLayer layerType,boolean flag){
		init(numbertype,nowprice,num1,num2,maxdigit);
		this.setPosition(x, y);
		if(flag){
			GameStage.addActorByLayIndex(this, laynum,layerType);
		}
	}
	
	/**
	 * Fixed-width STYLE_2 constructors; maxdigit sets how many digits are drawn.
	 */
	public ActorNum(int numbertype,int num1,int maxdigit,int x,int y,int laynum,GameLayer layerType){
		init(numbertype,num1,maxdigit);
		this.setPosition(x, y);
		GameStage.addActorByLayIndex(this, laynum,layerType);
	}
	
	public ActorNum(int numbertype,int num1,int maxdigit,int x,int y,int laynum,GameLayer layerType,boolean flag){
		init(numbertype,num1,maxdigit);
		this.setPosition(x, y);
		if(flag){
			GameStage.addActorByLayIndex(this, laynum,layerType);
		}
	}
	
	public ActorNum(int numbertype,int nowprice,int num1,int num2,int maxdigit,int x,int y,Group layer){
		init(numbertype,nowprice,num1,num2,maxdigit);
		this.setPosition(x, y);
		layer.addActor(this);
	}

	public ActorNum(int numbertype,int num1,int x,int y,int laynum,GameLayer layerType){
		init(numbertype, num1);
		this.setPosition(x, y);
		GameStage.addActorByLayIndex(this, laynum,layerType);
	}
	
	public ActorNum(int numbertype,int num1,int x,int y,int laynum,GameLayer layerType, boolean flag){
		init(numbertype, num1);
		this.setPosition(x, y);
		if(flag){
			GameStage.addActorByLayIndex(this, laynum,layerType);
		}
	}
	
	public ActorNum(int numbertype, int num1, int x, int y, Group layer){
		init(numbertype, num1);
		this.setPosition(x, y);
		layer.addActor(this);
	}
	
	/**
	 * All init overloads keep one order: glyph metrics and imgIndexFirst first, then the digit
	 * split, then regions loaded from consecutive indices starting at imgIndexFirst.
	 */
	private void init(int numbertype, int num){
		spriteTexture = new  TextureAtlas.AtlasRegion[10];
		this.numberIndex = numbertype;
		setImgAndWidth(numberIndex,num);
		setNum(num);
		for(int i=0;i<10;i++){
			spriteTexture[i] = Tools.loadMyAtlsRegion(imgIndexFirst+i);
		
		}
		numStyle = STYLE_1;
	}
	
	private void init(int numbertype, int num,byte anthor){
		spriteTexture = new  TextureAtlas.AtlasRegion[10];
		this.numberIndex = numbertype;
		setImgAndWidth(numberIndex,num);
		setNum(num);
		for(int i=0;i<10;i++){
			spriteTexture[i] = Tools.loadMyAtlsRegion(imgIndexFirst+i);
		}
		numStyle = STYLE_1;
		this.anthor = anthor;
	}
	
	private void init(int numbertype, int num1,int maxdigit){
		this.maxdigit = maxdigit;
		spriteTexture = new  TextureAtlas.AtlasRegion[10];
		this.numberIndex = numbertype;
		setImgAndWidth(numberIndex,num1);
		setNum(num1);
		for(int i=0;i<10;i++){
			spriteTexture[i] = Tools.loadMyAtlsRegion(imgIndexFirst+i);
		}
		
		numStyle = STYLE_2;
	}
	
	private void init(int numbertype,int num1,int num2,int maxdigit){
		this.maxdigit = maxdigit;
		// Ten digit regions plus the separator at index 10, which drawNumber_4 draws.
		spriteTexture = new  TextureAtlas.AtlasRegion[11];
		this.numberIndex = numbertype;
		setImgAndWidth(numberIndex,num1);
		setNum(num1,num2);
		for(int i=0;i<11;i++){
			spriteTexture[i] = Tools.loadMyAtlsRegion(imgIndexFirst+i);
		}
		
		numStyle = STYLE_3;
	}
	
	/**
	 * The first set is loaded from numbertype's first index before imgIndexFirst is overwritten
	 * with nowprice's; swapping these steps would load both sets from the same images.
	 */
	private void init(int numbertype,int nowprice,int num1,int num2,int maxdigit){
		this.maxdigit = maxdigit;
		spriteTexture = new  TextureAtlas.AtlasRegion[11];
		this.numberIndex = numbertype;
		setImgAndWidth(numberIndex,num1);
		setNum(num1,num2);
		for(int i=0;i<11;i++){
			spriteTexture[i] = Tools.loadMyAtlsRegion(imgIndexFirst+i);
		}
		spriteTexture2 = new  TextureAtlas.AtlasRegion[11];
		imgIndexFirst = numImage[nowprice][3];
		for(int i=0;i<11;i++){
			spriteTexture2[i] = Tools.loadMyAtlsRegion(imgIndexFirst+i);
		}
		numStyle = STYLE_4;
	}
	
	/**
	 * Reads row numbertype of numImage as width, height, spacing and first image index; the num
	 * argument is not used.
	 */
	private void setImgAndWidth(int numbertype, int num){
		numWidth = numImage[numbertype][0];
		numHeight = numImage[numbertype][1];
		numSpace = numImage[numbertype][2];
		imgIndexFirst = numImage[numbertype][3];
		this.setWidth(numWidth); //得到数字的宽
		this.setHeight(numHeight); //得到数字的高
		// Spacing is added only after the actor size is set, so getWidth stays the bare glyph
		// width that drawNumber_4 uses for the separator.
		numWidth += numSpace;
	}
	
	/**
	 * Splits the value by repeated %10 and /10; the do-while gives 0 a single digit 0. E.g. 305
	 * becomes 5,0,3 with a count of 3. Ten slots hold any non-negative int.
	 */
	public void setNum(int _num) {
		this.num = _num;
		digitCounter[0] = 0;
		digits[0] = new int[10];
		do{
			digits[0][digitCounter[0]] = _num % 10;
			_num = _num/10;
			digitCounter[0] ++;
		}while(_num > 0);
	}
	
	/**
	 * Splits both values into rows 0 and 1 as the one-argument form does, but does not update num,
	 * so getNum reflects only the one-argument form.
	 */
	public void setNum(int _num,int _num2) {
		digitCounter[0] = 0;
		digits[0] = new int[10];
		do{
			digits[0][digitCounter[0]] = _num % 10;
			_num = _num/10;
			digitCounter[0] ++;
		}while(_num > 0);
		digitCounter[1] = 0;
		digits[1] = new int[10];
		do{
			digits[1][digitCounter[1]] = _num2 % 10;
			_num2 = _num2/10;
			digitCounter[1] ++;
		}while(_num2 > 0);
	}
}
