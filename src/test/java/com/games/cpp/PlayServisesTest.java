/*
 * Tests the PlayServises helper through GameActivity's lifecycle. GoogleApiClient.signedIn decides
 * whether a connect succeeds, and Games keeps scores and achievements in static collections. Each
 * test starts from a cleared client and cleared collections. It then drives the connect, the
 * sign-in resolution answered through onActivityResult, the retry that only signInClicked starts,
 * the leaderboard and achievement calls, and the calls made before any client exists.
 */
package com.games.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.game.city.towerdefense.thuthanh.R;
import com.games.NativeCalls;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = NativeCalls.Play.class)
public class PlayServisesTest {

	@Before
	public void freshProcess() {
		// mGoogleApiClient is static in PlayServises and outlives an activity; clearing it by
		// reflection makes each test begin as if in a fresh process.
		ReflectionHelpers.setStaticField(PlayServises.class, "mGoogleApiClient", null);
		// The library's static sign-in flag and recorded scores and achievements also persist
		// across tests.
		GoogleApiClient.signedIn = false;
		Games.Leaderboards.scores.clear();
		Games.Achievements.unlocked.clear();
		NativeCalls.calls.clear();
	}

	private ActivityController<GameActivity> start() {
		return Robolectric.buildActivity(GameActivity.class).setup();
	}

	@Test
	public void signedInPlayerConnectsAndStopDisconnects() {
		GoogleApiClient.signedIn = true;
		ActivityController<GameActivity> game = start();
		assertEquals(Arrays.asList("playConnected"), NativeCalls.calls);

		// stop reaches PlayServises.onStop through GameActivity, which leaves the shared client
		// disconnected.
		game.pause().stop();
		GoogleApiClient client = ReflectionHelpers.getStaticField(PlayServises.class, "mGoogleApiClient");
		assertFalse(client.isConnected());
	}

	@Test
	public void signInResolutionAnsweredOkConnects() {
		GameActivity activity = start().get();
		// Without a signed-in player the connection fails with a resolution, started as an
		// IntentSender request with code 9001.
		assertEquals(9001, shadowOf(activity).getLastIntentSenderRequest().requestCode);
		assertEquals(Arrays.asList("playConnectFailed"), NativeCalls.calls);

		GoogleApiClient.signedIn = true;
		// Answering code 9001 with RESULT_OK reconnects; the recorded order is playConnected
		// followed by activityConnectionSuspended.
		activity.onActivityResult(9001, Activity.RESULT_OK, null);
		assertEquals(Arrays.asList("playConnectFailed", "playConnected", "activityConnectionSuspended"),
				NativeCalls.calls);
	}

	@Test
	public void cancelledSignInShowsErrorAndOnlyAClickRetries() {
		GameActivity activity = start().get();
		ShadowActivity.IntentSenderRequest first = shadowOf(activity).getLastIntentSenderRequest();
		// RESULT_CANCELED shows an error dialog and reports activityConnectionFailed.
		activity.onActivityResult(9001, Activity.RESULT_CANCELED, null);
		assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(NativeCalls.calls.contains("activityConnectionFailed"));

		// A later onStart must not start a new sign-in, so the last request is still the first
		// one; only signInClicked starts another.
		activity.onStart();
		assertEquals(first, shadowOf(activity).getLastIntentSenderRequest());
		PlayServises.signInClicked();
		// != compares identity: a new request object proves a new sign-in was started.
		assertTrue(first != shadowOf(activity).getLastIntentSenderRequest());
	}

	@Test
	public void leaderboardRecordsOnTheResourceBoardAndOpensIt() {
		GoogleApiClient.signedIn = true;
		GameActivity activity = start().get();
		// The board id comes from the LeaderBoardId resource; the id string passed to
		// leaderboardRecord and leaderboardOpen is not used, which is why the test passes
		// "ignored".
		String board = activity.getString(R.string.LeaderBoardId);

		PlayServises.leaderboardRecord("ignored", 1200);
		PlayServises.leaderboardOpen("ignored");
		assertEquals(Long.valueOf(1200), Games.Leaderboards.scores.get(board));
		ShadowActivity.IntentForResult screen = shadowOf(activity).getNextStartedActivityForResult();
		// The leaderboard screen is started for result with code 5; the achievements screen uses
		// code 4.
		assertEquals(5, screen.requestCode);
		assertEquals(board, screen.intent.getStringExtra(Games.LeaderboardsApi.EXTRA_LEADERBOARD_ID));
	}

	@Test
	public void achievementsAreRecordedAndOpened() {
		GoogleApiClient.signedIn = true;
		GameActivity activity = start().get();

		PlayServises.achievementsUnlock("first_tower");
		// Increments add up: 2 and then 3 give 5 steps for "waves".
		PlayServises.achievementsIncrement("waves", 2);
		PlayServises.achievementsIncrement("waves", 3);
		PlayServises.achievementsOpen();
		assertTrue(Games.Achievements.unlocked.contains("first_tower"));
		assertEquals(Integer.valueOf(5), Games.Achievements.steps.get("waves"));
		assertEquals(4, shadowOf(activity).getNextStartedActivityForResult().requestCode);
	}

	@Test
	public void nothingHappensBeforeConnect() {
		// No activity was built, so mGoogleApiClient is null; each call must return without
		// touching Games or throwing.
		PlayServises.leaderboardRecord("ignored", 10);
		PlayServises.achievementsUnlock("early");
		PlayServises.signInClicked();
		assertTrue(Games.Leaderboards.scores.isEmpty());
		assertFalse(Games.Achievements.unlocked.contains("early"));
	}
}
