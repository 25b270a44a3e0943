package com.evvavio.tensports.livetensports.util;

import android.content.SharedPreferences;

/**
 * Preferences shared between the launcher, which writes the configured ad interval, and the
 * player's ad loop, which reads it.
 */
public final class NetworkPrefs {
    public static SharedPreferences preferences;
}
