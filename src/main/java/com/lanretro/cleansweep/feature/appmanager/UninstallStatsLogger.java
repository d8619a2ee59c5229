package com.lanretro.cleansweep.feature.appmanager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A helper class to do book keeping of uninstall statistics.
 */
class UninstallStatsLogger {

    // This is the key to get perf file name of stats.
    private static final String PREF_FILE_NAME = "com.lanretro.cleansweep.appManagerActivityLog";
    private static final String KEY_UNINSTALL_COUNT = "uninstallCount";
    private static final String KEY_UNINSTALL_SAVING = "uninstallSaving";

    private Context context;

    /**
     * The application context is kept, so the logger holds no reference to an activity.
     */
    UninstallStatsLogger(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Record an uninstall of an application.
     * @param savings   Size of the storage released.
     */
    void recordUninstall(long savings) {
        SharedPreferences prefs = getPrefs();
        // Both totals start at 0 when nothing is stored yet.
        long uninstallSaving = prefs.getLong(KEY_UNINSTALL_SAVING, 0);
        int uninstallCount = prefs.getInt(KEY_UNINSTALL_COUNT, 0);

        SharedPreferences.Editor editor = prefs.edit();
        // Running sums. For example, a saving of 5,000,000 with count 2, plus 1,200,000, gives
        // 6,200,000 and count 3.
        editor.putLong(KEY_UNINSTALL_SAVING, uninstallSaving + savings);
        editor.putInt(KEY_UNINSTALL_COUNT, uninstallCount + 1);
        // apply() updates memory at once and writes to disk in the background.
        editor.apply();
    }

    /**
     * Get shared preferences to use to store stats.
     */
    private SharedPreferences getPrefs() {
        return context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
    }
}
