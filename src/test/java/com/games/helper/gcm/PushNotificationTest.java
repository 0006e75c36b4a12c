/*
 * Tests the push paths that post the game's notification: FIRService messages,
 * FIRInstanceIDService token refresh, and GCM broadcasts that a receiver hands to the
 * GCMNotification service under a wake lock. A FIRService body of "title#text#link" fills the noti
 * layout's title and content views and puts the link in the "bundle" extra of an intent back to
 * GameActivity. Plain text takes its title from tv_tvt. The activity is started first because it
 * stores the resource ids the notification code reads.
 */
package com.games.helper.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.game.city.towerdefense.thuthanh.R;
import com.games.cpp.GameActivity;
import com.games.fcm.FIRInstanceIDService;
import com.games.fcm.FIRService;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {
	private Application app;

	@Before
	public void gameHasStarted() {
		app = RuntimeEnvironment.getApplication();
		Robolectric.buildActivity(GameActivity.class).setup();
	}

	private List<Notification> posted() {
		// Every notification posted so far in this test.
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}

	/** Title, text and link of the one notification posted, checking that it opens the game. */
	private String shown() {
		assertEquals(1, posted().size());
		Notification n = posted().get(0);
		// Inflates the notification's RemoteViews so its TextViews can be read.
		View v = n.contentView.apply(app, null);
		// The intent saved in the PendingIntent, which must open GameActivity with the link.
		Intent open = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals(GameActivity.class.getName(), open.getComponent().getClassName());
		return ((TextView) v.findViewById(R.id.noti_title)).getText() + "|"
				+ ((TextView) v.findViewById(R.id.noti_content)).getText() + "|"
				+ open.getBundleExtra("bundle").getString("link");
	}

	private void firMessage(String body) {
		Bundle data = new Bundle();
		if (body != null)
			data.putString(RemoteMessage.KEY_BODY, body);
		Robolectric.buildService(FIRService.class).create().get().onMessageReceived(new RemoteMessage(data));
	}

	@Test
	public void firMessageWithTitleTextAndLink() {
		firMessage("Hi#Play now#promo");
		assertEquals("Hi|Play now|promo", shown());
	}

	@Test
	public void firPlainTextTakesTheTitleFromResources() {
		firMessage("Play now");
		assertEquals(app.getString(R.string.tv_tvt) + "|Play now|", shown());
	}

	@Test
	public void firMessageWithoutNotificationPostsNothing() {
		firMessage(null);
		assertTrue(posted().isEmpty());
	}

	@Test
	public void tokenRefreshFetchesTheToken() {
		FIRInstanceIDService service = Robolectric.buildService(FIRInstanceIDService.class).create().get();
		// The token is read by reflection: null before onTokenRefresh and set after it.
		assertNull(ReflectionHelpers.getField(FirebaseInstanceId.getInstance(), "token"));
		service.onTokenRefresh();
		assertNotNull(ReflectionHelpers.getField(FirebaseInstanceId.getInstance(), "token"));
	}

	private void gcmMessage(Intent message) {
		// Sent as an ordered broadcast with the GCM receive action, which the app's receiver
		// handles.
		app.sendOrderedBroadcast(message.setAction("com.google.android.c2dm.intent.RECEIVE"), null);
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(GCMNotification.class.getName(), started.getComponent().getClassName());
		// The receiver keeps a wake lock held until the service finishes the message.
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		// onHandleIntent is called directly with the started intent; it posts the notification and
		// releases the wake lock.
		Robolectric.buildService(GCMNotification.class, started).create().get().onHandleIntent(started);
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
	}

	@Test
	public void gcmMessageThroughTheReceiver() {
		gcmMessage(new Intent().putExtra("message", "Ann#Sale today#http://example.com/x"));
		// In the GCM path the first part is not used as the title; the title comes from tv_tvt and
		// the text and link from the other two parts.
		assertEquals(app.getString(R.string.tv_tvt) + "|Sale today|http://example.com/x", shown());
	}

	@Test
	public void gcmDeletedMessagesPostNothing() {
		// A deleted-messages type, or an intent with no "message" extra, posts nothing.
		gcmMessage(new Intent().putExtra("message", "Ann#Sale#x")
				.putExtra("message_type", GoogleCloudMessaging.MESSAGE_TYPE_DELETED));
		gcmMessage(new Intent().putExtra("from", "server"));
		assertTrue(posted().isEmpty());
	}
}
