package com.lanretro.starmobile.ncw.collector.task.receiver;

import android.content.Context;
import android.content.Intent;

import com.lanretro.starmobile.ncw.collector.util.CollectorSettings;
import com.lanretro.starmobile.ncw.collector.receiver.AbstractIntentReceiver;
import com.lanretro.starmobile.ncw.collector.task.CollectorEvent;

/**
 * When external media is mounted lets the full inventory be taken again.
 */
public final class MediaMountReceiver extends AbstractIntentReceiver {
    private static final String[] actions = new String[] {Intent.ACTION_MEDIA_MOUNTED};

    @Override
    protected String[] getActions() {
        return actions;
    }

    @Override
    protected boolean handleIntent(Context context, Intent intent, CollectorEvent event) throws Exception {
        CollectorSettings.putBoolean("full_inventory_collected", false);
        return true;
    }
}
