/*
 * Takes its trigger actions from CollectControlTaskBase and creates a ProcessMemoryHandler from
 * each intent to collect per-process memory use.
 */
package com.lanretro.starmobile.ncw.collector.task.receiver.runtime;

import android.content.Intent;

import com.lanretro.starmobile.ncw.collector.handler.CollectorHandler;
import com.lanretro.starmobile.ncw.collector.handler.runtime.ProcessMemoryHandler;

/*
 * A receiver for process memory usage info only
 */
public final class ProcessMemoryTask extends CollectControlTaskBase {
    @Override
    protected final CollectorHandler createHandler(Intent intent) {
        return new ProcessMemoryHandler(intent);
    }
}
