/*
 * Handles the device-info actions from DeviceInfoTaskBase by building a CarrierInfoHandler from
 * each intent, so the carrier work happens in that handler.
 */
package com.lanretro.starmobile.ncw.collector.task.receiver.device;

import android.content.Intent;

import com.lanretro.starmobile.ncw.collector.handler.CollectorHandler;
import com.lanretro.starmobile.ncw.collector.handler.device.CarrierInfoHandler;

/*
 * A receiver for carrier info collecting
 */
public final class DeviceInfoCollectTask extends DeviceInfoTaskBase {
    @Override
    protected final CollectorHandler createHandler(Intent intent) {
        return new CarrierInfoHandler(intent);
    }
}
