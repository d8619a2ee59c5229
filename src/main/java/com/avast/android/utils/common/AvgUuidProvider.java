package com.avast.android.utils.common;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The install's UUID: 16 random letters and digits (the form telemetry accepts), made once and then
 * kept in private preferences.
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
            uuid = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            prefs.edit().putString(KEY, uuid).apply();
        }
        return uuid;
    }
}
