/*
 * Takes its trigger actions from CollectControlTaskBase and creates a BatteryDrainHandler for each
 * received intent, which does the battery drain work.
 */
package com.lanretro.starmobile.ncw.collector.task.receiver.runtime;

import android.content.Intent;

import com.lanretro.starmobile.ncw.collector.handler.CollectorHandler;
import com.lanretro.starmobile.ncw.collector.handler.runtime.BatteryDrainHandler;

/*
 * A receiver for battery drain info only
 */
public final class CollectControlTask extends CollectControlTaskBase {
    @Override
    protected final CollectorHandler createHandler(Intent intent) {
        return new BatteryDrainHandler(intent);
    }
}
