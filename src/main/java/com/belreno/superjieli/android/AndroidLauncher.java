/*
 * Starts the game on Android. onCreate records the activity and registers it as GameMain's message
 * host, then initialises billing, all before initialize creates GameMain, so the game finds its
 * host set from the start. Billing checks and purchases, and more games, go to GameBilling. exit
 * closes the activity, and the music query reads the game's own sound setting.
 */
package com.belreno.superjieli.android;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.belreno.GameEntry.GameMain;
import com.belreno.GameLogic.MyGameCanvas;
import com.belreno.MyMessage.MyMessage;

/**
 * The Android start: runs GameMain and answers its messages with the billing bridge.
 */
public class AndroidLauncher extends AndroidApplication implements MyMessage {
	public static AndroidLauncher me;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The static reference and GameMain.myMessage must be set before initialize, which starts
		// the game that calls back through them.
		me = this;
		GameMain.myMessage = this;
		smsInit();
		initialize(new GameMain(), new AndroidApplicationConfiguration());
	}

	@Override
	public void smsInit() {
		GameBilling.initBilling(this);
	}

	@Override
	public boolean isBilling(int mId) {
		return GameBilling.isBilling(mId);
	}

	@Override
	public void sendSMS(int mId) {
		GameBilling.setBilling(mId, true, true);
	}

	@Override
	public void addSmsDialog(int mId, boolean isContinue, boolean isRestart) {
		// Shows no dialog here: the request goes straight to sendSMS, which asks GameBilling to
		// bill mId with both options set.
		sendSMS(mId);
	}

	@Override
	public void exit() {
		finish();
	}

	@Override
	public void toMore() {
		GameBilling.MoreGame();
	}

	@Override
	public boolean isMusicEnabled() {
		return MyGameCanvas.gs_声音.isMusicOpen;
	}
}
