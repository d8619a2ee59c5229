/*
 * Gives every device-info task the same two trigger actions, a collect-data request and power
 * connected, while each subclass chooses the handler that does the work.
 */
package com.lanretro.starmobile.ncw.collector.task.receiver.device;

import android.content.Intent;

import com.lanretro.starmobile.ncw.collector.task.CollectorTask;
import com.lanretro.starmobile.ncw.collector.handler.CollectorHandler;

/*
 * A base task for Device Information Collecting
 */
public abstract class DeviceInfoTaskBase extends CollectorTask {

    private static final String[] actions = new String[] {
            "com.lanretro.starmobile.ncw.collector.COLLECT_DATA",
            "com.lanretro.starmobile.ncw.collector.intent.action.POWER_CONNECTED",
    };

    /**
     * Final, so subclasses cannot change the trigger list, and the same static array is returned
     * on each call.
     */
    @Override
    protected final String[] getActions() {
        return actions;
    }

    @Override
    protected abstract CollectorHandler createHandler(Intent intent);
}
