package com.belreno;

import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.headless.HeadlessFileHandle;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.backends.headless.mock.audio.MockAudio;
import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.belreno.GameEntry.GameMain;
import com.belreno.GameLogic.GameEngine;
import com.belreno.GameLogic.GameMonster;
import com.belreno.GameLogic.MyGameCanvas;
import com.belreno.MyMessage.MyMessage;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.ralmenix.Actors.ActorImage;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.IntBuffer;
import java.nio.file.Files;

/**
 * Runs GameMain on the headless backend with GL and Graphics doubles (480x800, 0.1 s frames);
 * held touches for the roles go through an Input double.
 */
public abstract class HeadlessGame {
	protected GameMain game;
	protected MyMessage message;
	protected Preferences save;
	private int touchX, touchY;
	private boolean touched;

	/** Starts the game at its menu, with an empty save unless the test filled it first. */
	protected void launch() throws Exception {
		// The natives load before any Gdx class that needs them.
		GdxNativesLoader.load();
		// A fixed seed makes the landing counts, gifts and scrolls repeat from run to run.
		MathUtils.random.setSeed(7);
		GL20 gl = mock(GL20.class);
		// Shaders and programs get id 1 and report compiled and linked, so ShaderProgram builds
		// without a GPU.
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl).glGetShaderiv(anyInt(), anyInt(), org.mockito.ArgumentMatchers.any());
		// Only GL_LINK_STATUS answers 1. Other program queries, such as attribute and uniform
		// counts, report 0.
		doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, (int) i.getArgument(1) == GL20.GL_LINK_STATUS ? 1 : 0))
				.when(gl).glGetProgramiv(anyInt(), anyInt(), org.mockito.ArgumentMatchers.any());
		Gdx.gl = Gdx.gl20 = gl;
		Graphics graphics = mock(Graphics.class);
		when(graphics.getWidth()).thenReturn(480);
		when(graphics.getHeight()).thenReturn(800);
		when(graphics.getBackBufferWidth()).thenReturn(480);
		when(graphics.getBackBufferHeight()).thenReturn(800);
		// Each frame advances 0.1 s.
		when(graphics.getDeltaTime()).thenReturn(0.1f);
		Gdx.graphics = graphics;
		Input input = mock(Input.class);
		// The touch answers read these fields, so hold and release change what the game polls.
		when(input.getX()).thenAnswer(i -> touchX);
		when(input.getY()).thenAnswer(i -> touchY);
		when(input.isTouched()).thenAnswer(i -> touched);
		when(input.getX(0)).thenAnswer(i -> touchX);
		when(input.getY(0)).thenAnswer(i -> touchY);
		when(input.isTouched(0)).thenAnswer(i -> touched);
		Gdx.input = input;
		Gdx.files = new HeadlessFiles();
		Gdx.audio = new MockAudio();
		Application app = mock(Application.class);
		// Every preferences name maps to the one temporary save.
		when(app.getPreferences(anyString())).thenReturn(prefs());
		Gdx.app = app;
		// Statics outlive a test, so the state, best score and potions are reset before create.
		MyGameCanvas.gameStatus = 999;
		GameEngine.historyNum = GameEngine.xuePingNum = 0;
		message = mock(MyMessage.class);
		GameMain.myMessage = message;
		game = new GameMain();
		game.create();
	}

	/** The save file, which a test may fill before launch. */
	protected Preferences prefs() throws Exception {
		if (save == null) {
			// JUnit makes a new instance for each test, so each test gets its own temporary save.
			File dir = Files.createTempDirectory("save").toFile();
			save = new HeadlessPreferences(new HeadlessFileHandle(new File(dir, "save"), FileType.Absolute));
		}
		return save;
	}

	protected void frames(int n) {
		for (int i = 0; i < n; i++) {
			game.render();
		}
	}

	/** A tap on the stage. */
	protected void tap(int x, int y) {
		// The stage takes screen coordinates. With a 480x800 screen and viewport, they equal stage
		// coordinates.
		GameStage.getStage().touchDown(x, y, 0, 0);
		GameStage.getStage().touchUp(x, y, 0, 0);
	}

	protected void hold(int x, int y) {
		touchX = x;
		touchY = y;
		touched = true;
	}

	protected void release() {
		touched = false;
	}

	/** The game state that MyGameCanvas plays. */
	protected static GameEngine engine() throws Exception {
		Field f = MyGameCanvas.class.getDeclaredField("playST");
		f.setAccessible(true);
		return (GameEngine) f.get(MyGameCanvas.myGameCanvas);
	}

	/** The walking role. */
	protected GameMonster walker() {
		for (GameMonster role : GameEngine.roles) {
			// 0 and 1 are the walking statuses.
			if (role.curStatus == 0 || role.curStatus == 1) {
				return role;
			}
		}
		return null;
	}

	/** Holds a touch at x on the walkers' row until the walker rises, then lets it fall until it lands or misses. */
	protected GameMonster send(int x) {
		GameMonster role = walker();
		// y 740 is on the walkers' row.
		hold(x, 740);
		// Holds until curStatus reaches 2 or more, for at most 100 frames.
		for (int i = 0; i < 100 && role.curStatus < 2; i++) {
			frames(1);
		}
		release();
		// Waits for 63, landed, or 8, missed, for at most 100 frames.
		for (int i = 0; i < 100 && role.curStatus != 63 && role.curStatus != 8; i++) {
			frames(1);
		}
		return role;
	}

	/** The image id an ActorImage shows. */
	protected static int image(Actor actor) throws Exception {
		Field f = ActorImage.class.getDeclaredField("imgIndex");
		f.setAccessible(true);
		// Gives -1 for any actor that is not an ActorImage, and no image id matches it.
		return actor instanceof ActorImage ? f.getInt(actor) : -1;
	}

	/** The first actor of the layer, or of a group in it, that shows the image. */
	protected static ActorImage find(GameLayer layer, int id) throws Exception {
		return find(GameStage.getLayer(layer), id);
	}

	private static ActorImage find(Group group, int id) throws Exception {
		for (Actor actor : group.getChildren()) {
			if (image(actor) == id) {
				return (ActorImage) actor;
			}
			// Searches nested groups depth first.
			if (actor instanceof Group) {
				ActorImage inner = find((Group) actor, id);
				if (inner != null) {
					return inner;
				}
			}
		}
		return null;
	}
}
