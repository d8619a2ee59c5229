/*
 * Reacts to the inventory actions from FullInventoryTaskBase, including package installs, removals
 * and replacements, by creating a PackageInventoryHandler for each intent.
 */
package com.lanretro.starmobile.ncw.collector.task.receiver.inventory;

import android.content.Intent;

import com.lanretro.starmobile.ncw.collector.handler.CollectorHandler;
import com.lanretro.starmobile.ncw.collector.handler.packageinfo.PackageInventoryHandler;

/*
 * A receiver for receiving full package info
 */
public final class FullInventoryTask extends FullInventoryTaskBase {
    @Override
    protected final CollectorHandler createHandler(Intent intent) {
        return new PackageInventoryHandler(intent);
    }
}
