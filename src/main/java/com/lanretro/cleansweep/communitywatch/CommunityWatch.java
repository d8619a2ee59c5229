/*
 * Turns the community-watch collector on or off, saving the choice in private shared preferences
 * and passing it to the collector on a single background thread.
 */
package com.lanretro.cleansweep.communitywatch;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanretro.starmobile.ncw.collector.Collector;
import com.lanretro.starmobile.ncw.collector.CollectorAccess;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class CommunityWatch {

    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Context appContext;
    private final Collector collector;

    public CommunityWatch(Context context) {
        appContext = context.getApplicationContext();
        collector = CollectorAccess.getCollector(context);
    }

    private SharedPreferences getPreferences() {
        return appContext.getSharedPreferences("CommunityWatchSettings",
                Context.MODE_PRIVATE);
    }

    public void setEnabled(boolean enabled) {
        getPreferences().edit().putBoolean("enabled", enabled).apply();
        // The preference is saved first, then the collector call runs on the single-thread
        // executor, so repeated toggles reach the collector in the order they were made.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                collector.setEnabled(appContext, enabled);
            }
        });
    }
}
