/*
 * Drives a touch-scrolled, clipped view: the content actor sits in a plain scroll layer, which
 * sits in a GClipGroup whose clip rectangle is the visible border, and run must be called once per
 * frame to move the layer. Each frame, run takes one of four paths: it starts a drag on a new
 * press, follows the finger while it is held, coasts on a decaying speed after release, or, when
 * idle, works out and then plays a rebound toward the allowed range. The drag and coast paths go
 * through isBorder, which clamps the layer once it passes backRangMax beyond that range. preBack
 * and back share disBack and isBackIng to ease the layer back inside. isPortait picks the axis,
 * and in vertical mode isTop picks which bound set applies.
 */
package com.ralmenix.Scroll;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.ralmenix.Actors.ActorShapeSprite;

/**可裁切滚动条*/
public class GameClipScroll 
{
	/**回退的最大点*/
	private static int backRangMax = 50;
	/**滚动条的移动速度*/
	private static int scrllMoveSpeed = 2;
	/**滚动条的最大移动速度*/
	private static int scrllMoveSpeedMax = 6;
	
	/**手指移动松开后的滚动条滑动速度*/
	private int scrollSpeed = 0;
	/**手指最初按下时x坐标*/
	private int touchBaseX;
	/**手指最初按下时y坐标*/
	private int touchBaseY;
	/**手指按下移动时x坐标*/
	private int touchX;
	/**手指按下移动时y坐标*/
	private int touchY;
	/**手指动作,是否完成了一次触摸*/
	private boolean isPress;
	/**是否按下拖动*/
	private boolean isTouchIng;
	/**是否松开后滑动中*/
	private boolean isMoveIng;
	/**是否是第一次滑动*/
	private boolean firstTouch;
	/**回弹中*/
	private boolean isBackIng;
	/**竖版*/
	boolean isPortait = true;
	/**是否顶点*/
	boolean isTop = false;
	/**
	 * Signed distance still to travel in the current rebound. preBack sets it from how far the
	 * layer lies outside its rest range, and back moves the layer by a share of it each frame. It
	 * is zero when no rebound is pending.
	 */
	float disBack;
	/**滚动层*/
	Group scrollGroup = new Group();
	/**可裁切的容器*/
	GClipGroup gClipGroup = new GClipGroup();
	/**
	 * Rest offset of the scroll layer inside the clip group. preBack and isBorder measure the
	 * allowed range from it, except that the top-anchored vertical lower limit leaves it out.
	 */
	float scrollx;
	float scrolly;
	/**
	 * Content extent, set only by the constructors. The layer may travel |width - borderW|
	 * horizontally or |height - borderH| vertically, e.g. content height 800 in a 300-high border
	 * gives 500.
	 */
	int width;
	int height;
	
	float borderx;
	float bordery;
	/**
	 * Clip rectangle size, against which the content extent is compared to get the scroll range.
	 */
	int borderW;
	int borderH;
	
	/**
	 * Read only by the constructors, so it must be set before a scroll is built to get debug
	 * outlines of the border (red), the clip area at the start offset (green) and the whole
	 * content (blue).
	 */
	public static boolean isTest = false;
	ActorShapeSprite actorShapeSprite;
	ActorShapeSprite actorShapeSprite2;
	ActorShapeSprite actorShapeSprite3;
	/**最大容器对象,传这个对象就行了不用单独对容器对象操作,更方便,其它三个的scrollY是以0,0为基准
	 * @param scrollX 向下为正向上为负(top == false),scrollY 向下为负向上为正(top == false)
	 * @param viewWidth 正式游戏中的要显示多长
	 * @param viewHeight 正式游戏中的要显示多高
	 * @param isTop true 是以第一个起点,false是以最后一个起点*/
	public GameClipScroll(Actor actor,float scrollX,float scrollY,float viewWidth,float viewHeight,float borderX,float borderY,float clipW,float clipH,int id,GameLayer gl,boolean isTop)
	{
		/*加入内容滚动容器*/
		scrollGroup.addActor(actor);
		// The start position given here is also the rest position that preBack returns the layer
		// to.
		scrollGroup.setPosition(scrollX, scrollY);
		/*加入可裁切的容器*/
		gClipGroup.addActor(scrollGroup);
		
		scrollx = scrollX;
		scrolly = scrollY;
		// The viewing size is truncated to int and used as the content extent instead of the
		// actor's own size.
		width = (int)viewWidth;
		height = (int)viewHeight;
		
		borderx = borderX;
		bordery = borderY;
		borderW = (int)clipW;
		borderH = (int)clipH;
		gClipGroup.setPosition(borderX,borderY);
		// The clip area starts at the group's own origin; GClipGroup.begin adds the group's x and
		// y, so the visible rectangle equals the border rectangle.
		gClipGroup.setClipArea(0,0,(int)clipW,(int)clipH);
		GameStage.addActorByLayIndex(gClipGroup,id,gl);
		// Only matters in vertical mode, where it picks the bound set used by isBorder and
		// preBack.
		setTop(isTop);
		if (isTest) 
		{
			actorShapeSprite = new ActorShapeSprite();
			actorShapeSprite.setColor(1, 0, 0, 1);
			actorShapeSprite.createRectangle(false, (int)borderX, (int)borderY, (int)clipW, (int)clipH);
			GameStage.addActorToMyStage(GameLayer.max, actorShapeSprite);
			//滚动
			actorShapeSprite2 = new ActorShapeSprite();
			actorShapeSprite2.setColor(0, 1, 0, 1);
			actorShapeSprite2.createRectangle(false, (int)(borderX + scrollX), (int)(borderY + scrollY), (int)clipW, (int)clipH);
			GameStage.addActorToMyStage(GameLayer.max, actorShapeSprite2);
			//所有
			actorShapeSprite3 = new ActorShapeSprite();
			actorShapeSprite3.setColor(0, 0, 1, 1);
			actorShapeSprite3.createRectangle(false, (int)borderX, (int)borderY, (int)viewWidth, (int)viewHeight);
			GameStage.addActorToMyStage(GameLayer.max,actorShapeSprite3);
			GameStage.addActorToMyStage(GameLayer.max, actorShapeSprite);
			
		}
	}
	/**以内容对象的宽高作为滚动范围,滚动层从0,0开始*/
	public GameClipScroll(Actor actor,float borderX,float borderY,float clipW,float clipH,int id,GameLayer gl,boolean isTop)
	{
		/*加入内容滚动容器*/
		scrollGroup.addActor(actor);
		scrollGroup.setPosition(0, 0);
		/*加入可裁切的容器*/
		gClipGroup.addActor(scrollGroup);
		
		scrollx = 0;
		scrolly = 0;
		// The extent comes from the actor's size at construction, so later size changes or actors
		// added with addScroll do not widen the scroll range.
		width = (int)actor.getWidth();
		height = (int)actor.getHeight();
		
		borderx = borderX;
		bordery = borderY;
		borderW = (int)clipW;
		borderH = (int)clipH;
		gClipGroup.setPosition(borderX,borderY);
		gClipGroup.setClipArea(0,0,(int)clipW,(int)clipH);
		GameStage.addActorByLayIndex(gClipGroup,id,gl);
		setTop(isTop);
		if (isTest) 
		{
			actorShapeSprite = new ActorShapeSprite();
			actorShapeSprite.setColor(1, 0, 0, 1);
			actorShapeSprite.createRectangle(false, (int)borderX, (int)borderY, (int)clipW, (int)clipH);
			GameStage.addActorToMyStage(GameLayer.max, actorShapeSprite);
			//滚动
			actorShapeSprite2 = new ActorShapeSprite();
			actorShapeSprite2.setColor(0, 1, 0, 1);
			actorShapeSprite2.createRectangle(false, (int)(borderX + scrollx), (int)(borderY + scrolly), (int)clipW, (int)clipH);
			GameStage.addActorToMyStage(GameLayer.max, actorShapeSprite2);
			//所有
			actorShapeSprite3 = new ActorShapeSprite();
			actorShapeSprite3.setColor(0, 0, 1, 1);
			actorShapeSprite3.createRectangle(false, (int)borderX, (int)borderY, width, height);
			GameStage.addActorToMyStage(GameLayer.max,actorShapeSprite3);
			GameStage.addActorToMyStage(GameLayer.max, actorShapeSprite);
			
		}
	}
	
	
	/**向滚动层添加内容*/
	public void addScroll(Actor actor)
	{
		this.scrollGroup.addActor(actor);
	}
	/**向滚动层添加内容*/
	public void addScroll(Actor actor,float offsetX,float offsetY)
	{
		this.scrollGroup.addActor(actor);
		// The offset is in the scroll layer's coordinates, so the actor moves with the layer.
		actor.setPosition(offsetX, offsetY);
	}
	/**回弹,调整滚动层的位置*/
	public void back()
	{
		/*计算相应的偏移量*/
		float distance = disBack*Gdx.graphics.getDeltaTime()*ROLLBACKSPEED;
		/*竖版*/
		if (isPortait ) {
			/*向下*/
			scrollGroup.setPosition(scrollGroup.getX(), scrollGroup.getY()+distance);
		}
		/*横版*/
		else
		{
			/*向右*/
			scrollGroup.setPosition(scrollGroup.getX()+distance, scrollGroup.getY());
		}
		/*减去应该移动的距离*/
		disBack -= distance;
		// Each call moves the layer by ROLLBACKSPEED times the frame time of what remains, so the
		// remainder shrinks geometrically: with disBack -40 at 1/60 s the layer moves -4 and -36
		// remains. Below half a pixel, the remainder is applied at once and the rebound ends.
		if (Math.abs(disBack)<0.5f) 
		{
			/*已经到达指定位置,设置到指定位置*/
			if (isPortait ) {
				/*向下*/
				scrollGroup.setPosition(scrollGroup.getX(), scrollGroup.getY()+disBack);
			}
			/*横版*/
			else
			{
				/*向右*/
				scrollGroup.setPosition(scrollGroup.getX()+disBack, scrollGroup.getY());
			}
			
			/*初始化参数*/
			initBack();
		}
	}
	/**获取内容滚动层的X坐标*/
	public float getscrollGroupX()
	{
		// The position is local to the clip group, which makes it directly comparable with scrollx
		// and scrolly.
		return scrollGroup.getX();
	}
	/**获取内容滚动层的Y坐标*/
	public float getscrollGroupY()
	{
		return scrollGroup.getY();
	}
	/**初始化回退数据*/
	public void initBack()
	{
		// Clearing isBackIng makes the next idle frame in run call preBack again, which re-checks
		// the position.
		disBack = 0;
		isBackIng = false;
	}
	/**判断是否越界*/
	public void isBorder()
	{
		/*竖版*/
		if (isPortait) 
		{
			// Bounds are local to the clip group, so both modes measure them from scrolly alone.
			if (isTop) {
				/*如果滚动层向下滑动并高于ClipRect的顶部*/
				if (scrollGroup.getY() > backRangMax+scrolly) 
				{
					
					/*主动设置其Y坐标回到顶部*/
					scrollGroup.setPosition(scrollGroup.getX(),backRangMax+scrolly);
					
					/*重置滚动速度*/
					this.scrollSpeed = 0;
					
					/*关闭移动判定*/
					this.isMoveIng = false;
					
					/*关闭触屏判定*/
					this.isTouchIng = false;
				}
				/*如果滚动层向上滑动并低于ClipRect的底部*/
				if (scrollGroup.getY() < -Math.abs(height-borderH)-backRangMax) 
				{
					
					/*回弹至最目标底部位置*/
					scrollGroup.setPosition(scrollGroup.getX(),-Math.abs(height-borderH)-backRangMax);
					
					/*重置滚动速度*/
					
					this.scrollSpeed = 0;
					
					/*关闭移动判定*/
					this.isMoveIng = false;
					
					/*关闭触屏判定*/
					this.isTouchIng = false;
				}
			}
			
			else 
			{
				/*如果滚动层向下滑动并高于ClipRect的顶部*/
				if (scrollGroup.getY() < -backRangMax+scrolly) 
				{
					
					/*主动设置其Y坐标回到顶部*/
					scrollGroup.setPosition(scrollGroup.getX(),-backRangMax+scrolly);
					
					/*重置滚动速度*/
					this.scrollSpeed = 0;
					
					/*关闭移动判定*/
					this.isMoveIng = false;
					
					/*关闭触屏判定*/
					this.isTouchIng = false;
				}
				/*如果滚动层向上滑动并低于ClipRect的底部*/
				if (scrollGroup.getY() > Math.abs(height-borderH)+scrolly+backRangMax) 
				{
					
					/*回弹至最目标底部位置*/
					scrollGroup.setPosition(scrollGroup.getX(),Math.abs(height-borderH)+scrolly+backRangMax);
					
					/*重置滚动速度*/
					
					this.scrollSpeed = 0;
					
					/*关闭移动判定*/
					this.isMoveIng = false;
					
					/*关闭触屏判定*/
					this.isTouchIng = false;
				}
			}
			
			
		}
		/*横版*/
		else {
			/*如果滚动层左滑超出滚动边框的左边界*/
			if (scrollGroup.getX() < -backRangMax+scrollx) {
				/*回弹至最目标左边位置*/
				scrollGroup.setPosition(-backRangMax+scrollx,scrollGroup.getY());
				/*取消滚速*/
				this.scrollSpeed = 0;
				/*取消滚动*/
				this.isMoveIng = false;
				/*关闭触屏判定*/
				this.isTouchIng = false;
			}
			/*如果滚动层右滑超出滚动边框的右边界*/
			if (scrollGroup.getX() > Math.abs(width-borderW)+scrollx+backRangMax) {
				/*回弹至最目标右边位置*/
				scrollGroup.setPosition(Math.abs(width-borderW)+scrollx+backRangMax,scrollGroup.getY());
				/*取消滚速*/
				this.scrollSpeed = 0;
				/*取消滚动*/
				this.isMoveIng = false;
				/*关闭触屏判定*/
				this.isTouchIng = false;
			}
		}
		
	}
	/**设置一个回弹数值,根据滚动层位置进行*/
	public void preBack()
	{
		
		/*竖版*/
		if (isPortait) 
		{
			// The top-anchored rest range runs from -|height-borderH| up to scrolly. isBorder
			// allows backRangMax beyond either end before clamping.
			if (isTop) {
				/*如果滚动层向下滑动高于ClipRect的顶部*/
				if (scrollGroup.getY() > scrolly) 
				{
					// Example: scrolly 0 and the layer at 30 give disBack -30, which pulls the
					// layer down.
					float value = scrollGroup.getY();
					/*回弹的数值为其超出的数值*/
					disBack = -(value - scrolly);
					
					// When the overshoot is under one pixel, the code below snaps straight to the
					// bound instead of animating.
					isBackIng = true;
					
					/*如果天生就在原点,即使按住滑动点总距离依旧为零*/
					if (Math.abs(disBack) < 1) {
						
						/*直接回推至原点,初始化参数*/
						
						/*调整坐标*/
						scrollGroup.setPosition(scrollGroup.getX(),scrolly);
						
						/*重置回弹数值*/
						disBack = 0;
						
						/*回弹参数false*/
						isBackIng = false;
					}
				}
				/*如果滚动层向上滑动低于ClipRect的底部*/
				if (scrollGroup.getY() < -Math.abs(height-borderH)) 
				{
					// Example: height 500, borderH 200 and the layer at -340 give |300 - 340| =
					// 40, so back lifts the layer by 40.
					float value = scrollGroup.getY();
					/*回弹的数值为其超出的数值*/
					disBack = Math.abs(Math.abs(height-borderH)-Math.abs(value));
					
					isBackIng = true;
					
					/*如果天生就在原点,即使按住滑动点总距离依旧为零*/
					if (Math.abs(disBack) < 1) {
						
						/*直接回推至原点,初始化参数*/
						
						/*调整坐标*/
						scrollGroup.setPosition(scrollGroup.getX(),-Math.abs(height-borderH));
						
						/*重置回弹数值*/
						disBack = 0;
						
						/*回弹参数false*/
						isBackIng = false;
					}
				}
			}else 
			{
				/*如果滚动层向下滑动高于ClipRect的顶部*/
				if (scrollGroup.getY() < scrolly) 
				{
					// The bottom-anchored rest range runs from scrolly up to
					// scrolly+|height-borderH|. Below it disBack is positive, e.g. scrolly 0 and
					// the layer at -25 give 25.
					float value = scrollGroup.getY();
					/*回弹的数值为其超出的数值*/
					disBack = -(value - scrolly);
					
					isBackIng = true;
					
					/*如果天生就在原点,即使按住滑动点总距离依旧为零*/
					if (Math.abs(disBack) < 1) {
						
						/*直接回推至原点,初始化参数*/
						
						/*调整坐标*/
						scrollGroup.setPosition(scrollGroup.getX(),scrolly);
						
						/*重置回弹数值*/
						disBack = 0;
						
						/*回弹参数false*/
						isBackIng = false;
					}
				}
				/*如果滚动层向上滑动低于ClipRect的底部*/
				if (scrollGroup.getY() > Math.abs(height-borderH)+scrolly) 
				{
					// Above the upper limit disBack is the negative overshoot, e.g. a limit of 300
					// and the layer at 320 give -20.
					float value = scrollGroup.getY();
					/*回弹的数值为其超出的数值*/
					disBack = -Math.abs(Math.abs(height-borderH)+scrolly-value);
					
					isBackIng = true;
					
					/*如果天生就在原点,即使按住滑动点总距离依旧为零*/
					if (Math.abs(disBack) < 1) {
						
						/*直接回推至原点,初始化参数*/
						
						/*调整坐标*/
						scrollGroup.setPosition(scrollGroup.getX(),Math.abs(height-borderH)+scrolly);
						
						/*重置回弹数值*/
						disBack = 0;
						
						/*回弹参数false*/
						isBackIng = false;
					}
				}
			}
			
			
		}
		
		/*横版*/
		else {
			/*如果滚动层向左滑动低于ClipRect的左边*/
			if (scrollGroup.getX() < scrollx) {
				/*回弹的数值为其超出的数值*/
				float value = scrollGroup.getX();
				// Horizontal mode ignores isTop and uses the range scrollx to
				// scrollx+|width-borderW|.
				disBack = -(value - scrollx);
				isBackIng = true;
				/*如果天生就在原点,即使按住滑动点总距离依旧为零*/
				if (Math.abs(disBack) < 1) {
					/*直接回推至原点,初始化参数*/
					/*调整坐标*/
					scrollGroup.setPosition(scrollx,scrollGroup.getY());
					/*重置回弹数值*/
					disBack = 0;
					/*回弹参数false*/
					isBackIng = false;
				}
			}
			
			/*如果滚动层向右滑动高于ClipRect的右边*/
			if (scrollGroup.getX() > Math.abs(width-borderW)+scrollx) {
				/*回弹的数值为其超出的数值*/
				float value = scrollGroup.getX();
				disBack = -Math.abs(Math.abs(width-borderW)+scrollx-value);
				isBackIng = true;
				/*如果天生就在原点,即使按住滑动点总距离依旧为零*/
				if (Math.abs(disBack) < 1) {
					/*直接回推至原点,初始化参数*/
					/*调整坐标*/
					scrollGroup.setPosition(Math.abs(width-borderW)+scrollx,scrollGroup.getY());
					/*重置回弹数值*/
					disBack = 0;
					/*回弹参数false*/
					isBackIng = false;
				}
			}
			
			// This is set even when the layer is in range, so in horizontal mode the next idle
			// frame calls back. With disBack zero, back ends at once through initBack, and the two
			// calls alternate while idle.
			isBackIng = true;
			
		}
	}
	//每一帧运行
	public void run()
	{
		/*不是第一次并且手指按下时*/
		if (!firstTouch && Gdx.input.isTouched()) {
			/*改为第一次点击*/
			firstTouch = true;
			/*按下为true*/
			isPress = true;
		}
		if (scrollGroup == null) {
			return;
		}
		/*如果按下,并且触摸还未开始*/
		if (isPress && !isTouchIng) 
		{
			/*按下变为false*/
			isPress = false;
			/*置触摸中为true*/
			isTouchIng = true;
			/*滚动为false*/
			isMoveIng = false;
			/*初始化横向移动速度*/
			scrollSpeed = 0;
			/*回弹初始化*/
			initBack();
			/*将手指第一下点的坐标值设为标记值*/
			touchBaseX = Gdx.input.getX(0);
			// Pointer 0 in screen pixels; drag deltas are raw screen offsets added straight to the
			// layer position.
			touchBaseY = Gdx.input.getY(0);
		}else 
			
			/*如果手指按下*/
			if (Gdx.input.isTouched(0) && isTouchIng) 
			{
				/*记录此刻触摸到的坐标值*/
				touchX = Gdx.input.getX(0);
				// If isBorder clears isTouchIng mid-drag, the next frame falls to the idle branch
				// and resets firstTouch. A finger still held then starts a new press with a fresh
				// base.
				touchY = Gdx.input.getY(0);
				/*设置为松手后需要滑动*/
				isMoveIng = true;
				
				/*竖版*/
				if (isPortait) 
				{
					/*计算松手后的瞬时移动距离*/
					scrollSpeed = touchY - touchBaseY;
					
				}
				/*横版*/
				else
				{
					/*计算松手后的瞬时移动距离*/
					scrollSpeed = touchX - touchBaseX;
				}
				
				// Integer division: a 15 pixel move with scrllMoveSpeed 2 gives 7, which the clamp
				// below lowers to 6.
				scrollSpeed = scrollSpeed / scrllMoveSpeed;
				
				/*竖版*/
				if (isPortait) 
				{
					/*改变滚动层坐标*/
					scrollGroup.setPosition(scrollGroup.getX(),scrollGroup.getY() + (touchY - touchBaseY));
				}
				/*横版*/
				else
				{
					/*改变滚动层坐标*/
					scrollGroup.setPosition(scrollGroup.getX()+(touchX - touchBaseX),scrollGroup.getY());
				}
				/*判断是否越界*/
				isBorder();
				/*当前位置作为基准点*/
				touchBaseX = touchX;
				// Rebasing makes each frame's delta the movement since the previous frame rather
				// than since the press.
				touchBaseY = touchY;
				/*速度保护*/
				if (Math.abs(scrollSpeed) > scrllMoveSpeedMax) {
					// The clamp keeps coasting short. From speed 6, the coast branch decrements
					// before moving, so the layer glides 5+4+3+2+1 = 15 pixels and then stops at
					// 0.
					if (scrollSpeed > 0) {
						scrollSpeed = scrllMoveSpeedMax;
					}else 
					{
						scrollSpeed = -scrllMoveSpeedMax;
					}
				}
			}else 
				/*惯性滚动,当还有移动速度*/
				if (isMoveIng && scrollSpeed != 0) {
					/*竖版*/
					if (isPortait) 
					{
						/*垂直方向为正(上)*/
						if (scrollSpeed > 0) {
							/*移动速度自递减*/
							scrollSpeed--;
						}else 
						/*垂直方向为负(下)*/
							{
							/*移动速度自递减*/
							scrollSpeed++;
						}
						/*移动层*/
						scrollGroup.setPosition(scrollGroup.getX(),scrollGroup.getY() + scrollSpeed);
					}
					/*横版*/
					else
					{
						/*水平方向为正(右)*/
						if (scrollSpeed > 0) {
							/*移动速度自递减*/
							scrollSpeed--;
						}else 
						/*水平方向为负(左)*/
							{
							/*移动速度自递减*/
							scrollSpeed++;
						}
						/*移动层*/
						scrollGroup.setPosition(scrollGroup.getX() + scrollSpeed,scrollGroup.getY());
					}
					/*判断是否越界*/
					isBorder();
				}else 
				{
					/*参数初始化*/
					/*初始化需要回推等数据*/
					firstTouch = false;
					/*置触摸中的信号为否*/
					isTouchIng = false;
					/*置移动中的信号为否*/
					isMoveIng = false;
					/*设置一个回弹数值,根据滚动层位置进行*/
					if (!isBackIng) {
						// A release with no coasting speed lands here. preBack sets up the
						// rebound, and later idle frames play it through back until initBack
						// clears isBackIng.
						preBack();
					}else 
					{
						/*回弹*/
						back();
					}
				}
	}
	/**
	 * backRangMax is static, so this changes the overscroll limit of every scroll instance.
	 */
	public void setBackRangMax(int backRangMax) {
		GameClipScroll.backRangMax = backRangMax;
	}
	public void setIsPortait(boolean isPortait) {
		this.isPortait = isPortait;
	}
	/**
	 * Static, so the drag-to-speed divisor changes for every instance; it must not be zero, since
	 * the drag path divides by it.
	 */
	public void setScrllMoveSpeed(int scrllMoveSpeed) {
		GameClipScroll.scrllMoveSpeed = scrllMoveSpeed;
	}
	/**
	 * Static, so the coasting speed cap changes for every instance.
	 */
	public void setScrllMoveSpeedMax(int scrllMoveSpeedMax) {
		GameClipScroll.scrllMoveSpeedMax = scrllMoveSpeedMax;
	}
	/**是否顶点起始*/
	public void setTop(boolean isTop) {
		// Takes effect at the next isBorder or preBack check; the layer itself is not moved.
		this.isTop = isTop;
	}
	/**回弹速度*/
	static final int ROLLBACKSPEED = 6;
}
