/*
 * Takes its trigger actions from CollectControlTaskBase and creates a NetworkUsageHandler from
 * each intent to gather network usage figures.
 */
package com.lanretro.starmobile.ncw.collector.task.receiver.runtime;

import android.content.Intent;

import com.lanretro.starmobile.ncw.collector.handler.CollectorHandler;
import com.lanretro.starmobile.ncw.collector.handler.runtime.NetworkUsageHandler;

/*
 * A receiver for network usage info only
 */
public final class NetworkUsageTask extends CollectControlTaskBase {
    @Override
    protected final CollectorHandler createHandler(Intent intent) {
        return new NetworkUsageHandler(intent);
    }
}
