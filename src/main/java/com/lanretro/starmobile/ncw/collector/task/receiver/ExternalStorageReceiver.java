package com.lanretro.starmobile.ncw.collector.task.receiver;

import android.content.Context;
import android.content.Intent;

import com.lanretro.starmobile.ncw.collector.util.CollectorSettings;
import com.lanretro.starmobile.ncw.collector.receiver.AbstractIntentReceiver;
import com.lanretro.starmobile.ncw.collector.task.CollectorEvent;

/**
 * When apps on external storage come or go lets the full inventory be taken again.
 */
public final class ExternalStorageReceiver extends AbstractIntentReceiver {
    private static final String[] actions = new String[] {Intent.ACTION_EXTERNAL_APPLICATIONS_AVAILABLE, Intent.ACTION_EXTERNAL_APPLICATIONS_UNAVAILABLE};

    @Override
    protected String[] getActions() {
        return actions;
    }

    @Override
    protected boolean handleIntent(Context context, Intent intent, CollectorEvent event) throws Exception {
        // apps on external storage came or went, so the inventory is taken again
        CollectorSettings.putBoolean("full_inventory_collected", false);
        return true;
    }
}
