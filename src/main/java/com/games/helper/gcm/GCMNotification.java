/*
 * Turns incoming GCM messages into status-bar notifications. GcmRcv starts this IntentService with
 * a wakeful intent. onHandleIntent checks the message type, and a regular message with a non-null
 * "message" extra becomes a notification. That message has the form name#content#url, and the
 * layout comes from resource ids saved earlier under R_ preference keys.
 */
package com.games.helper.gcm;

import android.annotation.SuppressLint;
import android.app.IntentService;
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
import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.util.Random;

public class GCMNotification extends IntentService {
    public static final int NOTIFICATION_ID = 1;
    private NotificationManager mNotificationManager;
    NotificationCompat.Builder builder;

    public static final String TAG = "GCMNotiIntentService";

    public GCMNotification() {
        super("GcmIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);

        String messageType = gcm.getMessageType(intent);

        // Send-error and deleted types match a branch but take no action; only
        // MESSAGE_TYPE_MESSAGE leads to sendNotification.
        if (!extras.isEmpty()) {
            if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR
                    .equals(messageType)) {
            } else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED
                    .equals(messageType)) {
            } else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE
                    .equals(messageType)) {
                String s = "" + extras.get("message");

                // The raw extra is checked because the concatenation above turns a missing value
                // into the text "null".
                if (extras.get("message") != null) {
                    sendNotification(s);
                }
            }
        }
        // Runs on every path, including empty extras, so the wake lock taken by
        // startWakefulService is always released.
        GcmRcv.completeWakefulIntent(intent);
    }

    @SuppressLint("NewApi")
    private void sendNotification(String msg) {
        Log.d(TAG, "Preparing to send notification...: " + msg);
        // NotificationManager
        mNotificationManager = (NotificationManager) this
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // message format: name#content#url
        String name = "";
        String content = "";
        String url = "";
        // For example, "Sale#Two days left#page" gives name Sale, content "Two days left" and url
        // "page". A message with no '#' fills only name, and content and url stay empty.
        String[] arr = msg.split("#");
        name = arr[0];
        if (arr.length > 1) {
            content = arr[1];
        }
        if (arr.length > 2) {
            url = arr[2];
        }
        // Notification
        Intent notificationIntent = new Intent(this,
                GameActivity.class);
        // The url reaches GameActivity inside a nested Bundle: the extra is named "bundle" and
        // holds the url under the key "link".
        Bundle b = new Bundle();
        b.putString("link", url);
        notificationIntent.putExtra("bundle", b);
        // With request code 0 and FLAG_UPDATE_CURRENT, each new notification replaces the extras
        // of the existing pending intent, so older notifications open with the newest link.
        PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(), 0,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Context context = getApplicationContext();
        PreferenceHelper prf = PreferenceHelper.getInstance(context);

        // These ids come from preferences rather than R, so they must be stored before a message
        // arrives. A missing key yields 0, and getString(0) throws Resources.NotFoundException.
        int icId = prf.getInt("R_icon", 0);
        int tickerTextId = prf.getInt("R_tickerTextId", 0);
        int layoutId = prf.getInt("R_layoutId", 0);
        int noti_ivId = prf.getInt("R_noti_ivId", 0);
        int noti_titleId = prf.getInt("R_noti_titleId", 0);
        int tv_tvtId = prf.getInt("R_tv_tvtId", 0);
        int noti_contentId = prf.getInt("R_noti_contentId", 0);

        long when = System.currentTimeMillis();
        Notification notification = new Notification();
        notification.icon = icId;
        notification.tickerText = context.getResources().getString(tickerTextId);
        notification.when = when + 500;
        // One RemoteViews serves as the normal layout and, from Jelly Bean on, as the expanded
        // layout too.
        RemoteViews contentView = new RemoteViews(getPackageName(), layoutId);
        contentView.setImageViewResource(noti_ivId, icId);
        contentView.setTextViewText(noti_titleId,
                getApplicationContext().getResources().getString(tv_tvtId));
        contentView.setTextViewText(noti_contentId, content);
        notification.contentView = contentView;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            notification.bigContentView = contentView;
        }
        notification.contentIntent = contentIntent;

        Random rand = new Random(100000);
        int id = rand.nextInt();
        // Auto-cancel removes the notification when it is tapped; lights and sound use the system
        // defaults.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.defaults |= Notification.DEFAULT_LIGHTS;
        notification.defaults |= Notification.DEFAULT_SOUND;

        mNotificationManager.notify(id, notification);

        Log.d(TAG, "Notification sent successfully.");
    }

}
