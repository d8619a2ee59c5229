/*
 * Reads and writes the auto-pop report card flag in the private device_clean preferences file. A
 * missing value reads as false. setAutoPopEnabled uses apply, so the disk write happens
 * asynchronously while later reads in the same process already see the new value.
 */
package com.lanretro.cleansweep.reportcard;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

public class ReportCardPrefs {
    public static boolean isAutoPopEnabled(@NonNull final Context context) {
        SharedPreferences prefs = context.getSharedPreferences("device_clean", Context.MODE_PRIVATE);
        return prefs.getBoolean("auto_pop_report_card", false);
    }

    public static void setAutoPopEnabled(@NonNull final Context context, boolean enabled) {
        SharedPreferences prefs = context.getSharedPreferences("device_clean", Context.MODE_PRIVATE);
        prefs.edit().putBoolean("auto_pop_report_card", enabled).apply();
    }
}
