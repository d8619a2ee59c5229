/*
 * Takes its trigger actions from CollectControlTaskBase and creates a SensorUsageHandler from each
 * intent to gather sensor usage data.
 */
package com.lanretro.starmobile.ncw.collector.task.receiver.runtime;

import android.content.Intent;

import com.lanretro.starmobile.ncw.collector.handler.CollectorHandler;
import com.lanretro.starmobile.ncw.collector.handler.runtime.SensorUsageHandler;

/*
 * A receiver for sensor usage info only
 */
public final class SensorUsageTask extends CollectControlTaskBase {
    @Override
    protected final CollectorHandler createHandler(Intent intent) {
        return new SensorUsageHandler(intent);
    }
}
