/*
 * Starts GameActivity with a promo link in its intent and a config already written to the
 * database, then checks what onCreate did. It checks that the activity is published in
 * appActivity, that the seven notification resource ids are in preferences, and that Play, ads and
 * config each reported to native code. It also checks that the link was opened as an ACTION_VIEW
 * intent.
 */
package com.games.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.game.city.towerdefense.thuthanh.R;
import com.games.NativeCalls;
import com.games.helper.prf.PreferenceHelper;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Play, ads and config callbacks are shadowed; FBHelper and InApps.setL run their Java bodies.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {NativeCalls.Play.class, NativeCalls.Ads.class, NativeCalls.Config.class})
public class GameActivityTest {

	@Test
	public void startStoresIdsStartsHelpersAndOpensTheLink() {
		// The config is written before the activity starts, so its first read already sees steps
		// "4" and enable_iap 1, recorded as "onConfiggame(1,4)".
		Map<String, Object> config = new HashMap<>();
		config.put("base64_key", "K0");
		config.put("step_show_ads", "4");
		config.put("enable_iap", 1);
		FirebaseDatabase.getInstance().getReference("game_config").child("android").setValue(config);
		Bundle bundle = new Bundle();
		bundle.putString("link", "http://example.com/promo");
		Intent start = new Intent(Intent.ACTION_MAIN).putExtra("bundle", bundle);

		// setup runs create, start and resume, so every helper call in onCreate, onStart and
		// onResume has happened.
		GameActivity activity = Robolectric.buildActivity(GameActivity.class, start).setup().get();
		// Runs the tasks posted to the main looper, such as database and ad callbacks, before
		// anything is asserted.
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(activity, GameActivity.appActivity);
		PreferenceHelper prf = PreferenceHelper.getInstance(activity);
		assertEquals(R.drawable.icon, prf.getInt("R_icon", 0));
		assertEquals(R.string.tickerText, prf.getInt("R_tickerTextId", 0));
		assertEquals(R.layout.noti, prf.getInt("R_layoutId", 0));
		assertEquals(R.id.noti_iv, prf.getInt("R_noti_ivId", 0));
		assertEquals(R.id.noti_title, prf.getInt("R_noti_titleId", 0));
		assertEquals(R.string.tv_tvt, prf.getInt("R_tv_tvtId", 0));
		assertEquals(R.id.noti_content, prf.getInt("R_noti_contentId", 0));
		List<String> calls = NativeCalls.calls;
		// No player is signed in here, so connecting fails; calls.toString() is the failure
		// message, so a failure shows everything recorded.
		assertTrue(calls.toString(), calls.contains("playConnectFailed"));
		assertTrue(calls.contains("videoFetch(true)"));
		assertTrue(calls.contains("onConfiggame(1,4)"));
		boolean linkOpened = false;
		// The link's intent need not be the only or the first activity started, so every started
		// intent is drained and checked.
		for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; )
			linkOpened |= Intent.ACTION_VIEW.equals(started.getAction())
					&& Uri.parse("http://example.com/promo").equals(started.getData());
		assertTrue(linkOpened);
	}
}
