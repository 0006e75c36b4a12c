package com.games.helper.gcm;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

/**
 * Sets the component explicitly so only GCMNotification receives the intent; that service releases
 * the wake lock.
 */
public class GcmRcv extends WakefulBroadcastReceiver {
	
	@Override
	public void onReceive(Context context, Intent intent) {
		// Explicitly specify that GCMNotification will handle the intent.
		ComponentName comp = new ComponentName(context.getPackageName(),
				GCMNotification.class.getName());
		// Start the service, keeping the device awake while it is launching.
		
		startWakefulService(context, intent.setComponent(comp));
		setResultCode(Activity.RESULT_OK);
		
	}
}
