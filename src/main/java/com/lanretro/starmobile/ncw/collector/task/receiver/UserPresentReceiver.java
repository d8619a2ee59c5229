package com.lanretro.starmobile.ncw.collector.task.receiver;

import android.content.Context;
import android.content.Intent;

import com.lanretro.starmobile.ncw.collector.device.TrafficMonitor;
import com.lanretro.starmobile.ncw.collector.receiver.AbstractIntentReceiver;
import com.lanretro.starmobile.ncw.collector.task.CollectorEvent;

/**
 * Refreshes the traffic counters when the user unlocks the device.
 */
public final class UserPresentReceiver extends AbstractIntentReceiver {
    private static final String[] actions = new String[] {Intent.ACTION_USER_PRESENT};

    @Override
    protected String[] getActions() {
        return actions;
    }

    @Override
    protected boolean handleIntent(Context context, Intent intent, CollectorEvent event) throws Exception {
        TrafficMonitor.getInstance().update(false);
        return true;
    }
}
