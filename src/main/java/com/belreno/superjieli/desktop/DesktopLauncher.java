/*
 * Starts the game on the desktop in a fixed 480x800 window. It hands GameMain a message host whose
 * billing and more-games calls only print a notice, because those are phone services. Exit goes to
 * the libGDX application, and the music query reads the game's sound setting.
 */
package com.belreno.superjieli.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.belreno.GameEntry.GameMain;
import com.belreno.GameLogic.MyGameCanvas;
import com.belreno.MyMessage.MyMessage;

/**
 * The desktop start: runs GameMain in a 480x800 window. SMS billing and more games are phone
 * services, so here they only say so.
 */
public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		// 480x800 matches the stage's fixed space, so one window pixel is one stage unit.
		config.setWindowedMode(480, 800);
		config.setResizable(false);
		// The host must be set before the Lwjgl3Application constructor, which runs the game loop
		// and does not return until the window closes.
		GameMain.myMessage = new MyMessage() {
			@Override
			public void smsInit() {
			}

			@Override
			public boolean isBilling(int mId) {
				// Reports every item as unbought, so nothing bought is ever unlocked on the
				// desktop.
				return false;
			}

			@Override
			public void sendSMS(int mId) {
				System.out.println("Billing " + mId + " is an SMS service of the phone, not available here.");
			}

			@Override
			public void addSmsDialog(int mId, boolean isContinue, boolean isRestart) {
				// As on Android, no dialog is shown; the request becomes a plain sendSMS notice.
				sendSMS(mId);
			}

			@Override
			public void exit() {
				Gdx.app.exit();
			}

			@Override
			public void toMore() {
				System.out.println("More games is a service of the phone, not available here.");
			}

			@Override
			public boolean isMusicEnabled() {
				return MyGameCanvas.gs_声音.isMusicOpen;
			}
		};
		new Lwjgl3Application(new GameMain(), config);
	}
}
