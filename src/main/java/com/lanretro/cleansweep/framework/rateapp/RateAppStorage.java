/*
 * Keeps the rating prompt's state in a private SharedPreferences file: an action-mode counter that
 * decides eligibility, the time the dialog was last shown, and a rate-later flag. Every write uses
 * apply, which queues the change asynchronously instead of committing it before returning.
 */
package com.lanretro.cleansweep.framework.rateapp;

import android.content.Context;
import android.content.SharedPreferences;

public class RateAppStorage {

    private static final String KEY_ACTION_MODE = "SP_KEY_ACTION_MODE";
    private static final String KEY_LAST_SHOW_DIALOG_TIMESTAMP = "SP_KEY_LAST_SHOW_DIALOG_TIMESTAMP";
    private static final String KEY_USER_SELECTED_RATE_LATER = "SP_KEY_USER_SELECTED_RATE_LATER";

    private final SharedPreferences preferences;

    public RateAppStorage(Context context) {
        this.preferences = context.getSharedPreferences("SP_RATE_OR_SHARE_APP_HELPER",
                Context.MODE_PRIVATE);
    }

    public boolean shouldPromptRate() {
        int actionMode = preferences.getInt(KEY_ACTION_MODE, 0);
        // A missing key reads as 0, so a fresh install is eligible. Values 0 and 1 allow the
        // prompt, and 2 or more block it.
        return actionMode <= 1;
    }

    // true counts one more prompt; false jumps past the limit so the dialog is not shown again
    protected void updateActionMode(boolean hasAction) {
        int mode;
        if (hasAction) {
            mode = preferences.getInt(KEY_ACTION_MODE, 0) + 1;
        } else {
            mode = 2;
        }
        preferences.edit().putInt(KEY_ACTION_MODE, mode).apply();
    }

    protected void setLastShowTimestamp(long timeStamp) {
        preferences.edit().putLong(KEY_LAST_SHOW_DIALOG_TIMESTAMP, timeStamp).apply();
    }

    protected long getLastShowTimestamp() {
        return preferences.getLong(KEY_LAST_SHOW_DIALOG_TIMESTAMP, 0);
    }

    protected void setRateLaterSelected() {
        preferences.edit().putBoolean(KEY_USER_SELECTED_RATE_LATER, true).apply();
    }
}
