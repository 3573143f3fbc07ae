/*
 * Plays a short frame-by-frame effect animation at a fixed point on a stage layer, then flags
 * itself finished. The constructor adds the actor to the layer, then loads the frames for its
 * type. Each move() call advances a counter and picks the frame that draw() renders.
 */
package com.belreno.GameEffect;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.belreno.pak.GameConstant;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.ralmenix.Actors.GameInterface;
import com.ralmenix.Particle.GameParticle;
import com.ralmenix.tools.Tools;

public class GameEffect extends GameInterface implements GameConstant, EffectType
{
	/**
	 * Row per effect type, holding the image ids of that effect's frames in play order.
	 */
	private static int[][] imgIndex = new int[0][];

	GameParticle particle;
	private final byte STYLE_1 = 0;
	private int style;

	private final byte STYLE_2 = -99;

	public float x;
	public float y;
	int layer;
	GameLayer gameLayer;
	int hp;

	public GameEffect(final float startX, final float startY, final int type, final int hp, int layer, GameLayer gameLayer)
	{
		super();
		// Assigned before initProp, which reads type to choose the frame row.
		this.type = type;

		x = startX;
		y = startY;
		this.layer = layer;
		this.gameLayer = gameLayer;
		this.hp = hp;

		setPosition(x, y);
		GameStage.addActorByLayIndex(this, layer, gameLayer);
		setStatus(10);
		initProp();
		setTouchable(Touchable.disabled);
	}

	private TextureAtlas.AtlasRegion[] imgTexture;

	/**
	 * Frame size comes from the first frame, and the pivot is its centre for rotation and scale.
	 */
	private void initProp()
	{
		imgTexture = new TextureAtlas.AtlasRegion[imgIndex[type].length];
		for (int i = 0; i < imgIndex[type].length; i++)
		{
			imgTexture[i] =  Tools.getImage(imgIndex[type][i]);
		}

		switch (type)
		{
		case EFFECT_BLOOD:
			w = imgTexture[0].getRegionWidth();
			h = imgTexture[0].getRegionHeight();
			setOrigin(w/2, h/2);
			break;
		case EFFECT_ZADAN:
			w = imgTexture[0].getRegionWidth();
			h = imgTexture[0].getRegionHeight();
			setOrigin(w/2, h/2);
			break;
		}
		setWidth(w);
		setHeight(h);

		style = STYLE_1;
	}

	/**
	 * Width and height serve as both the destination size and the source region size, so the frame
	 * is drawn at its own pixel size; the final true flips it vertically.
	 */
	@Override
	public void draw(Batch batch, float parentAlpha)
	{
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		switch (style)
		{
		case STYLE_1:
			batch.draw(imgTexture[curIndex].getTexture(), getX(), getY(), getOriginX(), getOriginY(), (int) (getWidth()), (int) (getHeight()), getScaleX(), getScaleY(), getRotation(), imgTexture[curIndex].getRegionX(), imgTexture[curIndex].getRegionY(), (int) (getWidth()), (int) (getHeight()), false, true);
			break;
		}
	}

	/**
	 * Each frame is held for animationSpeed calls. With 3 frames and speed 2, index 0..5 gives
	 * frames 0,0,1,1,2,2, and when index reaches 6 the status is set to 19.
	 */
	public void move()
	{
		switch (type)
		{
		case EFFECT_BLOOD:
			curIndex = index / animationSpeed % (imgTexture.length);
			if (++index >= imgTexture.length * animationSpeed)
				setStatus(19);
			break;
		case EFFECT_ZADAN:
			curIndex = index / animationSpeed % (imgTexture.length);
			if (++index >= imgTexture.length * animationSpeed)
				setStatus(19);
			break;
		}
	}

	/**
	 * Number of move() calls each frame stays on screen; setAniSpeed changes it.
	 */
	int animationSpeed = 2;

	public void setAniSpeed(int _animationSpeed)
	{
		this.animationSpeed = _animationSpeed;
	}

}
