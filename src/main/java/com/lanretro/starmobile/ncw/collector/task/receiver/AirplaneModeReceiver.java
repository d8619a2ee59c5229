package com.lanretro.starmobile.ncw.collector.task.receiver;

import android.content.Context;
import android.content.Intent;

import com.lanretro.starmobile.ncw.collector.handler.apksubmit.ApkUploadHandler;
import com.lanretro.starmobile.ncw.collector.receiver.AbstractIntentReceiver;
import com.lanretro.starmobile.ncw.collector.task.CollectorEvent;

/**
 * Stops a running APK upload when airplane mode is switched on.
 */
public final class AirplaneModeReceiver extends AbstractIntentReceiver {
    private static final String[] actions = new String[] {Intent.ACTION_AIRPLANE_MODE_CHANGED};

    @Override
    protected String[] getActions() {
        return actions;
    }

    @Override
    protected boolean handleIntent(Context context, Intent intent, CollectorEvent event) throws Exception {
        if (intent.getBooleanExtra("state", false)) {
            ApkUploadHandler.getInstance().stop();
        }
        return true;
    }
}
