/*
 * Runs one play session on a libGDX screen: it builds the score panel, a scrolling tree background
 * and the starting monsters, then advances everything each frame in run(). run() has two modes.
 * While ifGunDong is set it plays a 40-frame scroll and skips input. Otherwise it moves
 * side-to-side monsters, launches the one the player touches, drops it back down, collects pickups
 * it passes, and lands it on the current status-63 monster. The run state sits in static fields
 * (roles, liBao, counters, posX/posY, hpReduce) that GameLiBao reads and appends to. init must run
 * before run(). initPause and initFailed lay overlay groups over the play area.
 */
package com.belreno.GameLogic;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.utils.Array;
import com.belreno.GameEffect.GameEffect;
import com.belreno.GameEntry.GameMain;
import com.belreno.map.GameMap;
import com.belreno.pak.GameConstant;
import com.belreno.util.GameLayer;
import com.belreno.util.GameScreen;
import com.belreno.util.GameStage;
import com.ralmenix.Actors.ActorImage;
import com.ralmenix.Actors.ActorNum;
import com.ralmenix.tools.GameRandom;

import java.util.Vector;

public class GameEngine extends GameScreen implements GameConstant {
	
	/**
	 * The constructor sets this to the newest instance, so other classes reach the live screen
	 * through this static field.
	 */
	public static GameEngine engine;

	/**
	 * Shared run counters: init resets score, distance and the three pickup counts, while
	 * historyNum and xuePingNum carry over and are written to saveData when they change.
	 */
	public static int historyNum = 0, liHeNum = 0 , baoXiangNum = 0, huangGuanNum = 0, scoresNum = 0, distanceNum = 0, xuePingNum = 0;

	/**
	 * Every monster of the run in creation order; run() reads each one's curStatus to choose what
	 * it does, and GameLiBao.moveDown also appends to this list.
	 */
	public static Array<GameMonster> roles;
	/**
	 * Collected pickups are only set to status 8 and hidden, never removed, so this list grows by
	 * one per scroll and run() skips entries no longer in status 9.
	 */
	public static Array<GameLiBao> liBao;

	/**
	 * While ifPause is true run() returns at once, freezing scrolling, movement and collisions.
	 */
	public static boolean isTouched = false, isMidMenu = false, ifPause = false;
	
	/**
	 * True during the 40-frame scroll; run() then skips touch, movement and collision handling.
	 */
	public boolean ifGunDong;
	
	private Group gp_大树;
	
	public GameOpen g_open = new GameOpen();

	private ActorImage gameUi, gameShang_上面的底, pauseButton, ditance_低框, mengBan, failBG, backTo, chengHao, xuePing, liHe, baoXiang, huangGuan, mengBan_暂停, zanTingBG, jiXu, jiXuYouXi, backToMenu;
	private ActorNum scoresActNum, liHeActNum, baoXiangActNum, huangGuanActNum, scoresHistory, scoresMax, xuePingAct, distanceActor;
	private ActorImage[] hp_生命;
	public static ActorImage[] hpReduce;
	private ActorImage tree_左, tree_树枝小, tree_树枝大, tree2_左, tree2_树枝小, tree2_树枝大;
	public Group gp_失败;
	private Group gp_暂停;
	/**
	 * Five x,y pairs shared by hp_生命 and hpReduce, so each hpReduce image lies exactly over its
	 * hp_生命 image.
	 */
	private int[][] hpPosXY_生命 = { { 143, 14 }, { 176, 14 }, { 207, 14 }, { 239, 14 }, { 273, 13 } };
	/**
	 * Three x,y centre points for pickups; GameLiBao subtracts half its own size from them when
	 * placing its image.
	 */
	private int[][] liBaoPosXY = { { 91 , 259 }, { 96 , 141 }, { 217 , 115 } };
	/**
	 * Counts frames within the current scroll and is reset to 0 once it reaches 40.
	 */
	public int screenGunIndex;
	public static int hp_剩余;
	
	public Vector<GameEffect> gameEffects = new Vector<GameEffect>();
	
	public GameMap map=new GameMap();
    /**
     * Latest touch point scaled to a 480 by 800 space, set by run() each frame and read by
     * GameLiBao.panDuan.
     */
    public static float posX, posY;

    /**
     * Counts landings between scrolls: init leaves it at 1, each landing adds 1, reaching 6 starts
     * a scroll, and a finished scroll sets it to 4. So the first scroll follows five landings and
     * each later one follows two.
     */
    public int visibleNum;
	/**
	 * 添加一个特效并加入特效列表
	 * */
	public void addToEffect(float x, float y, int frame, int speed_frame, int speed, GameLayer layer){
		// Effects added here are advanced each call to moveEffect and removed there once finished.
		gameEffects.addElement(new GameEffect(x , y , frame, speed_frame, speed, layer));
	}

	public GameEngine(){
		engine=this;
	}
	
	@Override
	public void dispose() {
		GameStage.clearAllLayers();
		
	}

	@Override
	public void init() {
        // All run state is rebuilt here, so each new game starts with fresh lists, HP arrays and
        // counters.
        gp_大树 = new Group();
        hp_生命 = new ActorImage[5];
        hpReduce = new ActorImage[5];
        roles = new Array<GameMonster>();
        liBao = new Array<GameLiBao>();
        hp_剩余 = 0;
		ifPause = false;
		scoresNum = distanceNum = liHeNum = baoXiangNum = huangGuanNum = 0;
		visibleNum = screenGunIndex = 0;
		ifGunDong = false;
		
		
		gameUi = new ActorImage(81,  0 , 0 , 0,  GameLayer.bottom);

        tree_左= new ActorImage(76);
        tree_左.setPosition(0, 0);
        gp_大树.addActor(tree_左);
        tree2_左= new ActorImage(76);
        tree2_左.setPosition(0, -800);
        gp_大树.addActor(tree2_左);
        tree_树枝大 = new ActorImage(66);
        tree_树枝大.setPosition(0, 97);
        gp_大树.addActor(tree_树枝大);
        tree_树枝小= new ActorImage(67);
        tree_树枝小.setPosition(52, 280);
        gp_大树.addActor(tree_树枝小);
        tree2_树枝大 = new ActorImage(66);
        tree2_树枝大.setPosition(0, -703);
        gp_大树.addActor(tree2_树枝大);
        tree2_树枝小= new ActorImage(67);
        tree2_树枝小.setPosition(52, -520);
        gp_大树.addActor(tree2_树枝小);
        // The tree_ and tree2_ copies sit 800 apart inside one group, so run() scrolls and wraps
        // them by moving only the group.
        GameStage.addActorByLayIndex(gp_大树, 0, GameLayer.bottom);
        
        gameShang_上面的底 = new ActorImage(74,  0 , 0 , 0,  GameLayer.bottom);
        pauseButton = new ActorImage(73, 434,  6 , 0,  GameLayer.bottom);
    	ditance_低框 = new ActorImage(78,  272 , 66 , 0,  GameLayer.bottom);
    	scoresActNum = new ActorNum(1, scoresNum, 350 , 21 , 0,  GameLayer.bottom);
    	liHeActNum = new ActorNum(0, liHeNum, (byte)1 , 21 ,36 , 0, GameLayer.bottom);
    	baoXiangActNum = new ActorNum(0, baoXiangNum, (byte)1 , 72 ,36 , 0,  GameLayer.bottom);
    	huangGuanActNum = new ActorNum(0, huangGuanNum, (byte)1 , 126 ,36 , 0,  GameLayer.bottom);
    	distanceActor = new ActorNum(2, distanceNum, (byte)2 , 436 , 73 , 0, GameLayer.bottom);
    	
        // Each slot gets a full image with a hidden hpReduce image over it; showing an hpReduce
        // image marks that slot as lost.
        for(int i = 0; i < hp_生命.length; i ++){
        	hp_生命[i] = new ActorImage(79,  hpPosXY_生命[i][0] , hpPosXY_生命[i][1] , 0,  GameLayer.bottom);
        	hpReduce[i] = new ActorImage(80,  hpPosXY_生命[i][0] , hpPosXY_生命[i][1] , 0,  GameLayer.bottom);
        	hpReduce[i].setVisible(false);
        }
        
        xuePing = new ActorImage(64,  401 , 196 , 0,  GameLayer.bottom);
    	chengHao = new ActorImage(77,  416 , 255 , 0,  GameLayer.bottom);
    	xuePingAct = new ActorNum(0, xuePingNum, 431 , 251 , 0, GameLayer.bottom);
    	xuePing.setOrigin(xuePing.getWidth()/2, xuePing.getHeight()/2);
    	xuePing.addListener(new InputListener(){
    		@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
    			xuePing.setScale(1.2f);
    			MyGameCanvas.gs_声音.playSound(1);
				return true;
    		}
    		@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				xuePing.setScale(1.0f);
				// hp_剩余 acts as the count of shown hpReduce images, and the one at hp_剩余 - 1 is
				// hidden. The hp_剩余 > 0 guard keeps that index at 0 or above, and no potion is
				// spent when none is held.
				if(xuePingNum > 0 && hp_剩余 > 0){
					xuePingNum --;
					xuePingAct.setNum(xuePingNum);
					// Saved and flushed at once so the potion count persists outside the session.
					MyGameCanvas.saveData.putInteger("血瓶数", xuePingNum);
					MyGameCanvas.saveData.flush();
					hpReduce[hp_剩余 - 1].setVisible(false);
	    			hp_剩余 --;
				}
			}
        });	
    	pauseButton.setOrigin(pauseButton.getWidth()/2, pauseButton.getHeight()/2);
    	pauseButton.addListener(new InputListener(){
    		@Override
    		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
    			pauseButton.setScale(1.2f);
    			MyGameCanvas.gs_声音.playSound(1);
				return true;
    		}
    		@Override
    		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Each press builds a new pause group; the continue button removes and clears it.
				initPause();
				pauseButton.setScale(1.0f);
			}
        });

        // 初始站立的角色和第一个可移动的角色
		roles.add(new GameMonster(GameRandom.result(0, 4), 225, 740 , 1, GameLayer.bottom));
		// The first monster starts in status 63, the landing target that run() searches for.
		roles.get(0).setStatus(63);
		
        GameMonster monster1 = new GameMonster(GameRandom.result(0, 4), 0, 740, 1, GameLayer.bottom);
        monster1.setIsCanMove(true);
        roles.add(monster1);
        // After this visibleNum is 1.
        visibleNum ++;
        // The x and y indexes come from separate draws, so a spot can combine coordinates from two
        // rows. Every draw must stay within the three rows of liBaoPosXY and the three entries of
        // GameLiBao.imgIndex.
        liBao.add(new GameLiBao(GameRandom.result(0, 3), liBaoPosXY[GameRandom.result(0, 3)][0], liBaoPosXY[GameRandom.result(0, 3)][1], 0, GameLayer.bottom));
	}
	
	public void initFailed() {
		MyGameCanvas.gs_声音.playSound(2);
		gp_失败 = new Group();
		 mengBan = new ActorImage(72);
		 mengBan.setPosition(0, 0);
		 gp_失败.addActor(mengBan);
		 failBG = new ActorImage(65);
		 failBG.setPosition(57, 155);
		 gp_失败.addActor(failBG);
		 // historyNum is raised, and saved, only when this run beat it; the panel then shows the
		 // stored best next to this run's score.
		 if(historyNum < scoresNum ){
			 historyNum = scoresNum;
			 MyGameCanvas.saveData.putInteger("历史最高分", historyNum);
			 MyGameCanvas.saveData.flush();
		 }
		 scoresHistory = new ActorNum(3, historyNum, 202 , 249 , 0,  GameLayer.bottom, false);
		 gp_失败.addActor(scoresHistory);
		 scoresMax = new ActorNum(4, scoresNum, (byte)1 , 231 ,336 , 0,  GameLayer.bottom , false);
		 gp_失败.addActor(scoresMax);
		 backTo = new ActorImage(62);
		 backTo.setPosition(146, 510);
		 gp_失败.addActor(backTo);
		 // Added to the map layer; ifPause is not set here, so run() keeps running under the
		 // panel.
		 GameStage.addActorByLayIndex(gp_失败, 1, GameLayer.map);
		
		 backTo.setOrigin(backTo.getWidth()/2, backTo.getHeight()/2);
		
		backTo.addListener(new InputListener(){
	    		@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
	    			backTo.setScale(1.2f);
	    			MyGameCanvas.gs_声音.playSound(1);
					return true;
	    		}
	    		@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					backTo.setScale(1.0f);
					// ifPause is cleared before switching away so the next session does not start
					// frozen.
					ifPause = false;
					MyGameCanvas.myGameCanvas.setST(1);
				}
	        });
	}

	protected void initPause() {
		// Setting ifPause first stops run() from the next frame on.
		ifPause = true;
		gp_暂停 = new Group();
		 mengBan_暂停 = new ActorImage(5);
		 mengBan_暂停.setPosition(0, 0);
		 gp_暂停.addActor(mengBan_暂停);
		 zanTingBG = new ActorImage(83);
		 zanTingBG.setPosition(32, 234);
		 gp_暂停.addActor(zanTingBG);
		 jiXu = new ActorImage(68);
		 jiXu.setPosition(142, 312);
		 gp_暂停.addActor(jiXu);
		 backToMenu = new ActorImage(62);
		 backToMenu.setPosition(142, 417);
		 gp_暂停.addActor(backToMenu);
		 GameStage.addActorByLayIndex(gp_暂停, 0, GameLayer.ui);
		
		 jiXu.setOrigin(jiXu.getWidth()/2, jiXu.getHeight()/2);
		 
		 jiXu.addListener(new InputListener(){
	    		@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
	    			jiXu.setScale(1.2f);
	    			MyGameCanvas.gs_声音.playSound(1);
					return true;
	    		}
	    		@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					jiXu.setScale(1.0f);
					// Removing the group from the stage and clearing it drops the overlay and its
					// children before play resumes.
					GameStage.removeActor(gp_暂停);
			        gp_暂停.clear();
					ifPause = false;
				}
	        });
		 
		 backToMenu.setOrigin(backToMenu.getWidth()/2, backToMenu.getHeight()/2);
			
		backToMenu.addListener(new InputListener(){
	    		@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
	    			backToMenu.setScale(1.2f);
	    			MyGameCanvas.gs_声音.playSound(1);
					return true;
	    		}
	    		@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					backToMenu.setScale(1.0f);
					MyGameCanvas.myGameCanvas.setST(1);					
				}
	        });
	
	}

	public void moveEffect() {
		// Walks backwards so removeElementAt never shifts an unvisited effect into an index
		// already passed.
		for (int i = gameEffects.size() - 1; i >= 0; i--) {
			GameEffect effect_bullet = gameEffects.elementAt(i);
			effect_bullet.move();
			// An effect leaves both the list and the stage once its status reaches 19.
			if (effect_bullet.curStatus == 19) {
				gameEffects.removeElementAt(i);
				GameStage.removeActor(effect_bullet);
			}
		}
	}
	
	@Override
	public void run() {
		if(!ifPause){
			if(ifGunDong){
				screenGunIndex ++;
				// The tree group scrolls 21 units per frame. Over the 40 frames of one scroll that
				// adds up to 840, so the wrap back by 800 keeps the two stacked tree copies,
				// placed 800 apart, covering the screen without a jump.
				gp_大树.setPosition(gp_大树.getX(), gp_大树.getY() + 21);
				if(gp_大树.getY() >= 800){
					gp_大树.setY(gp_大树.getY() - 800);
				}
				for(int i = 0; i < roles.size; i ++){
					// Only monsters in status 9 or 63 ride the scroll, shifting 5 per frame, 200
					// over a full scroll.
					if(roles.get(i).curStatus == 9 || roles.get(i).curStatus == 63){
						roles.get(i).setPosition(roles.get(i).getX(), roles.get(i).getY() + 5);
					}
				}
				// After 40 frames the scroll stops, distance grows by 400 and one new pickup is
				// spawned.
				if(screenGunIndex >= 40){
					ifGunDong = false;
					screenGunIndex = 0;
					visibleNum = 4;
					distanceNum += 400;
					distanceActor.setNum(distanceNum);
					liBao.add(new GameLiBao(GameRandom.result(0, 3), liBaoPosXY[GameRandom.result(0, 3)][0], liBaoPosXY[GameRandom.result(0, 3)][1], 0, GameLayer.bottom));
				}
				return;
			}
			int mainIndex = 0;
			// Scales screen pixels to 480 by 800; with sceenWidth 960, a touch at x 480 becomes
			// 240.
			posX = Gdx.input.getX() * 480 / GameMain.sceenWidth;
		    posY = Gdx.input.getY() * 800 / GameMain.sceenHeight;
			// First pass: monsters in status 0 or 1 move, and any whose panDuan returns true
			// switch to status 2.
			for(int r = 0; r < roles.size; r ++){
				if(roles.get(r).curStatus == 1 || roles.get(r).curStatus == 0){
					roles.get(r).move();
					if((roles.get(r).panDuan())){
						System.err.println("点击到了？");
						roles.get(r).setStatus(2);
					}
				}
			}
			// Second pass: mainIndex takes the last status-63 monster met so far. A falling
			// monster is therefore tested against the status-63 monster at or before its own
			// index, or against monster 0 if none was seen yet.
			for(int r = 0; r < roles.size; r ++){
				if(roles.get(r).curStatus == 2){
					roles.get(r).moveUp();
				}
				if(roles.get(r).curStatus == 63){
					mainIndex = r;
				}
				if(roles.get(r).curStatus == 3){
					roles.get(r).moveDown();
					
				   for(int b=0;b<liBao.size;b++){
					   // The pickup box is narrowed by 5 on each side. Only pickups in status 9
					   // count, and collecting sets status 8, so each pickup is counted once.
					   if(liBao.get(b).curStatus == 9 && roles.get(r).isHitRect(liBao.get(b).getX() + 5, liBao.get(b).getY(), liBao.get(b).getWidth() - 10, liBao.get(b).getHeight())){
						   liBao.get(b).setStatus(8);
						   liBao.get(b).setVisible(false);
						   MyGameCanvas.gs_声音.playSound(1);
						   if(liBao.get(b).type == 1){
							   liHeNum ++;
							   liHeActNum.setNum(liHeNum);
						   }else if(liBao.get(b).type == 0){
							   baoXiangNum ++;
							   baoXiangActNum.setNum(baoXiangNum);
						   }else if(liBao.get(b).type == 2){
							   huangGuanNum ++;
							   huangGuanActNum.setNum(huangGuanNum);
						   }
					   }
					}
		
					// The target box is narrowed by 15 on each side. On a hit the falling monster
					// becomes the new status-63 target and the old one goes to 9. The score gains
					// 50 and a new moving monster spawns at 0,740.
					if(roles.get(r).isHitRect(roles.get(mainIndex).getX() + 15, roles.get(mainIndex).getY(), roles.get(mainIndex).getWidth() - 30, roles.get(mainIndex).getHeight())){
						roles.get(r).setPosition(roles.get(r).getX(), roles.get(r).getY());
						roles.get(r).setStatus(63);
						roles.get(mainIndex).setStatus(9);
						MyGameCanvas.gs_声音.playSound(1);
						visibleNum ++;
						if(visibleNum >= 6){
							ifGunDong = true;
						}
						System.err.println("visibleNum" + visibleNum);
						scoresNum += 50;
						scoresActNum.setNum(scoresNum);
						GameMonster monster = new GameMonster(GameRandom.result(0, 4), 0, 740, 1, GameLayer.bottom);
				        monster.setIsCanMove(true);
				        roles.add(monster);
					}
				}
			}
		}
	}
}
