/*
 * Hands out the constraints scheduler's helpers from one shared instance: a lazily created
 * ConstraintsManager that is kept and reused, a new ConstraintsUtils or LocalBroadcaster on each
 * call, and the system AlarmManager looked up from the given Context.
 */
package com.lanretro.constraintsscheduler;

import android.app.AlarmManager;
import android.content.Context;

import com.lanretro.symlog.Log2;

class ConstraintsProvider {
    private static ConstraintsProvider instance = new ConstraintsProvider();

    private ConstraintsManager constraintsManager;

    /**
     * Only the Context of the first call is used to build the manager; later calls return the same
     * manager whatever context they pass.
     */
    ConstraintsManager getConstraintsManager(Context context) {
        if (constraintsManager == null) {
            Log2.debug("CS_Provider", "Creating ConstraintsManager");
            constraintsManager = new ConstraintsManager(context);
        }
        return constraintsManager;
    }

    ConstraintsUtils createConstraintsUtils() {
        return new ConstraintsUtils();
    }

    AlarmManager getAlarmManager(Context context) {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    LocalBroadcaster createScheduler(Context context) {
        return new LocalBroadcaster(context);
    }

    static ConstraintsProvider getInstance() {
        return instance;
    }
}
