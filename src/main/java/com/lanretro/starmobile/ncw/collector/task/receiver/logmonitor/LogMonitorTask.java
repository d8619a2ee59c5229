/*
 * Starts log monitoring through a LogcatHandler built from each intent. It answers five actions:
 * collect-data, battery changed, power connected, power disconnected, and a separate log-monitor
 * broadcast.
 */
package com.lanretro.starmobile.ncw.collector.task.receiver.logmonitor;

import android.content.Intent;

import com.lanretro.starmobile.ncw.collector.task.CollectorTask;
import com.lanretro.starmobile.ncw.collector.handler.CollectorHandler;
import com.lanretro.starmobile.ncw.collector.handler.logcat.LogcatHandler;

/*
 * A receiver for log monitoring
 */
public final class LogMonitorTask extends CollectorTask {

    /**
     * Unlike the lists in the base task classes, this array is a per-instance field. It is still
     * fixed at construction and returned as is by getActions.
     */
    private final String[] actions = new String[] {
            "com.lanretro.starmobile.ncw.collector.COLLECT_DATA",
            "com.lanretro.starmobile.ncw.collector.intent.action.BATTERY_CHANGED",
            "com.lanretro.starmobile.ncw.collector.intent.action.POWER_CONNECTED",
            "com.lanretro.starmobile.ncw.collector.intent.action.POWER_DISCONNECTED",
            "android.intent.action.SMRS_LOGMONITOR",
    };

    @Override
    protected final String[] getActions() {
        return actions;
    }

    @Override
    protected final CollectorHandler createHandler(Intent intent) {
        return new LogcatHandler(intent);
    }
}
