package com.belreno.util;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * A game state: show() runs init() and each frame runs run().
 */
public abstract class GameScreen implements Screen {
	/** The group of this state, that the screen effects act on. */
	public Group curStateGroup = new Group();

	public abstract void init();

	public abstract void run();

	@Override
	public abstract void dispose();

	@Override
	public void show() {
		// init runs on every show, so a state shown again is set up afresh.
		init();
	}

	@Override
	public void render(float delta) {
		// delta is ignored, so run keeps its own timing.
		run();
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void hide() {
	}
}
