package com.avast.android.utils.common;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The install's UUID: made once at random, then kept in private preferences.
 */
public final class AvgUuidProvider {

    private static final String PREFS = "avg_uuid";
    private static final String KEY = "uuid";

    private AvgUuidProvider() {
    }

    public static synchronized String getUuid(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String uuid = prefs.getString(KEY, null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString(KEY, uuid).apply();
        }
        return uuid;
    }
}
