/*
 * Collects device settings through a DeviceSettingsHandler, but only for the battery-changed
 * action, because it overrides the actions it would otherwise take from CollectControlTaskBase.
 */
package com.lanretro.starmobile.ncw.collector.task.receiver.runtime;

import android.content.Intent;

import com.lanretro.starmobile.ncw.collector.handler.CollectorHandler;
import com.lanretro.starmobile.ncw.collector.handler.runtime.DeviceSettingsHandler;

/*
 * A receiver for collecting device settings/battery info only
 */
public final class BatteryChangedTask extends CollectControlTaskBase {

    /**
     * A single entry, so no other trigger reaches this task.
     */
    private static final String[] actions = new String[] {
            "com.lanretro.starmobile.ncw.collector.intent.action.BATTERY_CHANGED"
    };

    @Override
    protected final String[] getActions() {
        return actions;
    }

    @Override
    protected final CollectorHandler createHandler(Intent intent) {
        return new DeviceSettingsHandler(intent);
    }
}
