// Stand-in for the Facebook SDK's login behaviours.
package com.facebook.login;

/**
 * One value only; the Facebook SDK's LoginBehavior has more, such as WEB_ONLY.
 */
public enum LoginBehavior {
	NATIVE_WITH_FALLBACK
}
