/*
 * On every broadcast it receives, runs the shared lifecycle scheduler only if that scheduler
 * reports it is due; otherwise it only logs.
 */
package com.lanretro.android.lifecycle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanretro.symlog.Logger;

public class ScheduledAlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, Intent intent) {
        Logger.d("LifecycleAlarmReceiver", "Schedule alarm onReceive()...");
        if (LifecycleScheduler.getInstance().isDue()) {
            LifecycleScheduler.getInstance().run();
        }
    }
}
