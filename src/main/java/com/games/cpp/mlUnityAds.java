/*
 * Wraps Unity Ads in a lazily created singleton and reports ad events to native code. show() plays
 * an ad when one is ready and otherwise reports videoFetch(false). onVideoCompleted marks the view
 * as finished, and onHide then reports videoFinish only if the view finished and the type passed
 * to show was 1.
 */
package com.games.cpp;

import android.app.Activity;

import com.unity3d.ads.android.IUnityAdsListener;
import com.unity3d.ads.android.UnityAds;

public class mlUnityAds implements IUnityAdsListener {

  private static mlUnityAds me = null;
  private static Activity app;
  private static boolean isShowOk = false;
  private static int mTypeShow = 0;

  /**
   * Runs once, because getInstance creates the object only while me is null; it initializes the
   * SDK with the given activity.
   */
  private mlUnityAds(Activity activity){
    me = this;
    app = activity;
    UnityAds.init(app, "YOUR_UNITY_GAME_ID", this);
    UnityAds.changeActivity(app);
    UnityAds.setDebugMode(false);
    UnityAds.setTestMode(false);
  }

  public static mlUnityAds getInstance(Activity activity){
    if (me == null)
      me = new mlUnityAds(activity);

    return me;
  }

  /**
   * Points the SDK back at the stored activity; before getInstance it does nothing.
   */
  public static void onResume(){
    if (me != null){
      UnityAds.changeActivity(app);
    }
  }

  public static void show(int type) {
    if (me != null) {
      if (UnityAds.canShow()) {
        mTypeShow = type;
        isShowOk = false;
        UnityAds.show();
      } else {
        me.videoFetch(false);
      }
    }
  }

  @Override public void onFetchCompleted() {
    videoFetch(true);
  }

  @Override public void onFetchFailed() {
    videoFetch(false);
  }

  @Override
  public void onHide() {
    if (isShowOk) {
      if (mTypeShow == 1) {
        // Reset so a later hide without a completed video does not report the finish again.
        isShowOk = false;
        videoFinish();
      }
    }
  }

  @Override
  public void onShow() {
   videoStart();
  }

  @Override
  public void onVideoCompleted(String s, boolean b) {
    isShowOk = true;
  }

  @Override public void onVideoStarted() {
  }

  public native void videoFetch(boolean isReady);

  public native void videoStart();

  public native void videoFinish();
}
