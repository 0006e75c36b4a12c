/*
 * Tests mlUnityAds. Its static me is reset and then created again by starting GameActivity, so
 * every test begins with one ad fetched and reported as videoFetch(true). show reports videoStart,
 * and reports videoFinish only for type 1. Once that ad is used, a second show starts nothing, and
 * the recorded calls go on with videoFetch(false) and then, after the looper idles,
 * videoFetch(true).
 */
package com.games.cpp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.games.NativeCalls;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = NativeCalls.Ads.class)
public class mlUnityAdsTest {

	@Before
	public void startWithAnAdFetched() {
		// Clearing the singleton makes the activity's getInstance build a new one, which fetches
		// again.
		ReflectionHelpers.setStaticField(mlUnityAds.class, "me", null);
		NativeCalls.calls.clear();
		Robolectric.buildActivity(GameActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("videoFetch(true)"), NativeCalls.calls);
		NativeCalls.calls.clear();
	}

	@Test
	public void rewardedShowFinishesOnce() {
		mlUnityAds.show(1);
		// Type 1 gives both reports within the one show call, with no looper idle needed.
		assertEquals(Arrays.asList("videoStart", "videoFinish"), NativeCalls.calls);
	}

	@Test
	public void showOfTypeZeroGivesNoFinish() {
		mlUnityAds.show(0);
		assertEquals(Arrays.asList("videoStart"), NativeCalls.calls);
	}

	@Test
	public void noAdReadyShowsNothingUntilTheNextFetch() {
		mlUnityAds.show(0);
		mlUnityAds.show(1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("videoStart", "videoFetch(false)", "videoFetch(true)"), NativeCalls.calls);
	}
}
