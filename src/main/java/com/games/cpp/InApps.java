/*
 * Stores the key passed to setL in a static field, replacing any earlier one.
 */
package com.games.cpp;

/**
 * In-app billing settings; the billing key comes from the remote game config.
 */
public class InApps {
	private static String base64Key;

	public static void setL(String key) {
		base64Key = key;
	}
}
