/*
 * Builds a DeviceSummaryHandler for every intent that matches the device-info actions defined in
 * DeviceInfoTaskBase, and adds no filtering of its own.
 */
package com.lanretro.starmobile.ncw.collector.task.receiver.device;

import android.content.Intent;

import com.lanretro.starmobile.ncw.collector.handler.CollectorHandler;
import com.lanretro.starmobile.ncw.collector.handler.device.DeviceSummaryHandler;

/*
 * A receiver for device summary
 */
public final class DeviceInfoTask extends DeviceInfoTaskBase {
    @Override
    protected final CollectorHandler createHandler(Intent intent) {
        return new DeviceSummaryHandler(intent);
    }
}
