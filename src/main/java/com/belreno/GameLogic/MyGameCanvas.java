/*
 * Runs the game as a small state machine on the static gameStatus. init builds the opening and
 * play states, loads sound, works out scale factors against a 480x800 layout, reads saved
 * preferences and then enters state 1. Each frame, run calls paint, which runs only the current
 * state's logic. setST records the previous status, and stateChange always tears that state down
 * before it initialises the new one. Static fields such as myGameCanvas, gameStatus and saveData
 * let other classes reach this shared state.
 */
package com.belreno.GameLogic;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.SnapshotArray;
import com.belreno.GameEntry.GameMain;
import com.belreno.pak.GameConstant;
import com.belreno.util.GameLayer;
import com.belreno.util.GameScreen;
import com.belreno.util.GameStage;
import com.ralmenix.Actors.ActorNum;
import com.ralmenix.Actors.GameAction;
import com.ralmenix.Sound.GameSound;
import com.ralmenix.tools.Tools;

public class MyGameCanvas extends GameScreen implements GameConstant{
	public static MyGameCanvas myGameCanvas;
	private GameEngine playST;
	private GameEngine playSuccess;
	private GameEngine playFailed;	
	public static float biLiX;
	public static float biLiY ; 	
	public static Preferences saveData;
	
	/**
	 * 999 is a sentinel for "no state yet"; setST does not copy it into gameLastStatus, so on the
	 * first transition gameLastStatus stays -1 and stateDispose does nothing.
	 */
	public static int gameStatus = 999;
	public static int gameLastStatus = -1;
	public static GameSound gs_声音 = new GameSound();
	private GameOpen openST; // 开场状态
	public static int gameTime = 0 ;
	
	protected Group curStateGroup ;
	int index;
	public MyGameCanvas() {
		myGameCanvas = this;
	}
	
	/**
	 * Moves every actor from the five stage layers into one group, bottom first, so the group
	 * keeps the layers' draw order.
	 */
	public void addAllActor(Group curStateGroup) {
		// bottom层
		SnapshotArray<Actor> bCHilds = GameStage.getLayer(GameLayer.bottom)
				.getChildren();
		// scene2d's addActor takes the actor out of its old parent, so the layer's child array
		// shrinks on each pass and the loop ends once it is empty.
		while (bCHilds.size > 0) {
			curStateGroup.addActor(bCHilds.first());
		}
		// mapLayer
		bCHilds = GameStage.getLayer(GameLayer.map).getChildren();
		while (bCHilds.size > 0) {
			curStateGroup.addActor(bCHilds.first());
		}
		// spriteLayer
		bCHilds = GameStage.getLayer(GameLayer.sprite).getChildren();
		while (bCHilds.size > 0) {
			curStateGroup.addActor(bCHilds.first());
		}
		// uiLayer
		bCHilds = GameStage.getLayer(GameLayer.ui).getChildren();
		while (bCHilds.size > 0) {
			curStateGroup.addActor(bCHilds.first());
		}

		// topLayer
		bCHilds = GameStage.getLayer(GameLayer.top).getChildren();
		while (bCHilds.size > 0) {
			curStateGroup.addActor(bCHilds.first());
		}
	}

	ActorNum fpsActorNum ;
	public void addFpsNumber(){
		fpsActorNum = new ActorNum(0, 0, 0, 0, 100, GameLayer.top);
		// The FPS value is read once, when the actor is created.
		fpsActorNum.setNum(GameStage.getFPS());
		GameStage.addActorByLayIndex(fpsActorNum, 100, GameLayer.top);
	}
	
	public void closeScreenEff(final Group group) {

		// (240, 400) is the centre of the 480x800 layout, so the spin and scale pivot on the
		// screen centre.
		group.setOrigin(240.0f, 400.0f);
		GameAction.clean();
		GameAction.alpha(0.0f, 0.5f);
		GameAction.rotateBy(360, 0.5f);
		GameAction.scaleTo(0.0f, 0.0f, 0.5f);
		GameAction.addAction(Actions.run(new Runnable() {

			@Override
			public void run() {

				group.clear();
			}
		}));
		// The index arrays count the actions in the order they were added above: 0 to 2 are the
		// fade, spin and shrink, and 3 is the runnable that clears the group.
		GameAction.setAction(new int[] { 0, 1, 2 }, false);
		GameAction.setAction(new int[] { 3 }, false);
		GameAction.startAction(group, true, 1);
	}

	

	@Override
	public void dispose() {
	}

	@Override
	public void init() {
		Tools.initTools(true);
		openST = new GameOpen();
		playST = new GameEngine();
		playSuccess = new GameEngine();
		playFailed = new GameEngine();
		
		gs_声音.init(SOUND_NAME,MUSIC_NAME);
		// A 720-pixel-wide screen gives biLiX = 720 / 480 = 1.5.
		biLiX = GameMain.sceenWidth / 480.0f;
		biLiY = GameMain.sceenHeight / 800.0f;
		saveData = Gdx.app.getPreferences("save");
		// This must follow the getPreferences call, because it reads saveData.
		jiNengInatial();
		setST(1);
	}

	private void jiNengInatial(){
		// GameEngine.xuePingNum is overwritten only when the key was saved before; otherwise it
		// keeps its existing value.
		if( saveData.contains("血瓶数") )
			GameEngine.xuePingNum = saveData.getInteger("血瓶数");
	}
	public void openScreenEff(final Group group) {
		
		group.setOrigin(
				240.0f, 400.0f);
		GameAction.clean();

		// These zero-length steps first make the group invisible and zero-sized, so it can fade
		// and grow in from nothing.
		GameAction.alpha(0.0f);
		GameAction.scaleTo(0.0f, 0.0f,0.0f);
		GameAction.alpha(1.0f, 0.5f);
		GameAction.scaleTo(1.0f, 1.0f, 0.5f);
		GameAction.rotateBy(360, 0.5f);
		GameAction.addAction(Actions.run(new Runnable() {
			
			@Override
			public void run() {
				System.out.println("111111111");
				GameStage.removeActor(GameLayer.bottom, group);
			}
		}));
		GameAction.setAction(new int[] { 0, 1 }, false);
		GameAction.setAction(new int[] { 2, 3, 4 }, false);
		GameAction.setAction(new int[] { 5 }, true);
		GameAction.startAction(group,true,1);
	}

	public void paint() {
		// This counts frames, not seconds, and it never resets here.
		gameTime++;
		switch (gameStatus) {
		case 1:// 开场状态
			openST.run();
			break;
		case 2:// 开始状态
			playST.run();
			break;
		// Statuses other than 1 and 2, such as 4, have no per-frame logic.
		default:
			break;
		}
	}
	
	@Override
	public void run() {
		paint();
	}

	public void setST(int st) {
		if (gameStatus != 999) {
			gameLastStatus = gameStatus;
		}
		gameStatus = st;
		stateChange();
	}

	public void stateChange() {
		stateDispose();
		stateInit();
	}

	public void stateDispose() {
		// This switches on the previous status, which setST has just stored.
		switch (gameLastStatus) {
		case 1:// 开场状态
			if(openST == null){
				System.out.println("openST ==null");
			} else if(openST.curStateGroup == null){
				System.out.println("curStaGroup == null");
			} else {
				closeScreenEff(openST.curStateGroup);
			}
			// The layers are cleared at once, while the close effect is still running on the
			// opening group.
			GameStage.clearAllLayers();
			break;
		case 2:// 开始状态
			playST.dispose();
			break;
		case 4:// 失败状态
			GameStage.clearAllLayers();
			break;
		default:
			break;
		}
	}

	public void stateInit() {
		switch (gameStatus) {
		case 1:// 开场状态
			openST.init();

			break;
		case 2:// 开始状态
			playST.init();
			// This must run after playST.init, so that curStateGroup is already built when the
			// effect starts.
			openScreenEff(playST.curStateGroup);
			break;
		default:
			break;
		}

	}
}
