package com.lanretro.starmobile.common.shasta.a;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Preference object for Shasta settings. We don't intend to handle security here. The interface
 * should only be used to read non-sensitive information.
 */
public final class ShastaPreferences {

    private SharedPreferences prefs;

    public ShastaPreferences(Context context) {
        // The values live in a private preferences file named "shasta_preference", which every
        // instance shares.
        this.prefs = context.getSharedPreferences("shasta_preference", Context.MODE_PRIVATE);
    }

    /**
     * Reads a integer value from preference key/value storage.
     * @param key the key to search
     * @param defaultVal the default value if fail to retrieve
     * @return the integer value
     */
    public final int getIntPref(String key, int defaultVal) {
        // The default is returned only when the key is absent. A value stored under another type
        // makes SharedPreferences throw.
        return prefs.getInt(key, defaultVal);
    }

    /**
     * Reads a String value from preference key/value storage.
     * @param key the key to search
     * @param defaultVal the default value if fail to retrieve
     * @return the String value
     */
    public final String getStringPref(String key, String defaultVal) {
        return prefs.getString(key, defaultVal);
    }
}
