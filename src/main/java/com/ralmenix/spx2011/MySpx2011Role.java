/*
 * Plays one SpriteX animation as a libGDX actor. The constructor loads a .sprite and .png pair
 * named by SPX2011_NAME under spx2011/ and starts looping playback at sequence 0. Each run() call
 * adds one tick to updateTime; once the frame's delay is reached, update moves sequenceIndex
 * through the current action's frame list and counts one play each time the index returns to
 * startSequenceIndex. draw, getWidth, getHeight and getColBox all read the frame picked by
 * actionIndex and sequenceIndex.
 */
package com.ralmenix.spx2011;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.belreno.pak.PAK_ASSETS;
import com.ralmenix.Actors.GameInterface;

/**
 * Actor that plays an animation from SpriteX (2011) sprite data.
 */
public class MySpx2011Role extends GameInterface implements Trans,PAK_ASSETS {

	/**
	 * Bits combined in playParam: PLAY_NORMAL advances frames, STOP_START and STOP_END choose the
	 * rest frame after stopping, and END_NO_VISIBLE hides the actor at that point.
	 */
	protected static final int SPX_END_NO_VISIBLE = 1<<4;
	protected static final int SPX_FLOAT_UNIT = 10000;

	protected static final int SPX_PLAY_BACK = 1<<1;
	protected static final int SPX_PLAY_NORMAL = 1<<0;
	protected static final int SPX_STOP_END = 1<<2;
	protected static final int SPX_STOP_START = 1<<3;

	private int actionIndex;

	private boolean isFlipX;//水平镜像

	protected int height;
	private boolean isPause;
	private int playParam;
	public int sequenceIndex;


	protected int width;
	protected float x;
	protected float y;
	protected boolean visible = true;
	protected boolean update = true;
	private boolean playing;
	private int updateTime;

	private int delay = 5;
	private int startSequenceIndex;
	private SpriteXData spx;
	/**
	 * -1 means endless: update only decrements a positive playCount, so -1 never reaches 0.
	 */
	private int initPlayerCount = -1;
	private int playCount = initPlayerCount;

	public MySpx2011Role(int index) {
		SpriteXData data = new SpriteXData("spx2011/"+SPX2011_NAME[index]+".sprite",
				"spx2011/"+SPX2011_NAME[index]+".png");
		visible = true;
		spx = data;
		play();
	}
	
	private final int getActionCount() {
		return spx.getActionCount();
	}
	
	private final int getActionIndex() {
		return actionIndex;
	}

	/**
	 * Bit 8 wins over bit 1: for width 40, flags 8 give 40, flags 1 give 20 and neither gives 0.
	 */
	private static final int getAnchorX(int flags,int width) {
		return (((flags&8)!=0)?width:
			(((flags&1)!=0)?(width/2):(0)));
	}

	private static final int getAnchorY(int flags,int height) {
		return (((flags&0x20)!=0)?height:
			(((flags&2)!=0)?(height/2):(0)));
	}

	private final int getDelay() {
		return delay;
	}

	private final int getFlagBits() {
		return spx.getSpxFrame(getSequenceFrameIndex()).flagBits;
	}

	private final int getFrameCollideCount() {
		return spx.getSpxFrame(getSequenceFrameIndex()).collides.length;
	}

	private final Rect getFrameCollideFromIndex(int collideIndex) {
		Rect destination=null;

		if (0<=collideIndex && collideIndex<getFrameCollideCount()) {
			// Copies the frame's box so the stored one is not changed. Under transform 2, Rect
			// negates x and w, so (2,3,10,8) becomes (-2,3,-10,8); the x offset is then this.x-8,
			// which leaves x at this.x-10.
			destination=new Rect(spx.getSpxFrame(getSequenceFrameIndex()).collides[collideIndex]);
			destination.transform(transform);
			if (transform==2)
				destination.translate(x-(destination.x-destination.w),y);
			else
				destination.translate(x,y);
			return destination;
		}
		return destination;
	}
	
	private final int getSequenceCount() {
		return spx.actions_this[actionIndex].frameSequences.length ;
	}

	private final int getSequenceDelay() {
		int sequenceDelay=delay;

		SpriteXData.SpxAction action=spx.actions_this[actionIndex];
		switch (action.mode) {
		case 1:
			// per-frame delays are added to the base delay
			sequenceDelay+=action.frameDelays[sequenceIndex];
			break;
		default:
			break;
		}
		return sequenceDelay;
	}
	
	
	private final int getSequenceFrameIndex() {
		return spx.actions_this[actionIndex].frameSequences[sequenceIndex];
	}

	private final int getSequenceIndex() {
		return sequenceIndex;
	}

	private SpriteXData getSpriteX() {
		return spx;
	}

	private int getTransform() {
		return transform;
	}

	private boolean isPause() {
		return isPause;
	}

	private boolean isPlay() {
		return playing;
	}

	private boolean isUpdate() {
		return update;
	}

	private void lastFrame() {

	}

	private void mirrorH() {
		// ROTATE_TABLE is indexed by the current transform, and columns 0 to 3 serve rotate90A,
		// rotate90D, mirrorH and mirrorV.
		transform=ROTATE_TABLE[transform][2];
	}

	private void mirrorV() {
		transform=ROTATE_TABLE[transform][3];
	}

	private final void nextFrame() {
		if (++sequenceIndex>=getSequenceCount()) {
			lastFrame();

			sequenceIndex=0;
		}
	}

	private boolean play(
			int playParam,
			int startSequenceIndex) {
			// When paused, play toggles the pause off and returns true without resetting the
			// sequence.
			if (isPause) {
				pause();
				return true;
			}

			// Refuses to start when no plays remain, the start index lies outside the action, or
			// playback is already running.
			if (playCount==0)
				return false;
			if (startSequenceIndex<0 ||
				startSequenceIndex>=getSequenceCount()) {
				return false;
			}
			if (playing)
				return false;

			setSequenceIndex(startSequenceIndex);

			this.startSequenceIndex=startSequenceIndex;
			this.playParam=playParam;

			playing=true;
			return true;
	}

	private void rotate90A() {
		transform=ROTATE_TABLE[transform][0];
	}

	private void rotate90D() {
		transform=ROTATE_TABLE[transform][1];
	}

	private void setActionFromIndex(int actionIndex) {
		if (actionIndex<0 || actionIndex>=spx.getActionCount())
			throw new IndexOutOfBoundsException("actionIndex:"+actionIndex+"越界！");

		sequenceIndex=0;
		this.actionIndex=actionIndex;
	}

	private final void setSequenceIndex(int i) {
		if (i>=0 && i<spx.actions_this[actionIndex].frameSequences.length) {
			sequenceIndex=i;
		}
	}

	private void setTransform(int transform) {
		this.transform=transform;
	}

	private void setUpdate(boolean update) {
		this.update=update;
	}
	private final void update(int elapsed) {
		if (!update ||
			!playing ||
			isPause ||
		   !visible) {
			return;
		}

		updateTime+=elapsed;
		// With delay 5 and an action not in mode 1, five run() calls bring updateTime to 5; it
		// resets to 0 and the next frame shows.
		int delay=getSequenceDelay();

		if (updateTime>=delay) {
			updateTime=0;
			if ((playParam&SPX_PLAY_NORMAL)!=0) {
				nextFrame();
			}
			// Without SPX_PLAY_NORMAL the index never moves, so each elapsed delay counts as one
			// play.
			if (getSequenceIndex()==startSequenceIndex) {
				if (playCount>0)
					playCount--;
				if (playCount==0)
					stop();
			}
		}
		// This runs only on the tick that stopped playback, because later ticks return early once
		// playing is false.
		if (!isPlay()) {
			if ((playParam&SPX_STOP_START)!=0) {
				setSequenceIndex(startSequenceIndex);
			} else if ((playParam&SPX_STOP_END)!=0) {
				setSequenceIndex(getSequenceCount()-1);
			}
			if ((playParam&SPX_END_NO_VISIBLE)!=0) {
				setVisible(false);
			}
		}
	}


	/**
	 * 变换模式（镜像、旋转）
	 */
	public int transform;
	/**
	 * 获取碰撞区以索引（碰撞区ID）
	 * @param collideIndex　碰撞区ID
	 */
	public Rect getColBox(int collideIndex) {
		return getFrameCollideFromIndex(collideIndex);
	}


	@Override
	public void draw(Batch g, float parentAlpha) {
		if(!visible){return;}
		spx.drawFrame(this, g, x, y, actionIndex, sequenceIndex);
	}


	public void drawRegion(Batch g, Texture clip, int src_x, int src_y,
			int w, int h, int flipType, int drawMode, int drawAnchor) {
		if(clip == null){throw new NullPointerException("Image is null!");}

		int rotate = 0, xA = 0, yA = 0;
		boolean flipY = false;

		// Types 5, 3 and 6 rotate by 90, 180 and 270 degrees and shift the destination back by h,
		// both, or w. Type 2 mirrors. Other types draw without rotation.
		switch (flipType) {
		case 5:
			rotate = 90;
			yA = h;
			break;
		case 3:
			rotate = 180;
			xA = w;
			yA = h;
			break;
		case 6:
			rotate = 270;
			xA = w;
			break;
		case 2:
			flipY = true;
			break;
		default:
			break;
		}
		drawMode -= xA;
		drawAnchor -= yA;
		Color temp = g.getColor().cpy();
		g.setColor(getColor());
		// drawMode and drawAnchor act as the destination x and y. The local flipY fills
		// Batch.draw's flipX argument, and the flipY argument is always true.
		g.draw(clip, drawMode, drawAnchor, getOriginX(), getOriginY(), w, h, getScaleX(), getScaleY(), rotate, src_x, src_y, w, h, flipY, true);
		g.setColor(temp);

	}

	@Override
	public float getHeight()  {
		// Recomputed from the current frame on each call, so the size follows the animation.
		height = spx.getSpxFrame(getSequenceFrameIndex()) .rect.getHeight();
		return height;
	}

	@Override
	public float getWidth()  {
		width = spx.getSpxFrame(getSequenceFrameIndex()) .rect.getWidth();
		return width;
	}

	@Override
	public float getX() {
		return x;
	}

	@Override
	public float getY() {
		return y;
	}

	public void move(int x, int y) {
		this.x += x;
		this.y += y;
	}

	public void pause() {
		if (playing)
			this.isPause = !isPause;
	}

	public void play() {
		play(SPX_PLAY_NORMAL|SPX_STOP_END, 0);
	}
	public void run() {
		update(1);
	}

	public void setActionIndex(int actionIndex) {
		setActionFromIndex(actionIndex);
	}


	public void setDelay(int delay) {
		this.delay = delay;
	}

	public void setFilpX(boolean isFlipX) {
		// Replaces the whole transform, so any rotation is lost.
		if (isFlipX)
			setTransform(2);
		else
			setTransform(0);

	}





	public void setPlayCount(int initPlayerCount) {
		// Ignored while playing. The value reaches playCount only when stop() copies it.
		if (!playing)
			this.initPlayerCount = initPlayerCount;
	}
	@Override
	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}
	public void setX(int x) {
		this.x = x;
	}

	public void setY(int y) {
		this.y = y;
	}
	public void stop() {
		playing = false;
		isPause=false;
		playCount = initPlayerCount;
	}
}
