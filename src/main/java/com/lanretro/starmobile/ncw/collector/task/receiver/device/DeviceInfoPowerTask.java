/*
 * Responds to the shared device-info actions, including power connected, by handing each intent to
 * a new DeviceInfoSaveHandler that does the saving.
 */
package com.lanretro.starmobile.ncw.collector.task.receiver.device;

import android.content.Intent;

import com.lanretro.starmobile.ncw.collector.handler.CollectorHandler;
import com.lanretro.starmobile.ncw.collector.handler.device.DeviceInfoSaveHandler;

/*
 * A receiver for saving device info
 */
public final class DeviceInfoPowerTask extends DeviceInfoTaskBase {
    @Override
    protected final CollectorHandler createHandler(Intent intent) {
        return new DeviceInfoSaveHandler(intent);
    }
}
