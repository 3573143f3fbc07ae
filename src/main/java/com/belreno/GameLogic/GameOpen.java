/*
 * Builds the title screen: a background, a row of buttons, and overlays for the shop, about and
 * help panels that are created on demand. Every button uses the same listener pattern: it grows on
 * touchDown and plays sound 1, then restores its scale on touchUp and acts. Start hands the canvas
 * state 2, exit and "more" go to GameMain.myMessage, and the buy buttons send a message by index.
 * The sound toggle reads and writes the shared flags on MyGameCanvas.gs_声音. The two sound images
 * overlap, so one transparent touch area handles both.
 */
package com.belreno.GameLogic;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.belreno.GameEntry.GameMain;
import com.belreno.pak.GameConstant;
import com.belreno.util.GameLayer;
import com.belreno.util.GameScreen;
import com.belreno.util.GameStage;
import com.ralmenix.Actors.ActorImage;
import com.ralmenix.Actors.ActorShapeSprite;

/**
 * GameOpen
 * 游戏开场类
 */ 
public class GameOpen extends GameScreen implements GameConstant{

	ActorImage openBGImage;

	ActorImage aboutButton;//关于
	ActorImage shopButton;//商店
	ActorImage helpButton;//帮助
	ActorImage soundButton;//声音按钮
	ActorImage soundShut;//静音按钮
	ActorImage startButton;//开始
	ActorImage exit;//退出
	ActorImage moreGame;//更多游戏
	/**
	 * An invisible 65x65 rectangle over the spot both sound images share. It sits on the top layer
	 * and carries the toggle listener, so a touch works whichever image is showing.
	 */
	ActorShapeSprite touchArea_声音;
	private ActorImage mengBan_关于;
	private Group gp_关于;
	private ActorImage cha__关于;
	private ActorImage aboutDetails;
	private ActorImage mengBan_帮助;
	public Group gp_帮助;
	private ActorImage help_详细;
	boolean yinYue_音乐开关;
	//商店相关
	private Group gp_shop;
	private ActorImage shutShop;//关闭按钮
	private ActorImage shopDetail;//详细信息
	private ActorImage[] buyButton;//购买按钮
	private ActorShapeSprite mengBan;//遮罩
	/**
	 * Row i gives the position of buyButton[i]; there must be exactly as many rows as the six
	 * buttons created in initShop.
	 */
	private int buyButtonPosXY[][]={{293,223},{293,282},{293,347},
			{293,412},{293,476},{293,540}};//购买按钮

	/**
	 * Each call builds a fresh shop group: a grey 480x800 backdrop at half alpha, the detail
	 * image, a close button and six buy buttons, added at index 0 of the map layer. The close
	 * listener removes and clears the group, so the next shop press builds it again.
	 */
	private void initShop() {
		gp_shop=new Group();
		buyButton=new ActorImage[6];
		mengBan=new ActorShapeSprite();
		mengBan.createRectangle(true, 0, 0, 480, 800);
		mengBan.setColor(Color.GRAY);
		mengBan.setAlpha(0.5f);
		gp_shop.addActor(mengBan);
		//详细信息
		shopDetail=new ActorImage(75);
		shopDetail.setPosition(56, 152);
		gp_shop.addActor(shopDetail);
		
		//关闭按钮
		shutShop=new ActorImage(7);
		shutShop.setPosition(377, 177);
		gp_shop.addActor(shutShop);
		
		//购买按钮
		for(int i=0;i<buyButton.length;i++){
			buyButton[i]=new ActorImage(63);
			buyButton[i].setPosition(buyButtonPosXY[i][0], buyButtonPosXY[i][1]);
			gp_shop.addActor(buyButton[i]);
		}
		GameStage.addActorByLayIndex(gp_shop, 0, GameLayer.map);
		
		//关闭商店
		shutShop.setOrigin(shutShop.getWidth()/2,shutShop.getHeight()/2);
		// touchDown returns true because scene2d only sends touchUp to a listener whose touchDown
		// returned true; without it, the release action would never run.
		shutShop.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				shutShop.setScale(1.2f);
				MyGameCanvas.gs_声音.playSound(1);
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				shutShop.setScale(1f);
				GameStage.removeActor(gp_shop);
				gp_shop.clear();
				
			}});
		//购买
		for(int i=0;i<buyButton.length;i++){
			// This copy gives each anonymous listener its own button index, because the loop
			// variable itself cannot be captured.
			final int id=i;
			buyButton[i].setOrigin(buyButton[i].getWidth()/2,buyButton[i].getHeight()/2);
			buyButton[i].addListener(new InputListener(){
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					buyButton[id].setScale(1.2f);
					MyGameCanvas.gs_声音.playSound(1);
					return true;
				}
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					buyButton[id].setScale(1f);
					// Button n sends message n, for n from 0 to 5.
					switch(id){
					case 0:
						GameMain.myMessage.sendSMS(0);
						break;
					case 1:
						GameMain.myMessage.sendSMS(1);
						break;
					case 2:
						GameMain.myMessage.sendSMS(2);
						break;
					case 3:
						GameMain.myMessage.sendSMS(3);
						break;
					case 4:
						GameMain.myMessage.sendSMS(4);
						break;
					case 5:
						GameMain.myMessage.sendSMS(5);
						break;
					}
				}});
		}
	}

	@Override
	public void dispose() {
		
	}

	/**
	 * Starts music 0, then places the background at layer index 0 and the buttons at index 1 of
	 * the bottom layer before attaching listeners. The five-argument ActorImage constructors take
	 * position and layer directly; the one-argument ones are positioned and then added with
	 * GameStage.addActorByLayIndex.
	 */
	@Override
	public void init() {
		MyGameCanvas.gs_声音.playMusic(0);
		//背景图片
		openBGImage=new ActorImage(11,0,0, 0, GameLayer.bottom);
		
		//关于按钮
		aboutButton=new ActorImage(0);
		aboutButton.setPosition(9, 731);
		GameStage.addActorByLayIndex(aboutButton,1,GameLayer.bottom);
		
		//商店按钮
		shopButton=new ActorImage(6);
		shopButton.setPosition(0, 247);
		GameStage.addActorByLayIndex(shopButton,1,GameLayer.bottom);
		//帮助按钮
		helpButton=new ActorImage(4);
		helpButton.setPosition(9, 651);
		GameStage.addActorByLayIndex(helpButton,1,GameLayer.bottom);
		//声音按钮
		soundButton=new ActorImage(8);
		soundButton.setPosition(414, 649);
		GameStage.addActorByLayIndex(soundButton,1,GameLayer.bottom);
		//静音按钮
		soundShut=new ActorImage(9);
		// The mute image sits in exactly the same spot as the sound button; only one of them is
		// visible at a time.
		soundShut.setPosition(414, 649);
		GameStage.addActorByLayIndex(soundShut,1,GameLayer.bottom);
		moreGame=new ActorImage(2,414,731, 1, GameLayer.bottom);
		// Shows the image that matches the current music state and turns off touch on the hidden
		// one.
		if(MyGameCanvas.gs_声音.isMusicOpen){
			soundButton.setVisible(true);
			soundShut.setVisible(false);
			soundShut.setTouchable(Touchable.disabled);
		}else{
			soundButton.setVisible(false);
			soundShut.setVisible(true);
			soundButton.setTouchable(Touchable.disabled);
		}
		//开始按钮
		startButton=new ActorImage(10);
		startButton.setPosition(144, 688);
		GameStage.addActorByLayIndex(startButton,1,GameLayer.bottom);

		touchArea_声音=new ActorShapeSprite();
		touchArea_声音.createRectangle(true, 414, 649, 65, 65);
		touchArea_声音.setColor(0, 0, 0, 0);
		GameStage.addActorToMyStage(GameLayer.top, touchArea_声音);
		//退出按钮
		exit=new ActorImage(7,424, 0, 1, GameLayer.bottom);
		// Setting the origin to the centre makes the 1.2 scale grow evenly around the middle of
		// the button; the other buttons do the same.
		exit.setOrigin(exit.getWidth()/2,exit.getHeight()/2);
		exit.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				exit.setScale(1.2f);
				MyGameCanvas.gs_声音.playSound(1);
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				exit.setScale(1f);
				GameMain.myMessage.exit();
				
			}});
		//开始
		startButton.addListener(new InputListener(){

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Unlike the other buttons, the origin is set inside touchDown rather than
				// beforehand.
				startButton.setOrigin(startButton.getWidth()/2, startButton.getHeight()/2);
				startButton.setScale(1.2f);
				MyGameCanvas.gs_声音.playSound(1);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				MyGameCanvas.myGameCanvas.setST(2);
				startButton.setScale(1f);
			}});
		//开启商店
		shopButton.setOrigin(shopButton.getWidth()/2,shopButton.getHeight()/2);
		shopButton.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				shopButton.setScale(1.2f);
				MyGameCanvas.gs_声音.playSound(1);
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				shopButton.setScale(1f);
				// Each release builds a new shop overlay through initShop.
				initShop();
			}});
		//关于
		aboutButton.setOrigin(aboutButton.getWidth()/2,aboutButton.getHeight()/2);
		aboutButton.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				aboutButton.setScale(1.2f);
				MyGameCanvas.gs_声音.playSound(1);
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				aboutButton.setScale(1f);
				initAbout();
			}});
		helpButton.setOrigin(helpButton.getWidth()/2,helpButton.getHeight()/2);
		helpButton.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				helpButton.setScale(1.2f);
				MyGameCanvas.gs_声音.playSound(1);
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				helpButton.setScale(1f);
				initHelp();
			}});

		// Only soundButton gets a centred origin, and only soundButton is scaled by the touch
		// area, even while soundShut is the image showing.
		soundButton.setOrigin(soundButton.getWidth()/2,soundButton.getHeight()/2);
		touchArea_声音.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				soundButton.setScale(1.2f);
				MyGameCanvas.gs_声音.playSound(1);
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				soundButton.setScale(1f);
				// The toggle goes by isMusicOpen. Closing stops music 0 and clears both the music
				// and sound flags. Opening sets both flags and restarts music 0. Either way the
				// visible image is swapped afterwards.
				if(MyGameCanvas.gs_声音.isMusicOpen){
					MyGameCanvas.gs_声音.closeMusic(0);
					soundButton.setVisible(false);
					soundShut.setVisible(true);
					MyGameCanvas.gs_声音.isMusicOpen=false;
					MyGameCanvas.gs_声音.isSoundOpen=false;
				}else{
					System.err.println("\u8fdb\u6765\u4e86\uff1f\uff1f\uff1f\uff1f\uff1f\uff1f\uff1f\uff1f\uff1f\uff1f\uff1f\uff1f\uff1f");
					MyGameCanvas.gs_声音.isMusicOpen=true;
					MyGameCanvas.gs_声音.isSoundOpen=true;
					MyGameCanvas.gs_声音.playMusic(0);
					soundButton.setVisible(true);
					soundShut.setVisible(false);
				}
			}});
		moreGame.setOrigin(moreGame.getWidth()/2,moreGame.getHeight()/2);
		moreGame.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				moreGame.setScale(1.2f);
				MyGameCanvas.gs_声音.playSound(1);
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				moreGame.setScale(1f);
				GameMain.myMessage.toMore();
			}});
	}

	/**
	 * Builds an overlay of backdrop image 5, detail image 1 and close button 7, added at index 3
	 * of the sprite layer. Closing removes the group from the stage and clears it.
	 */
	protected void initAbout() {
		gp_关于=new Group();
		mengBan_关于=new ActorImage(5);
		mengBan_关于.setPosition(0, 0);
		gp_关于.addActor(mengBan_关于);
		
		aboutDetails=new ActorImage(1);
		aboutDetails.setPosition(25, 250);
		gp_关于.addActor(aboutDetails);
		
		cha__关于=new ActorImage(7);
		cha__关于.setPosition(428, 260);
		gp_关于.addActor(cha__关于);
		
		GameStage.addActorByLayIndex(gp_关于, 3, GameLayer.sprite);
		
		//事件绑定
		cha__关于.setOrigin(cha__关于.getWidth()/2,cha__关于.getHeight()/2);
		cha__关于.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				cha__关于.setScale(1.2f);
				MyGameCanvas.gs_声音.playSound(1);
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				cha__关于.setScale(1f);
				GameStage.removeActor(gp_关于);
				gp_关于.clear();
			}});
	}
	/**
	 * Uses the same layout as initAbout but with detail image 3. It reuses the cha__关于 field for
	 * its own close button, so that field holds whichever overlay's button was built last. This
	 * close button plays no sound on touchDown.
	 */
	public void initHelp() {
		gp_帮助=new Group();
		mengBan_帮助=new ActorImage(5);
		mengBan_帮助.setPosition(0, 0);
		gp_帮助.addActor(mengBan_帮助);
		
		help_详细=new ActorImage(3);
		help_详细.setPosition(25, 250);
		gp_帮助.addActor(help_详细);
		
		cha__关于=new ActorImage(7);
		cha__关于.setPosition(428, 260);
		gp_帮助.addActor(cha__关于);
		
		GameStage.addActorByLayIndex(gp_帮助, 3, GameLayer.sprite);
		
		//事件绑定
		cha__关于.setOrigin(cha__关于.getWidth()/2,cha__关于.getHeight()/2);
		cha__关于.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				cha__关于.setScale(1.2f);
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				cha__关于.setScale(1f);
				GameStage.removeActor(gp_帮助);
				gp_帮助.clear();
			}});
		
	}
	/**
	 * There is no per-frame work; everything on this screen is driven by the listeners set up in
	 * init and the overlay builders.
	 */
	@Override
	public void run() {
		
	}



}
