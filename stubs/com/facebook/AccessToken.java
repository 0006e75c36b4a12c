// Stand-in for a Facebook access token; the current one is set by a successful login.
package com.facebook;

public final class AccessToken {
	private static AccessToken current;
	private final String token;

	public AccessToken(String token) {
		this.token = token;
	}

	public static AccessToken getCurrentAccessToken() {
		return current;
	}

	/**
	 * Only keeps the token in a static field; the SDK's version also caches it and notifies
	 * access-token trackers.
	 */
	public static void setCurrentAccessToken(AccessToken accessToken) {
		current = accessToken;
	}

	public String getToken() {
		return token;
	}
}
