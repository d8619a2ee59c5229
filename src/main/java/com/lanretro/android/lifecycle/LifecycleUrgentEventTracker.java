/*
 * Stores one trigger time per urgent event in private shared preferences, keyed by the event's id
 * as a string; the current event comes from the constructor or from setEvent.
 */
package com.lanretro.android.lifecycle;

import android.content.Context;
import android.content.SharedPreferences;

class LifecycleUrgentEventTracker implements EventTracker {

    private final SharedPreferences prefs;
    private Event event;

    LifecycleUrgentEventTracker(Context context) {
        prefs = context.getSharedPreferences("lc.ue.tracker", Context.MODE_PRIVATE);
    }

    LifecycleUrgentEventTracker(Context context, Event event) {
        this(context);
        this.event = event;
    }

    @Override
    public long getTriggerTime() {
        // With no event set, reports -1, the same as an unrecorded time.
        if (event == null) {
            return -1;
        }
        return prefs.getLong(String.valueOf(event.getId()), -1);
    }

    @Override
    public void clear() {
        if (event == null) {
            return;
        }
        String key = String.valueOf(event.getId());
        // Edits preferences only when the key exists.
        if (prefs.contains(key)) {
            prefs.edit().remove(key).apply();
        }
    }

    public void setEvent(Event event) {
        this.event = event;
    }

    public void recordTriggerTime() {
        if (event == null) {
            return;
        }
        // Overwrites any earlier time for this id, unlike the regular tracker. Example: event id 7
        // is stored under the key "7".
        prefs.edit().putLong(String.valueOf(event.getId()), System.currentTimeMillis()).apply();
    }
}
