// Stand-in for Facebook's like state of one object: a toggle tells the app by a local broadcast.
package com.facebook.share.internal;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.facebook.FacebookException;
import com.facebook.share.widget.LikeView;

import java.util.HashMap;
import java.util.Map;

public class LikeActionController {
	public static final String ACTION_LIKE_ACTION_CONTROLLER_UPDATED = "com.facebook.sdk.LikeActionController.UPDATED";
	public static final String ACTION_LIKE_ACTION_CONTROLLER_DID_ERROR = "com.facebook.sdk.LikeActionController.DID_ERROR";
	public static final String ACTION_LIKE_ACTION_CONTROLLER_DID_RESET = "com.facebook.sdk.LikeActionController.DID_RESET";
	public static final String ACTION_OBJECT_ID_KEY = "com.facebook.sdk.LikeActionController.OBJECT_ID";
	private static final Map<String, LikeActionController> controllers = new HashMap<>();
	private final String objectId;
	private boolean liked;

	public interface CreationCallback {
		void onComplete(LikeActionController likeActionController, FacebookException error);
	}

	private LikeActionController(String objectId) {
		this.objectId = objectId;
	}

	public static void getControllerForObjectId(String objectId, LikeView.ObjectType objectType,
			CreationCallback callback) {
		LikeActionController controller = controllers.get(objectId);
		if (controller == null) {
			controller = new LikeActionController(objectId);
			controllers.put(objectId, controller);
		}
		// Calls back at once with an error that is always null; the SDK's controller may call back
		// later.
		callback.onComplete(controller, null);
	}

	public boolean isObjectLiked() {
		return liked;
	}

	/**
	 * Flips only a local flag; the SDK's controller also publishes the like to Facebook.
	 */
	public void toggleLike(Context context) {
		liked = !liked;
		LocalBroadcastManager.getInstance(context).sendBroadcast(
				new Intent(ACTION_LIKE_ACTION_CONTROLLER_UPDATED).putExtra(ACTION_OBJECT_ID_KEY, objectId));
	}
}
