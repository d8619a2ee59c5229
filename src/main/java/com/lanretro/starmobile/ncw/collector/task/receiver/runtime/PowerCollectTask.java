/*
 * Gathers TCP connection info through a TcpConnectionHandler. It replaces the
 * CollectControlTaskBase actions with its own two, collect-data and power connected.
 */
package com.lanretro.starmobile.ncw.collector.task.receiver.runtime;

import android.content.Intent;

import com.lanretro.starmobile.ncw.collector.handler.CollectorHandler;
import com.lanretro.starmobile.ncw.collector.handler.runtime.TcpConnectionHandler;

/*
 * A receiver for TCP connection info
 */
public final class PowerCollectTask extends CollectControlTaskBase {

    /**
     * Only these two actions reach this task, whatever the base class lists.
     */
    private static final String[] actions = new String[] {
            "com.lanretro.starmobile.ncw.collector.COLLECT_DATA",
            "com.lanretro.starmobile.ncw.collector.intent.action.POWER_CONNECTED"
    };

    @Override
    protected final String[] getActions() {
        return actions;
    }

    @Override
    protected final CollectorHandler createHandler(Intent intent) {
        return new TcpConnectionHandler(intent);
    }
}
