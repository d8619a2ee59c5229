/*
 * Runs on the WatchSettings background thread after the enabled flag changes. It first passes the
 * new state to Collector, then schedules the alarms when enabling or cancels them when disabling,
 * always with the application context.
 */
package com.lanretro.cleansweep.nortoncommunitywatch;

import com.lanretro.ncwproxy.smrs.collector.Collector;

class EnableWatchTask implements Runnable {
    final WatchSettings settings;
    final boolean enabled;

    EnableWatchTask(WatchSettings settings, boolean enabled) {
        this.settings = settings;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        Collector.setEnable(settings.appContext, enabled);
        if (enabled) {
            AlarmReceiver.scheduleAlarms(settings.appContext);
        } else {
            AlarmReceiver.cancelAlarms(settings.appContext);
        }
    }
}
