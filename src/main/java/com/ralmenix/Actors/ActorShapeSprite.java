/*
 * Draws a rectangle or a polygon, filled or as an outline, in the actor's colour. It does this by
 * pausing the caller's sprite batch and drawing with a ShapeRenderer that shares the batch's
 * matrices. createRectangle also sets the actor's bounds, while createMyRect leaves them
 * untouched.
 */
package com.ralmenix.Actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * A rectangle or polygon drawn in the actor's colour, alpha included.
 */
public class ActorShapeSprite extends Actor {
	/**
	 * Shared by all instances and created on first draw, when a GL context is sure to exist.
	 */
	private static ShapeRenderer renderer;
	private boolean filled;
	private float[] vertices;

	/** A rectangle, which is also the actor's bounds. */
	public void createRectangle(boolean filled, int x, int y, int w, int h) {
		this.filled = filled;
		// A null vertex array is what makes draw use the bounds rectangle instead of a polygon.
		vertices = null;
		setBounds(x, y, w, h);
	}

	/** A polygon through the given x, y pairs. */
	public void createMyRect(boolean filled, float[] vertices) {
		this.filled = filled;
		this.vertices = vertices;
	}

	public void setAlpha(float alpha) {
		getColor().a = alpha;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (renderer == null) {
			renderer = new ShapeRenderer();
		}
		// A batch and a ShapeRenderer cannot draw at once, so the batch is ended here and
		// restarted at the end.
		batch.end();
		Gdx.gl.glEnable(GL20.GL_BLEND);
		// Standard alpha blending lets a colour such as the shop mask's 0.5 alpha show what lies
		// beneath.
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		renderer.setProjectionMatrix(batch.getProjectionMatrix());
		// Using the batch's projection and transform puts the shape in the same y-down stage space
		// as the images around it.
		renderer.setTransformMatrix(batch.getTransformMatrix());
		renderer.begin(filled ? ShapeRenderer.ShapeType.Filled : ShapeRenderer.ShapeType.Line);
		Color color = getColor();
		// The parent's alpha is multiplied in, so fading a group also fades this shape.
		renderer.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		if (vertices == null) {
			renderer.rect(getX(), getY(), getWidth(), getHeight());
		} else if (vertices.length >= 6) {
			// A polygon needs at least three x, y pairs; with fewer than six floats nothing is
			// drawn.
			renderer.polygon(vertices);
		}
		renderer.end();
		batch.begin();
	}
}
