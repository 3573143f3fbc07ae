/*
 * Holds, as static state, the single scene2d stage and camera shared by the whole game, so init
 * must run before any other call. init builds one group per GameLayer in enum order, which is also
 * their draw order, and hands each group to its layer. Actors are added to those groups,
 * optionally with a sort key kept in a weak map. Each render clears the screen, re-sorts every
 * layer that has a comparator, then advances and draws the stage.
 */
package com.belreno.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The one stage: a fixed space with y pointing down, one group per GameLayer.
 */
public class GameStage {
	private static Stage stage;
	private static OrthographicCamera camera;
	/** Each actor's sort key in its layer. */
	private static final Map<Actor, Integer> layerIndex = new WeakHashMap<Actor, Integer>();

	public static void init(int w, int h) {
		camera = new OrthographicCamera();
		// Passing true to setToOrtho flips the y axis, so y grows downward from the top left, as
		// on screen.
		camera.setToOrtho(true, w, h);
		// A StretchViewport scales the w x h space to any window size, so game code can use fixed
		// coordinates.
		stage = new Stage(new StretchViewport(w, h, camera));
		for (GameLayer layer : GameLayer.values()) {
			Group group = new Group();
			// Groups are added in the order of GameLayer.values(); later layers draw over earlier
			// ones and receive touches first.
			stage.addActor(group);
			layer.init(group);
		}
		// The stage takes all input, so touches reach actors through scene2d hit testing.
		Gdx.input.setInputProcessor(stage);
	}

	public static void render() {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		for (GameLayer layer : GameLayer.values()) {
			if (layer.getComparator() != null) {
				// The sort runs every frame, before act and draw, so a changed sort key takes
				// effect on the next render.
				layer.getGroup().getChildren().sort(layer.getComparator());
			}
		}
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
	}

	public static Stage getStage() {
		return stage;
	}

	public static OrthographicCamera getCamera() {
		return camera;
	}

	public static Group getLayer(GameLayer layer) {
		return layer.getGroup();
	}

	public static int getFPS() {
		return Gdx.graphics.getFramesPerSecond();
	}

	public static int getLayerIndex(Actor actor) {
		Integer index = layerIndex.get(actor);
		// An actor that was never given a key sorts as 0. Keys live in a WeakHashMap and vanish
		// once the actor is no longer referenced.
		return index == null ? 0 : index;
	}

	public static void setLayerIndex(Actor actor, int index) {
		layerIndex.put(actor, index);
	}

	/** Adds the actor to the layer with the given sort key. */
	public static void addActorByLayIndex(Actor actor, int index, GameLayer layer) {
		// The key is stored before the actor joins the group, so the next sort already places it.
		setLayerIndex(actor, index);
		layer.getGroup().addActor(actor);
	}

	public static void addActorToMyStage(GameLayer layer, Actor actor) {
		layer.getGroup().addActor(actor);
	}

	public static void removeActor(Actor actor) {
		actor.remove();
	}

	public static void removeActor(GameLayer layer, Actor actor) {
		layer.getGroup().removeActor(actor);
	}

	public static void clearAllLayers() {
		for (GameLayer layer : GameLayer.values()) {
			// clearChildren empties each group but keeps the layer groups themselves on the stage.
			layer.getGroup().clearChildren();
		}
	}
}
