/*
 * Sends one analytics user event per permission result, named "Grant - " plus the permission, with
 * the given id; it holds only the application context.
 */
package com.lanretro.cleansweep.framework;

import android.content.Context;

import com.lanretro.cleansweep.analytics.Analytics;

import java.text.MessageFormat;

/**
 * Reports permission request results to analytics.
 */
class PermissionGrantTracker {
    private Context context;

    PermissionGrantTracker(Context context) {
        this.context = context.getApplicationContext();
    }

    void trackGrant(String permission, String uid) {
        Analytics.getInstance(context).trackUserEvent(
                MessageFormat.format("Grant - {0}", permission),
                uid);
    }
}
