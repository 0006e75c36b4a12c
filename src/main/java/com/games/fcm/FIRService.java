/*
 * Turns incoming Firebase messages that carry a notification body into a custom-layout system
 * notification that opens GameActivity. The ids for the icon, ticker text, layout and views are
 * read from PreferenceHelper under keys such as R_icon, each defaulting to 0, so they must be
 * stored before a message arrives. The body supplies the title, text and optional link. The link
 * reaches GameActivity as the string "link" inside a Bundle extra named "bundle".
 */
package com.games.fcm;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.RemoteViews;

import com.games.cpp.GameActivity;
import com.games.helper.prf.PreferenceHelper;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Random;

public class FIRService extends FirebaseMessagingService {
  public static final String TAG = "FCM";
  public static final int NOTIFICATION_ID = 1;
  NotificationCompat.Builder builder;
  private NotificationManager mNotificationManager;

  @Override
  public void onMessageReceived(RemoteMessage remoteMessage) {
    super.onMessageReceived(remoteMessage);

    // Get message contents
    if (remoteMessage.getNotification() != null) {
      // Messages with no notification part, or with no body, produce no notification.
      if (remoteMessage.getNotification().getBody() != null) {

        // Send notification
        sendNotification(remoteMessage.getNotification().getBody());
      }
    }
  }

  @SuppressLint("NewApi")
  private void sendNotification(String msg) {
    Log.d(TAG, "Preparing to send notification...: " + msg);


    Context context=getApplicationContext();
    // Resource ids come from preferences at runtime instead of from generated R constants.
    PreferenceHelper prf= PreferenceHelper.getInstance(context);
    int icId=prf.getInt("R_icon",0);
    int tickerTextId=prf.getInt("R_tickerTextId",0);
    int layoutId=prf.getInt("R_layoutId",0);
    int noti_ivId=prf.getInt("R_noti_ivId",0);
    int noti_titleId=prf.getInt("R_noti_titleId",0);
    int tv_tvtId=prf.getInt("R_tv_tvtId",0);
    int noti_contentId=prf.getInt("R_noti_contentId",0);

    mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

    // message format: text, or title#text, or title#text#link
    // For example "Hi#Play now#promo" gives title "Hi", text "Play now", link "promo". Text with
    // no '#' keeps the title from resources; parts after the third are ignored; "a#b#" yields an
    // empty link because split drops trailing empty strings.
    String[] arr = msg.split("#");
    String link = "";
    String title = getApplicationContext().getResources().getString(tv_tvtId);
    msg = arr[0];
    if (arr.length > 1) {
      title = arr[0];
      msg = arr[1];
    }
    if (arr.length > 2) {
      link = arr[2];
    }
    Intent it = new Intent(this, GameActivity.class);
    Bundle b = new Bundle();
    b.putString("link", link);
    it.putExtra("bundle", b);
    // With request code 0 and FLAG_UPDATE_CURRENT, each new notification refreshes the extras of
    // the same pending intent, so an older notification opens with the newest link.
    PendingIntent contentIntent = PendingIntent
        .getActivity(getApplicationContext(), 0, it,
            PendingIntent.FLAG_UPDATE_CURRENT);

    long when = System.currentTimeMillis();
    Notification notification = new Notification();
    notification.icon = icId;

    notification.tickerText = context.getResources().getString(tickerTextId);
    // The timestamp is set 500 ms after the current time.
    notification.when = when + 500;

    RemoteViews contentView = new RemoteViews(getPackageName(), layoutId);
    contentView.setImageViewResource(noti_ivId, icId);
    contentView.setTextViewText(noti_titleId, title);
    contentView.setTextViewText(noti_contentId, msg);
    notification.contentView = contentView;
    // bigContentView exists only from Jelly Bean on, which is the reason for this check and the
    // NewApi suppression.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      notification.bigContentView = contentView;
    }
    notification.contentIntent = contentIntent;
    Random ran = new Random(100000);
    int id = ran.nextInt();

    // The notification is removed when tapped and uses the default lights and sound.
    notification.flags |= Notification.FLAG_AUTO_CANCEL;
    notification.defaults |= Notification.DEFAULT_LIGHTS;
    notification.defaults |= Notification.DEFAULT_SOUND;
    mNotificationManager.notify(id, notification);
    Log.d(TAG, "Notification sent successfully.");
  }
}
