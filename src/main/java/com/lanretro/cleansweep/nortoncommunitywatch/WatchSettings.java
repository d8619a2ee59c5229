/*
 * Stores the watch on/off flag in a private preferences file, defaulting to off. Each change
 * queues an EnableWatchTask so the collector and the alarms follow the new value away from the
 * calling thread.
 */
package com.lanretro.cleansweep.nortoncommunitywatch;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class WatchSettings {
    final Context appContext;

    public WatchSettings(Context context) {
        appContext = context.getApplicationContext();
    }

    private SharedPreferences prefs() {
        return appContext.getSharedPreferences("CommunityWatchSettings", 0);
    }

    public boolean isEnabled() {
        return prefs().getBoolean("enabled", false);
    }

    public void setEnabled(boolean enabled) {
        prefs().edit().putBoolean("enabled", enabled).apply();
        // start a background task to call the NCW API.
        mExecutor.execute(new EnableWatchTask(this, enabled));
    }

    /**
     * Initialized when the instance is constructed despite its position after the methods; one
     * thread per instance runs that instance's tasks in call order.
     */
    private final Executor mExecutor = Executors.newSingleThreadExecutor();
}
