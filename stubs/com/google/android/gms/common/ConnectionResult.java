// Stand-in for Google Play services' connection result: a failure and the screen that resolves it.
package com.google.android.gms.common;

import android.app.PendingIntent;

/**
 * Holds no error code; Play services' ConnectionResult also has getErrorCode.
 */
public class ConnectionResult {
	private final PendingIntent resolution;

	public ConnectionResult(PendingIntent resolution) {
		this.resolution = resolution;
	}

	public boolean hasResolution() {
		return resolution != null;
	}

	public PendingIntent getResolution() {
		return resolution;
	}
}
