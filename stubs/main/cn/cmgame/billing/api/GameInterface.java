// Stand-in for the carrier billing SDK's GameInterface, which cannot be had here: it bills nothing
// (every payment answers unpaid) and shows plain dialogs for exit and more games.
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class GameInterface {
	private static final int PAY_FAILED = 2;

	private static int payResult = PAY_FAILED;
	private static boolean musicEnabled = true;

	public interface IPayCallback {
		public void onResult(int resultCode, String billingIndex, Object obj);
	}

	public interface GameExitCallback {
		public void onConfirmExit();

		public void onCancelExit();
	}

	public static void initializeApp(Activity activity) {
	}

	public static void doBilling(Context context, boolean useSms, boolean repeated, String billingIndex,
			String cpparam, IPayCallback callback) {
		callback.onResult(payResult, billingIndex, null);
	}

	public static void exit(Context context, final GameExitCallback callback) {
		new AlertDialog.Builder(context).setMessage("Exit the game?")
				.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.onConfirmExit();
					}
				}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.onCancelExit();
					}
				}).show();
	}

	public static void viewMoreGames(Context context) {
		new AlertDialog.Builder(context).setTitle("More games").setMessage("No more games here.")
				.setPositiveButton("OK", null).show();
	}

	public static boolean isMusicEnabled() {
		return musicEnabled;
	}
}
