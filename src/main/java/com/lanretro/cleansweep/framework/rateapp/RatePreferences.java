package com.lanretro.cleansweep.framework.rateapp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Preferences for rate / share app plugin
 *
 */
public class RatePreferences {

    // Top level storage key
    private static final String SP_KEY = "SP_RATE_OR_SHARE_APP_HELPER";

    // User mode key, indicates whether user has completed an action or not
    private static final String SP_KEY_ACTION_MODE = "SP_KEY_ACTION_MODE";

    // Last dialog show timestamp key
    private static final String SP_KEY_LAST_SHOW_DIALOG_TIMESTAMP = "SP_KEY_LAST_SHOW_DIALOG_TIMESTAMP";

    /**
     * Set by Later and never cleared here. It decides whether the Never button is shown.
     */
    private static final String SP_KEY_USER_SELECTED_RATE_LATER = "SP_KEY_USER_SELECTED_RATE_LATER";

    /**
     * hasCompletedAction tests for a value above 1, so 2 counts as done and the default 0 does
     * not.
     */
    public static final int USER_MODE_RATED = 2;

    private final SharedPreferences preferences;

    /**
     * Constructor to create a new instance.
     *
     * @param context context object
     */
    public RatePreferences(Context context) {
        preferences = context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE);
    }

    /**
     * Checks whether user has provided rating or sharing.
     *
     * @return return true if user has already rate/share application otherwise false
     */
    public boolean hasCompletedAction() {
        // A missing key reads as 0, which gives false.
        return preferences.getInt(SP_KEY_ACTION_MODE, 0) > 1;
    }

    /**
     * Marks preference to indicate that user has completed an action
     */
    protected void markRated() {
        // Both Rate and Never store this same value.
        preferences.edit().putInt(SP_KEY_ACTION_MODE, USER_MODE_RATED).apply();
    }

    /**
     * Sets last timestamp during which dialog was shown with supplied timestamp.
     * Timestamp typically should be system current time.
     *
     * @param timestamp timestamp value.
     */
    protected void setLastShowTimestamp(long timestamp) {
        preferences.edit().putLong(SP_KEY_LAST_SHOW_DIALOG_TIMESTAMP, timestamp).apply();
    }

    /**
     * Returns last timestamp during which Rate / Share dialog was shown to user.
     *
     * @return timestamp value. Default is 0.
     */
    protected long getLastShowTimestamp() {
        // The default 0 falls on 1 January 1970, so a never-shown dialog is never treated as shown
        // today.
        return preferences.getLong(SP_KEY_LAST_SHOW_DIALOG_TIMESTAMP, 0);
    }

    protected void markRateLater() {
        // Stays true. Nothing here resets it.
        preferences.edit().putBoolean(SP_KEY_USER_SELECTED_RATE_LATER, true).apply();
    }

    protected boolean isRateLaterSelected() {
        return preferences.getBoolean(SP_KEY_USER_SELECTED_RATE_LATER, false);
    }
}
