// Stand-in for the Unity Ads service: fetches an ad at init and after each show, and plays it
// through the listener.
package com.unity3d.ads.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class UnityAds {
	private static IUnityAdsListener listener;
	private static Activity activity;
	private static boolean adReady;

	public static void init(Activity act, String gameId, IUnityAdsListener adsListener) {
		activity = act;
		listener = adsListener;
		fetch();
	}

	private static void fetch() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				adReady = true;
				listener.onFetchCompleted();
			}
		});
	}

	public static void changeActivity(Activity act) {
		activity = act;
	}

	public static void setDebugMode(boolean debug) {
	}

	public static void setTestMode(boolean test) {
	}

	public static boolean canShow() {
		return adReady && activity != null;
	}

	/**
	 * Runs the whole show synchronously and never skipped; real Unity Ads plays the video and
	 * calls back over time.
	 */
	public static boolean show() {
		if (!canShow())
			return false;
		adReady = false;
		listener.onShow();
		listener.onVideoStarted();
		listener.onVideoCompleted("rewardedVideo", false);
		listener.onHide();
		fetch();
		return true;
	}
}
