/*
 * Game entry point that sets up a 480 by 800 logical stage and shows MyGameCanvas. Each render()
 * call draws the current screen, then the stage. It then applies any pending screen change and
 * sleeps to hold frames near 33 ms.
 */
package com.belreno.GameEntry;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.belreno.GameLogic.MyGameCanvas;
import com.belreno.MyMessage.MyMessage;
import com.belreno.pak.GameConstant;
import com.belreno.util.GameStage;
import com.ralmenix.tools.PolygonHit;

public class GameMain extends Game implements GameConstant
{

	public static GameMain me;
	public static MyMessage myMessage;
	public static float sceenWidth;// 游戏界面宽度
	public static float sceenHeight;// 游戏屏幕高度
	private static Screen nextScreen;// 下一个游戏屏幕
	public static Screen lastScreen;// 上一个游戏屏幕

	public static void toScreen(Screen screen) {
		GameStage.getStage().getRoot();
	}

	public static void toScreen(final Screen screen, Screen last) {
		if (null == screen) {
			System.out.println("screen==null");
			return;
		} else {
			lastScreen = last;
		}
	}

	/** 游戏逻辑类 */
	MyGameCanvas myGameCanvas = new MyGameCanvas();

	@Override
	public void create () {
		// Real window size in pixels, kept apart from the 480 by 800 stage size.
		sceenWidth=Gdx.graphics.getWidth();
		sceenHeight=Gdx.graphics.getHeight();
		GameStage.init(480, 800);
		setScreen(myGameCanvas);
		PolygonHit.setShowRect(false);
	}

	Long beginTime;
	Long timeDiff;
	int sleepTime = 33;// 每帧毫秒数

	@Override
	public void render () {
		beginTime = System.currentTimeMillis();
		super.render();
		GameStage.render();
		// 如果需要切换屏幕就在执行动画之后进行切换
		if (nextScreen != null) {
			setScreen(nextScreen);
			nextScreen = null;
		}
		// A 20 ms frame sleeps for 13 ms; a frame of 33 ms or more does not sleep.
		try {
			timeDiff = System.currentTimeMillis() - beginTime;
			int diff = (int) (sleepTime - timeDiff);
			if (timeDiff < sleepTime) {
				Thread.sleep(diff);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
