/*
 * Wraps one private SharedPreferences file with typed getters and setters, each taking a default
 * for a missing key. Every put goes through apply, so the disk write is queued while the next get
 * sees the new value at once. The singleton is built lazily on the first getInstance call, and
 * later contexts are ignored.
 */
package com.games.helper.prf;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * Singleton over the app's SharedPreferences; the first Context given is kept.
 */
public class PreferenceHelper {
    private static final String PREF_NAME = "game_prefs";
    private static PreferenceHelper instance = null;
    private final SharedPreferences prefs;

    /**
     * Keeps the application context, so passing an activity does not keep that activity alive.
     */
    public static PreferenceHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceHelper(context.getApplicationContext());
        }
        return instance;
    }

    private PreferenceHelper(Context context) {
        prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public int getInt(String key, int def) {
        return prefs.getInt(key, def);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long def) {
        return prefs.getLong(key, def);
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public boolean getBoolean(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /**
     * By the SharedPreferences contract, the returned set must not be modified.
     */
    public Set<String> getStringSet(String key, Set<String> def) {
        return prefs.getStringSet(key, def);
    }

    public void putStringSet(String key, Set<String> value) {
        prefs.edit().putStringSet(key, value).apply();
    }

    /**
     * Removes every key in this file, including the R_ ids GameActivity writes in onCreate.
     */
    public void clear() {
        prefs.edit().clear().apply();
    }
}
