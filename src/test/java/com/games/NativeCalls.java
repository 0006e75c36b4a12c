/*
 * Robolectric shadows that replace the native callbacks of PlayServises, mlUnityAds, FBHelper,
 * FIRDatabaseHelper and InApps with methods that append a readable string to one shared list. A
 * test enables only the shadows it needs through @Config(shadows = ...) and then asserts on the
 * list in order; for example, enableIap 1 with steps "4" is recorded as "onConfiggame(1,4)".
 */
package com.games;

import com.games.cpp.InApps;
import com.games.cpp.PlayServises;
import com.games.cpp.mlUnityAds;
import com.games.helper.fb.FBHelper;
import com.games.helper.fir.FIRDatabaseHelper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/** Shadows that play the native game: each records what the Java side told it. */
public class NativeCalls {
	/**
	 * Static and never cleared here; each test clears it itself, otherwise entries from earlier
	 * tests remain.
	 */
	public static final List<String> calls = new ArrayList<>();

	/**
	 * Only the listed methods are replaced; other PlayServises methods run as written.
	 */
	@Implements(PlayServises.class)
	public static class Play {
		@Implementation protected void playConnected() { calls.add("playConnected"); }
		@Implementation protected void playConnectionSuspended() { calls.add("playConnectionSuspended"); }
		@Implementation protected void playConnectFailed() { calls.add("playConnectFailed"); }
		@Implementation protected void activityConnectionSuspended() { calls.add("activityConnectionSuspended"); }
		@Implementation protected void activityConnectionFailed() { calls.add("activityConnectionFailed"); }
	}

	@Implements(mlUnityAds.class)
	public static class Ads {
		@Implementation protected void videoFetch(boolean isReady) { calls.add("videoFetch(" + isReady + ")"); }
		@Implementation protected void videoStart() { calls.add("videoStart"); }
		@Implementation protected void videoFinish() { calls.add("videoFinish"); }
	}

	@Implements(FBHelper.class)
	public static class Fb {
		/**
		 * Fields are joined with commas and no escaping, so an empty value leaves nothing between
		 * them; a failed login is recorded as "onLogin(0,,,,)".
		 */
		@Implementation protected void onLogin(int state, String id, String token, String name, String email) {
			calls.add("onLogin(" + state + "," + id + "," + token + "," + name + "," + email + ")");
		}
		@Implementation protected void onGameinvite(String list) { calls.add("onGameinvite(" + list + ")"); }
		@Implementation protected void onGameChallenge(String list) { calls.add("onGameChallenge(" + list + ")"); }
		@Implementation protected void onLike(boolean isLike) { calls.add("onLike(" + isLike + ")"); }
	}

	@Implements(FIRDatabaseHelper.class)
	public static class Config {
		@Implementation protected void onConfiggame(int enableIap, String steps) {
			calls.add("onConfiggame(" + enableIap + "," + steps + ")");
		}
	}

	@Implements(InApps.class)
	public static class Billing {
		/**
		 * setL is static, so its shadow method is static too; Robolectric matches shadow methods
		 * by signature.
		 */
		@Implementation protected static void setL(String key) { calls.add("setL(" + key + ")"); }
	}
}
