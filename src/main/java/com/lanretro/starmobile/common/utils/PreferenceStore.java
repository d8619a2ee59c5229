/*
 * Wraps one private SharedPreferences file as a process-wide singleton and offers string reads and
 * synchronous writes; DeviceIdProvider and ThrottleManager keep their values here under the key
 * constants below.
 */
package com.lanretro.starmobile.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SDK Preference/Configuration Store
 */
public class PreferenceStore {
    public static final String SMC_SHARED_PREFERENCE_NAME = "smc_preference";
    public static final String DEVICE_ID = "SMC_DEVICEID";

    public static final String THROTTLING_PREF_KEY = "throttling_pref_key";

    private static PreferenceStore instance;

    /**
     * The first caller's context opens the preferences; contexts passed on later calls are
     * ignored.
     */
    public static synchronized PreferenceStore getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceStore(context);
        }
        return instance;
    }

    private final SharedPreferences prefs;

    private PreferenceStore(Context context) {
        prefs = context.getSharedPreferences(SMC_SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public boolean putString(String key, String value) {
        // commit writes synchronously and returns whether the write succeeded, so callers wait on
        // disk I/O.
        return prefs.edit().putString(key, value).commit();
    }
}
