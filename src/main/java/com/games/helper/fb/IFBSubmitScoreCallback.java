package com.games.helper.fb;

/**
 * Listener for a submitted score; nothing calls one yet.
 */
public interface IFBSubmitScoreCallback {
}
