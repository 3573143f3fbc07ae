/*
 * Declares billing item ids 0 to 5 and the SMS, dialog, exit, more-games and music-setting calls
 * that a platform layer supplies to the game.
 */
package com.belreno.MyMessage;

public interface MyMessage {

	public static final int Billing_5个药 = 0;
	public static final int Billing_15个药 = 1;
	public static final int Billing_35个药 = 2;
	public static final int Billing_60个药 = 3;
	public static final int Billing_80个药 = 4;
	public static final int Billing_108个药=5;

	public void smsInit();

	public boolean isBilling(int mId);

	public void sendSMS(int mId);
	public void addSmsDialog(int mId,boolean isContinue,boolean isRestart);	
	public void exit();
	public void toMore();
	public boolean isMusicEnabled();
}
