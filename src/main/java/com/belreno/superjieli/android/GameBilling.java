package com.belreno.superjieli.android;

import android.app.Activity;

import cn.cmgame.billing.api.GameInterface;

import com.belreno.GameLogic.GameEngine;
import com.belreno.GameLogic.MyGameCanvas;

/**
 * Static billing bridge to GameInterface; only one purchase may be in flight because the pending
 * item index is one shared field.
 */
public class GameBilling {
	/**
	 * Item of the purchase in flight. The result callback reads it, so a second purchase
	 * overwrites the first.
	 */
	static int BillingIndex;
	/**
	 * Index into this array is the purchase id; index out of 0..7 throws before billing starts.
	 */
	public static final String[] Billing = { "001", "002", "003", "004","005","006","007","008"};
	/** Potions that each purchase id buys, as MyMessage names them (Billing_5个药 to Billing_108个药). */
	static final int[] POTIONS = { 5, 15, 35, 60, 80, 108 };
	
	public static void initBilling(Activity activity) {// 初始化数据
		GameInterface.initializeApp(activity);
	}
	/**
	 * One shared callback serves every purchase. The billingIndex string it receives is passed on,
	 * but the reward is not chosen from it.
	 */
	static GameInterface.IPayCallback billingCallback = new GameInterface.IPayCallback() {
		/**
		 * 购买返回结果，所有购买结果通知都在这个方法里 结果情况见resultCode :
		 */

//		result值		result的含义
//		1			计费成功
//		2			计费失败
//		其它		取消计费

		@Override
		public void onResult(int resultCode, String billingIndex, Object obj) {
			
			// Only 1 grants items; 2 is failure and any other code counts as cancel.
			switch (resultCode) {
			case 1:
				onBillingSuccess(billingIndex);
				break;
			case 2:
				onBillingFail(billingIndex);
				break;
			default:
				onUserOperCancel(billingIndex);
				break;
			}
		}
	};


	public static void setBilling(int index, boolean isSingle,
			boolean ifUseSmsInCaseOfNoNetWork) {
		// Must be set before doBilling, since the callback resolves the reward from this field,
		// not from the returned code string.
		BillingIndex = index;
		GameInterface.doBilling(AndroidLauncher.me, ifUseSmsInCaseOfNoNetWork, isSingle, Billing[index], null, billingCallback);
	}
	public static boolean isBilling(int index){
		return GameInterface.getActivateFlag(Billing[index]);
	}
	public static void onBillingSuccess(String billingIndex) {
		// Reads the stored index, so a second setBilling before the first result arrives
		// rewards the later item.
		if (BillingIndex < POTIONS.length) {
			// Billing has ids 0..7 but POTIONS has only six entries, so a success for id 6 or 7
			// adds no potions.
			GameEngine.xuePingNum += POTIONS[BillingIndex];
			// The count is written then flushed so the grant survives a restart.
			MyGameCanvas.saveData.putInteger("血瓶数", GameEngine.xuePingNum);
			MyGameCanvas.saveData.flush();
		}
	}

	public static void onBillingFail(String billingIndex) {
		switch (BillingIndex) {
		case 0:
			break;
		case 1:
			break;
		case 2:
			break;
		default:
			break;
		}
	}

	public static void onUserOperCancel(String billingIndex) {
		switch (BillingIndex) {
		case 0:
			break;
		case 1:
			break;
		case 2:
			break;
		default:
			break;
		}

	}
	public static void MoreGame() {
	    // Opens the view on the launcher activity, so AndroidLauncher.me must already be set.
	    GameInterface.viewMoreGames(AndroidLauncher.me);
	}
}
