package com.ralmenix.Scroll;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;

public class GClipGroup extends Group
{
	int clipX;
	
	int clipY;
	
	int clipW;
	
	int clipH;
	
	/** Whether begin pushed a clip rectangle that end has to pop. */
	boolean isClipped;
	
	public void begin()
	{
		// The clip area is relative to this group, so the group's own position is added before
		// clipping.
		if(isClipping())
			isClipped = clipBegin(clipX+getX(),clipY+getY(),clipW,clipH);
	}
	
	public void draw(Batch batch, float parentAlpha)
	{
		begin();
		super.draw(batch, parentAlpha);
		end();
	}
	
	/**
	 * Must run after super.draw so the clip rectangle pushed by begin is popped once the children
	 * have been drawn; nothing is popped when begin pushed nothing.
	 */
	public void end()
	{
		if(isClipping() && isClipped)
			clipEnd();
	}
	
	public boolean isClipping()
	{
		// A zero width or height disables clipping, so the all-zero state from resetClipArea draws
		// children unclipped.
		return clipW != 0 && clipH != 0;
	}
	
	public void resetClipArea()
	{
		this.clipX = 0;
		this.clipY = 0;
		this.clipW = 0;
		this.clipH = 0;
	}
	
	public void setClipArea(int clipX,int clipY,int clipW,int clipH)
	{
		this.clipX = clipX;
		this.clipY = clipY;
		this.clipW = clipW;
		this.clipH = clipH;
	}
}
