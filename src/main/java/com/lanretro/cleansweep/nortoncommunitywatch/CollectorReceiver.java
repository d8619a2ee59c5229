/*
 * Forwards each collect or upload broadcast to CollectorService, reusing the same intent and
 * action, but drops it while the watch setting is disabled.
 */
package com.lanretro.cleansweep.nortoncommunitywatch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CollectorReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!new WatchSettings(context).isEnabled()) {
            return;
        }

        intent.setClass(context, CollectorService.class);
        context.startService(intent);
    }
}
