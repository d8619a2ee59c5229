package com.lanretro.starmobile.ncw.collector.task.receiver;

import android.content.Context;
import android.content.Intent;

import com.lanretro.starmobile.ncw.collector.CollectorConfig;
import com.lanretro.starmobile.ncw.collector.receiver.AbstractIntentReceiver;
import com.lanretro.starmobile.ncw.collector.task.CollectorEvent;

/**
 * Writes the collector's state to disk before the device powers off.
 */
public final class ShutdownReceiver extends AbstractIntentReceiver {
    private static final String[] actions = new String[] {Intent.ACTION_SHUTDOWN};

    @Override
    protected String[] getActions() {
        return actions;
    }

    @Override
    protected boolean handleIntent(Context context, Intent intent, CollectorEvent event) throws Exception {
        CollectorConfig.apply();
        return true;
    }
}
