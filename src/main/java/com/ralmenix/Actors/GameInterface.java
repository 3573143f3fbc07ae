package com.ralmenix.Actors;

import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.belreno.util.GameStage;

/**
 * Base of the game's actors: their state fields and sort key.
 */
public class GameInterface extends Actor {
	public int type, curStatus, curIndex, index, imgIndex, anchor, hp, hp_max, defend;
	public float w, h, speedX, speedY, rotaAngle;
	public byte dir;
	public Polygon polygon;
	/**
	 * Null unless a subclass sets it.
	 */
	protected ActorShapeSprite actorShapeSprite;

	public void setStatus(int status) {
		curStatus = status;
	}

	/** Sets this actor's sort key in its layer. */
	public void setLayer(int layer) {
		// Takes effect at the next GameStage.render, which re-sorts the layers.
		GameStage.setLayerIndex(this, layer);
	}

	/** The shape that outlines this actor, or null. */
	public ActorShapeSprite getActorShapeSprite() {
		return actorShapeSprite;
	}
}
