package com.lanretro.starmobile.ncw.collector.task.receiver;

import android.content.Context;
import android.content.Intent;

import com.lanretro.starmobile.ncw.collector.util.CollectorSettings;
import com.lanretro.starmobile.ncw.collector.receiver.AbstractIntentReceiver;
import com.lanretro.starmobile.ncw.collector.task.CollectorEvent;

/**
 * After a reboot asks the alarm receiver to set the collect and upload alarms again.
 */
public final class BootReceiver extends AbstractIntentReceiver {
    private static final String[] actions = new String[] {Intent.ACTION_BOOT_COMPLETED};

    @Override
    protected String[] getActions() {
        return actions;
    }

    @Override
    protected boolean handleIntent(Context context, Intent intent, CollectorEvent event) throws Exception {
        CollectorSettings.sendAlarmBroadcast();
        return true;
    }
}
