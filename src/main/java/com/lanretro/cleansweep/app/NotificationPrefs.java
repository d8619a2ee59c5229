/*
 * Reads the user's setting for the ongoing notification from the default SharedPreferences. The
 * setting counts as on until it is stored as false.
 */
package com.lanretro.cleansweep.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class NotificationPrefs {

    public static boolean isOngoingNotificationEnabled(Context context) {
        final String KEY_ONGOING_NOTIFY = "key_ongoing_notification";

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // A key with no stored value gives the default true.
        return preferences.getBoolean(KEY_ONGOING_NOTIFY, true);
    }

}
