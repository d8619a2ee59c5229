package com.lanretro.starmobile.ncw.collector.task.receiver.runtime;

import com.lanretro.starmobile.ncw.collector.task.CollectorTask;

/**
 * Base of the runtime collection tasks: they run on the collect, power and battery broadcasts.
 */
public abstract class CollectControlTaskBase extends CollectorTask {
    private static final String[] actions = new String[] {
            "com.lanretro.starmobile.ncw.collector.COLLECT_DATA",
            "com.lanretro.starmobile.ncw.collector.intent.action.POWER_CONNECTED",
            "com.lanretro.starmobile.ncw.collector.intent.action.POWER_DISCONNECTED",
            "com.lanretro.starmobile.ncw.collector.intent.action.BATTERY_CHANGED",
    };

    @Override
    protected String[] getActions() {
        return actions;
    }
}
