/*
 * Supplies inventory tasks with five trigger actions: a collect-data request, power connected, and
 * the platform's package added, removed and replaced broadcasts. Subclasses pick the handler.
 */
package com.lanretro.starmobile.ncw.collector.task.receiver.inventory;

import android.content.Intent;

import com.lanretro.starmobile.ncw.collector.task.CollectorTask;
import com.lanretro.starmobile.ncw.collector.handler.CollectorHandler;

/*
 * A base task for full inventory collecting
 */
public abstract class FullInventoryTaskBase extends CollectorTask {

    private static final String[] actions = new String[] {
            "com.lanretro.starmobile.ncw.collector.COLLECT_DATA",
            "com.lanretro.starmobile.ncw.collector.intent.action.POWER_CONNECTED",
            Intent.ACTION_PACKAGE_ADDED,
            Intent.ACTION_PACKAGE_REMOVED,
            Intent.ACTION_PACKAGE_REPLACED,
    };

    /**
     * Final and backed by one static array, so all subclasses share exactly this list.
     */
    @Override
    protected final String[] getActions() {
        return actions;
    }

    @Override
    protected abstract CollectorHandler createHandler(Intent intent);
}
