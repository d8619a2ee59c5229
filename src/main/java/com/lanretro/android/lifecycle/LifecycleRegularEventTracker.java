/*
 * Keeps a single regular-event trigger time in private shared preferences and records it only once
 * until clear removes it.
 */
package com.lanretro.android.lifecycle;

import android.content.Context;
import android.content.SharedPreferences;

class LifecycleRegularEventTracker implements EventTracker {

    private final SharedPreferences prefs;

    LifecycleRegularEventTracker(Context context) {
        prefs = context.getSharedPreferences("lc.re.tracker", Context.MODE_PRIVATE);
    }

    @Override
    public long getTriggerTime() {
        // -1 means no trigger time is recorded.
        return prefs.getLong("re_trigger_time", -1);
    }

    @Override
    public void clear() {
        prefs.edit().remove("re_trigger_time").apply();
    }

    public void recordTriggerTime() {
        // Keeps the earliest time: later calls do nothing until clear.
        if (getTriggerTime() == -1) {
            prefs.edit().putLong("re_trigger_time", System.currentTimeMillis()).apply();
        }
    }
}
