// Stand-in for a Firebase Cloud Messaging message, read from the bundle it came in.
package com.google.firebase.messaging;

import android.os.Bundle;

public class RemoteMessage {
	public static final String KEY_BODY = "gcm.notification.body";
	private final Bundle bundle;

	public RemoteMessage(Bundle bundle) {
		this.bundle = bundle;
	}

	public Notification getNotification() {
		String body = bundle.getString(KEY_BODY);
		return body == null ? null : new Notification(body);
	}

	/**
	 * Holds only the body; Firebase's Notification also has getTitle and more.
	 */
	public static class Notification {
		private final String body;

		Notification(String body) {
			this.body = body;
		}

		public String getBody() {
			return body;
		}
	}
}
