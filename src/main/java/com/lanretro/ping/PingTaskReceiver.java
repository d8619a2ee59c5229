package com.lanretro.ping;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Enabled while pings are pending: on a connectivity change it asks PingTaskService to send the postponed pings.
 */
public class PingTaskReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        context.startService(new Intent(context, PingTaskService.class).setAction("sendPostponedTask"));
    }
}
