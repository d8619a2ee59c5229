/*
 * Runs on the device-info actions from DeviceInfoTaskBase and creates a SystemFeatureHandler from
 * each incoming intent to do the collection.
 */
package com.lanretro.starmobile.ncw.collector.task.receiver.device;

import android.content.Intent;

import com.lanretro.starmobile.ncw.collector.handler.CollectorHandler;
import com.lanretro.starmobile.ncw.collector.handler.device.SystemFeatureHandler;

public final class SystemFeatureTask extends DeviceInfoTaskBase {
    @Override
    protected final CollectorHandler createHandler(Intent intent) {
        return new SystemFeatureHandler(intent);
    }
}
