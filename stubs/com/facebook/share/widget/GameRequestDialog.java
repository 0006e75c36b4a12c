// Stand-in for Facebook's game request dialog: starts the Facebook request screen, whose OK answer
// carries the recipients (extra request_recipients) back through the CallbackManager.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.model.GameRequestContent;

import java.util.List;

public class GameRequestDialog {
	public static final String ACTION_GAME_REQUEST = "com.facebook.GAME_REQUEST";
	public static final int REQUEST_CODE = 64207;
	private final Activity activity;

	public GameRequestDialog(Activity activity) {
		this.activity = activity;
	}

	public boolean canShow(GameRequestContent content) {
		return content != null && content.getMessage() != null;
	}

	/**
	 * Casts directly, so another manager throws ClassCastException; the SDK's dialog checks the
	 * type and throws FacebookException.
	 */
	public void registerCallback(CallbackManager callbackManager, final FacebookCallback<Result> callback) {
		((CallbackManager.Impl) callbackManager).registerCallback(REQUEST_CODE, new CallbackManager.Callback() {
			public boolean onActivityResult(int resultCode, Intent data) {
				List<String> recipients = data == null ? null : data.getStringArrayListExtra("request_recipients");
				if (resultCode != Activity.RESULT_OK)
					callback.onCancel();
				else if (recipients == null)
					callback.onError(new FacebookException("request answer without recipients"));
				else
					callback.onSuccess(new Result(recipients));
				return true;
			}
		});
	}

	public void show(GameRequestContent content) {
		activity.startActivityForResult(new Intent(ACTION_GAME_REQUEST)
				.putExtra("message", content.getMessage())
				.putExtra("data", content.getData()), REQUEST_CODE);
	}

	/**
	 * Carries only the recipients; the SDK's Result also gives the request id through
	 * getRequestId.
	 */
	public static final class Result {
		private final List<String> recipients;

		Result(List<String> recipients) {
			this.recipients = recipients;
		}

		public List<String> getRequestRecipients() {
			return recipients;
		}
	}
}
