/*
 * Compares each broadcast's object-id extra with the id given at construction, so one receiver
 * serves one like object. Only on a match does it read the liked state and pass it to
 * FBHelper.javaOnlike.
 */
package com.games.helper.fb;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.facebook.share.internal.LikeActionController;

/**
 * Hears the like controller's broadcasts for one object and reports its like state to native code.
 */
public class LikeButtonFbReceiver extends BroadcastReceiver {
  private final String objectId;
  private final LikeActionController controller;

  public LikeButtonFbReceiver(String objectId, LikeActionController controller) {
    this.objectId = objectId;
    this.controller = controller;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // Calling equals on objectId means a broadcast that lacks the extra gives null and simply does
    // not match.
    if (objectId.equals(intent.getStringExtra(LikeActionController.ACTION_OBJECT_ID_KEY))) {
      // The state is read from the controller at receive time, not from the intent; FBHelperTest
      // shows a click ending as onLike(true).
      FBHelper.getInstance().javaOnlike(controller.isObjectLiked());
    }
  }
}
