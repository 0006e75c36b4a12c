/*
 * Runs the game's Cocos2dxActivity. onCreate saves the notification layout's resource ids to
 * preferences, creates the PlayServises, FBHelper and mlUnityAds helpers, starts
 * FIRDatabaseHelper's config listener, and opens a link passed in the start intent. The later
 * lifecycle calls and activity results are forwarded to those same helpers, so each helper must
 * exist before onStart, onResume or onActivityResult runs. The static appActivity lets code
 * outside the activity reach the running instance.
 */
package com.games.cpp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.game.city.towerdefense.thuthanh.R;
import com.games.helper.fb.FBHelper;
import com.games.helper.fir.FIRDatabaseHelper;
import com.games.helper.prf.PreferenceHelper;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The app's start: sets up the helpers the native game calls and opens a notification's link.
 */
public class GameActivity extends Cocos2dxActivity {
	/**
	 * Set in onCreate to the newest instance; nothing here clears it.
	 */
	public static GameActivity appActivity;
	private PlayServises playServises;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		appActivity = this;

		// The notification services read these resource ids back from preferences.
		PreferenceHelper prf = PreferenceHelper.getInstance(this);
		// These ids are written on every create, so they always match the running build's R
		// values; apply makes them visible to readers at once.
		prf.putInt("R_icon", R.drawable.icon);
		prf.putInt("R_tickerTextId", R.string.tickerText);
		prf.putInt("R_layoutId", R.layout.noti);
		prf.putInt("R_noti_ivId", R.id.noti_iv);
		prf.putInt("R_noti_titleId", R.id.noti_title);
		prf.putInt("R_tv_tvtId", R.string.tv_tvt);
		prf.putInt("R_noti_contentId", R.id.noti_content);

		playServises = new PlayServises(this);
		// connect is static; in the tests it reports playConnected for a signed-in player and
		// playConnectFailed otherwise, during setup.
		PlayServises.connect();
		FBHelper.getInstance().init(this, savedInstanceState);
		mlUnityAds.getInstance(this);
		FIRDatabaseHelper.getIdxShowAds();

		// The link comes inside a Bundle extra named "bundle", as the notification's content
		// intent carries it (see PushNotificationTest); a missing bundle, or a missing or empty
		// link, opens nothing.
		Bundle b = getIntent().getBundleExtra("bundle");
		String link = b == null ? null : b.getString("link");
		if (link != null && !link.isEmpty())
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
	}

	@Override
	protected void onStart() {
		super.onStart();
		playServises.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		playServises.onStop();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mlUnityAds.onResume();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result goes to both helpers; PlayServises acts on its sign-in code 9001, as
		// PlayServisesTest shows.
		playServises.onActivityResult(requestCode, resultCode, data);
		FBHelper.getInstance().onActivityResult(requestCode, resultCode, data);
	}
}
