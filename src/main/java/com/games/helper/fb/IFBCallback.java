package com.games.helper.fb;

/**
 * Marks a caller of FBHelper.login(listener); the result reaches native code through onLogin.
 */
public interface IFBCallback {
}
