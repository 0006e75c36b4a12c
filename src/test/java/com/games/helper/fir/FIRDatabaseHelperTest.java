/*
 * Tests that the remote config under game_config/android reaches native code through
 * FIRDatabaseHelper's listener, which GameActivity starts. setConfig writes a map of base64_key,
 * step_show_ads and enable_iap, then idles the looper. Each non-null value gives setL(key) and
 * then onConfiggame(enableIap, steps), and the key is also saved under membase64iap in
 * preferences. Writing null reports nothing.
 */
package com.games.helper.fir;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.games.NativeCalls;
import com.games.cpp.GameActivity;
import com.games.helper.prf.PreferenceHelper;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {NativeCalls.Config.class, NativeCalls.Billing.class})
public class FIRDatabaseHelperTest {
	private final DatabaseReference node = FirebaseDatabase.getInstance().getReference("game_config").child("android");

	@Before
	public void gameStartsWithAnEmptyConfig() {
		// Starting from null means the activity's first read reports nothing; the calls list is
		// then cleared, so each test sees only its own changes.
		node.setValue(null);
		Robolectric.buildActivity(GameActivity.class).setup();
		idle();
		NativeCalls.calls.clear();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void setConfig(String key, String steps, int enableIap) {
		Map<String, Object> config = new HashMap<>();
		config.put("base64_key", key);
		config.put("step_show_ads", steps);
		config.put("enable_iap", enableIap);
		node.setValue(config);
		idle();
	}

	@Test
	public void eachChangeOfTheConfigReachesTheGame() {
		setConfig("K1", "3,5", 1);
		assertEquals(Arrays.asList("setL(K1)", "onConfiggame(1,3,5)"), NativeCalls.calls);
		assertEquals("K1", PreferenceHelper.getInstance(GameActivity.appActivity).getString("membase64iap", ""));

		setConfig("K1", "2", 0);
		// Clearing the node adds no calls, as the unchanged tail of the list shows.
		node.setValue(null);
		idle();
		assertEquals(Arrays.asList("setL(K1)", "onConfiggame(1,3,5)", "setL(K1)", "onConfiggame(0,2)"),
				NativeCalls.calls);
	}

	@Test
	public void subscribingAgainKeepsOneListener() {
		// A second subscription must not add a listener: one change must still report exactly
		// once.
		FIRDatabaseHelper.getIdxShowAds();
		setConfig("K2", "4", 1);
		assertEquals(Arrays.asList("setL(K2)", "onConfiggame(1,4)"), NativeCalls.calls);
	}
}
