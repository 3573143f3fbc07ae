package cn.cmgame.billing.api;

import android.app.Activity;

/**
 * Stand-in for the carrier billing SDK, which cannot be had here. It answers unpaid: every
 * purchase is called back as failed and no item is activated. Only a test's own call to
 * setPaid(true) makes it answer paid.
 */
public class GameInterface {
	/** Result codes of IPayCallback.onResult. */
	public static final int RESULT_PAID = 1, RESULT_FAILED = 2;
	private static boolean paid;

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	/** For tests only. */
	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	public static void initializeApp(Activity activity) {
	}

	public static void doBilling(Activity activity, boolean useSms, boolean isRepeated, String billingIndex,
			String cpParam, IPayCallback callback) {
		callback.onResult(paid ? RESULT_PAID : RESULT_FAILED, billingIndex, null);
	}

	public static boolean getActivateFlag(String billingIndex) {
		return paid;
	}

	public static void viewMoreGames(Activity activity) {
		System.out.println("More games is a carrier service, not available here.");
	}
}
