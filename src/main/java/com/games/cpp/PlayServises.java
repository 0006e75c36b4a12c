/*
 * Bridges native game code to Google Play Games through one GoogleApiClient kept in static fields.
 * The constructor must run before any static method, because it stores the activity and the
 * listener instance those methods use. connect() builds the client on the UI thread and connects
 * at once only if onStart has already set mStarted; otherwise onStart connects later. Until the
 * client exists, the leaderboard, achievement and sign-in calls do nothing. A failed connection
 * may start one sign-in resolution at a time with RC_SIGN_IN, whose outcome returns through
 * onActivityResult, and each step is reported to native code.
 */
package com.games.cpp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.game.city.towerdefense.thuthanh.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.games.lib.basegameutils.BaseGameUtils;

public class PlayServises implements GoogleApiClient.ConnectionCallbacks,
		GoogleApiClient.OnConnectionFailedListener {

	/**
	 * Null until the runnable posted by connect() runs on the UI thread; every static method
	 * checks it first.
	 */
	private static GoogleApiClient mGoogleApiClient;
	/**
	 * True while a sign-in resolution is pending, so further failures return early instead of
	 * launching a second one.
	 */
	private boolean mResolvingConnectionFailure = false;
	/**
	 * Lets the first connection failure start sign-in without a click; onConnectionFailed clears
	 * it after that first attempt.
	 */
	private boolean mAutoStartSignInflow = true;
	private boolean mSignInClicked = false;
	/**
	 * True between onStart and onStop, so connect() and onConnected only connect while the
	 * activity is started.
	 */
	private static boolean mStarted = false;
	static private Activity app;
	/**
	 * Most recently constructed instance; static methods pass it as the client's listener and set
	 * its sign-in flag.
	 */
	private static PlayServises me ;
	private static final int RC_SIGN_IN = 9001;

	/**
	 * Overwrites the static app and me, so the newest instance receives all client callbacks.
	 */
	public PlayServises(Activity app) {
		me = this;
		this.app = app ;
	}

	private native void playConnected();

	private native void playConnectionSuspended();

	private native void playConnectFailed();

	private native void activityConnectionSuspended();

	private native void activityConnectionFailed();

	/**
	 * The null check runs on the caller's thread but the assignment happens later on the UI
	 * thread, so calls made in between still see no client.
	 */
	public static void connect() {
		if (mGoogleApiClient == null)
			app.runOnUiThread(new Runnable() {
				public void run() {
					mGoogleApiClient = new GoogleApiClient.Builder(app)
							.addConnectionCallbacks(me)
							.addOnConnectionFailedListener(me).addApi(Games.API)
							.addScope(Games.SCOPE_GAMES).build();
					// When the activity has not started yet, the connection is left to onStart.
					if (mStarted)
						mGoogleApiClient.connect();
				}
			});
	}

	/**
	 * The board id sent is read from the string resource R.string.LeaderBoardId.
	 */
	public static void leaderboardRecord(String LeaderBoardId, int scores) {
		if (mGoogleApiClient != null)
			Games.Leaderboards.submitScore(mGoogleApiClient,
					app.getString(R.string.LeaderBoardId), scores);
	}

	public static void leaderboardOpen(String LeaderBoardId) {
		if (mGoogleApiClient != null) {
			// Request code 5 reaches onActivityResult, which acts only on RC_SIGN_IN, so this
			// result is ignored there.
			app.startActivityForResult(Games.Leaderboards.getLeaderboardIntent(
					mGoogleApiClient, app.getString(R.string.LeaderBoardId)), 5);
		}
	}

	public static void achievementsUnlock(String ID) {
		if (mGoogleApiClient != null)
			Games.Achievements.unlock(mGoogleApiClient, ID);
	}

	public static void achievementsIncrement(String ID, int value) {
		if (mGoogleApiClient != null)
			Games.Achievements.increment(mGoogleApiClient, ID, value);
	}

	public static void achievementsOpen() {
		if (mGoogleApiClient != null)
			app.startActivityForResult(
					Games.Achievements.getAchievementsIntent(mGoogleApiClient),
					4);
	}

	/**
	 * Setting the flag before connecting lets the next onConnectionFailed start a sign-in
	 * resolution even after the automatic attempt has been used.
	 */
	public static void signInClicked() {
		if (mGoogleApiClient != null) {
			me.mSignInClicked = true;
			mGoogleApiClient.connect();

		}
	}

	public static void signOutclicked() {
		if (mGoogleApiClient != null) {
			me.mSignInClicked = false;
			Games.signOut(mGoogleApiClient);
		}
	}

	/**
	 * On the first failure with mAutoStartSignInflow still true, both flags clear,
	 * mResolvingConnectionFailure becomes true and BaseGameUtils tries to start a resolution. If
	 * it returns false, the flag is reset so a later failure can try again.
	 */
	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {
		if (mGoogleApiClient != null) {
			if (mResolvingConnectionFailure) {
				// already resolving
				return;
			}

			// if the sign-in button was clicked or if auto sign-in is enabled,
			// launch the sign-in flow
			if (mSignInClicked || mAutoStartSignInflow) {
				mAutoStartSignInflow = false;
				mSignInClicked = false;
				mResolvingConnectionFailure = true;

				// Attempt to resolve the connection failure using
				// BaseGameUtils.
				if (!BaseGameUtils.resolveConnectionFailure(app,
						mGoogleApiClient, connectionResult, RC_SIGN_IN,
						"OtherError")) {
					mResolvingConnectionFailure = false;
				}
			}
			// Runs for every failure that does not hit the early return, including one for which a
			// resolution has just been started.
			playConnectFailed();
		}
	}

	@Override
	public void onConnected(Bundle arg0) {
		if (mGoogleApiClient != null) {
			playConnected();
			if (mStarted)
				mGoogleApiClient.connect();
		}
	}

	/**
	 * Reconnects at once, then tells native code about the suspension.
	 */
	@Override
	public void onConnectionSuspended(int arg0) {
		if (mGoogleApiClient != null) {
			mGoogleApiClient.connect();
			playConnectionSuspended();
		}
	}

	/**
	 * Activity onStart and onStop are meant to call these two methods so the client connects and
	 * disconnects with the activity.
	 */
	public void onStart() {
		mStarted = true;
		if (mGoogleApiClient != null) {
			mGoogleApiClient.connect();
		}
	}

	public void onStop() {
		mStarted = false;
		if (mGoogleApiClient != null) {
			mGoogleApiClient.disconnect();
		}
	}

	/**
	 * Only RC_SIGN_IN is handled. Both flags are cleared, so after this, only a new signInClicked
	 * can start another resolution, because the automatic flow was already used.
	 */
	protected void onActivityResult(int requestCode, int responseCode,
			Intent intent) {
		if (mGoogleApiClient != null) {
			if (requestCode == RC_SIGN_IN) {
				mSignInClicked = false;
				mResolvingConnectionFailure = false;
				if (responseCode == GameActivity.RESULT_OK) {
					mGoogleApiClient.connect();
					activityConnectionSuspended();
				} else {
					BaseGameUtils.showActivityResultError(app, requestCode,
							responseCode, 0);
					activityConnectionFailed();
				}
			}
		}
	}

}
