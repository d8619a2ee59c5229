package com.lanretro.starmobile.ncw.collector.task.receiver;

import android.content.Context;
import android.content.Intent;

import com.lanretro.starmobile.ncw.collector.util.CollectorSettings;
import com.lanretro.starmobile.ncw.collector.receiver.AbstractIntentReceiver;
import com.lanretro.starmobile.ncw.collector.task.CollectorEvent;

/**
 * After a locale change lets the device information be collected again.
 */
public final class LocaleReceiver extends AbstractIntentReceiver {
    private static final String[] actions = new String[] {Intent.ACTION_LOCALE_CHANGED};

    @Override
    protected String[] getActions() {
        return actions;
    }

    @Override
    protected boolean handleIntent(Context context, Intent intent, CollectorEvent event) throws Exception {
        // the device summary holds the locale, so it is collected again
        CollectorSettings.putBoolean("device_info_collected", false);
        return true;
    }
}
