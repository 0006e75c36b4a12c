// Stand-in for Google's sign-in helper of the Play Games samples: starts a failure's resolution,
// or shows an error dialog.
package com.google.games.lib.basegameutils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.IntentSender;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

public class BaseGameUtils {

	public static boolean resolveConnectionFailure(Activity activity, GoogleApiClient client,
			ConnectionResult result, int requestCode, String fallbackErrorMessage) {
		if (result.hasResolution()) {
			try {
				activity.startIntentSenderForResult(result.getResolution().getIntentSender(),
						requestCode, null, 0, 0, 0);
				return true;
			} catch (IntentSender.SendIntentException e) {
				client.connect();
				return false;
			}
		}
		showAlert(activity, fallbackErrorMessage);
		return false;
	}

	/**
	 * Ignores errorDescription and actResp's meaning; the samples' helper picks its message by
	 * actResp, using errorDescription for the general case.
	 */
	public static void showActivityResultError(Activity activity, int requestCode, int actResp,
			int errorDescription) {
		showAlert(activity, "Sign-in failed (request " + requestCode + ", result " + actResp + ")");
	}

	private static void showAlert(Activity activity, String message) {
		new AlertDialog.Builder(activity).setMessage(message)
				.setNeutralButton(android.R.string.ok, null).create().show();
	}
}
