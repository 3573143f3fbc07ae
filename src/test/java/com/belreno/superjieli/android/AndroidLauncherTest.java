package com.belreno.superjieli.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.badlogic.gdx.backends.android.AndroidPreferences;
import com.belreno.GameLogic.GameEngine;
import com.belreno.GameLogic.MyGameCanvas;

import cn.cmgame.billing.api.GameInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {
	private AndroidLauncher launcher;

	@Before
	public void setUp() {
		// get() without create() gives the activity without running its lifecycle.
		launcher = Robolectric.buildActivity(AndroidLauncher.class).get();
		AndroidLauncher.me = launcher;
		// Each test starts from zero potions and saves through the "save" preferences it reads
		// back.
		MyGameCanvas.saveData = new AndroidPreferences(launcher.getSharedPreferences("save", Context.MODE_PRIVATE));
		GameEngine.xuePingNum = 0;
	}

	@After
	public void tearDown() {
		// The paid flag is a static of the stub, so it is reset lest a paid test leak into the
		// next.
		GameInterface.setPaid(false);
	}

	@Test
	public void anUnpaidPurchaseGrantsNothing() {
		launcher.sendSMS(0);
		assertEquals(0, GameEngine.xuePingNum);
		assertFalse(MyGameCanvas.saveData.contains("血瓶数"));
		assertFalse(launcher.isBilling(0));
	}

	@Test
	public void aPaidPurchaseGrantsItsPotionsAndSavesThem() {
		GameInterface.setPaid(true);
		// Potions per item id 0 to 5; each purchase adds to the count rather than replacing it.
		int[] potions = { 5, 15, 35, 60, 80, 108 };
		int total = 0;
		for (int id = 0; id < potions.length; id++) {
			launcher.sendSMS(id);
			total += potions[id];
			assertEquals(total, GameEngine.xuePingNum);
			// The default of -1 shows the count was really saved.
			assertEquals(total, launcher.getSharedPreferences("save", Context.MODE_PRIVATE).getInt("血瓶数", -1));
		}
	}

	@Test
	public void exitFinishesTheActivity() {
		launcher.exit();
		assertTrue(launcher.isFinishing());
	}
}
