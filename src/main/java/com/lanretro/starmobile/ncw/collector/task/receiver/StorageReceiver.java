package com.lanretro.starmobile.ncw.collector.task.receiver;

import android.content.Context;
import android.content.Intent;

import com.lanretro.starmobile.ncw.collector.util.CollectorSettings;
import com.lanretro.starmobile.ncw.collector.receiver.AbstractIntentReceiver;
import com.lanretro.starmobile.ncw.collector.task.CollectorEvent;

/**
 * On low storage checks whether the collector database must be dropped.
 */
public final class StorageReceiver extends AbstractIntentReceiver {
    private static final String[] actions = new String[] {Intent.ACTION_DEVICE_STORAGE_LOW};

    @Override
    protected String[] getActions() {
        return actions;
    }

    @Override
    protected boolean handleIntent(Context context, Intent intent, CollectorEvent event) throws Exception {
        CollectorSettings.checkStorageIssue();
        return true;
    }
}
