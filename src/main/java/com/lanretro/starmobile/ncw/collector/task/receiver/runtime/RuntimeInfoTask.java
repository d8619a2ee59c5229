/*
 * Takes its trigger actions from CollectControlTaskBase and builds a RuntimeCollector handler from
 * each intent to gather running info.
 */
package com.lanretro.starmobile.ncw.collector.task.receiver.runtime;

import android.content.Intent;

import com.lanretro.starmobile.ncw.collector.handler.CollectorHandler;
import com.lanretro.starmobile.ncw.collector.handler.runtime.RuntimeCollector;

/*
 * A receiver for running info only
 */
public final class RuntimeInfoTask extends CollectControlTaskBase {
    @Override
    protected final CollectorHandler createHandler(Intent intent) {
        return new RuntimeCollector(intent);
    }
}
