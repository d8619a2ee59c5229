/*
 * Passes every broadcast it receives, such as package-removal notices forwarded by
 * DynamicReceiver, to the collector's handleBroadcastedIntent, and logs any exception instead of
 * letting it escape.
 */
package com.lanretro.starmobile.ncw;

import static com.lanretro.starmobile.ncw.collector.util.CollectorUtils.logDebug;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanretro.starmobile.common.StarLog;
import com.lanretro.starmobile.ncw.collector.Collector;
import com.lanretro.starmobile.ncw.collector.CollectorAccess;

public class CollectorInternalReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Collector collector = CollectorAccess.getCollector(context);
            logDebug("Received enabling message from other collector or from system that any " +
                    "package has been removed....");
            collector.handleBroadcastedIntent(context, intent);
        } catch (Exception e) {
            StarLog.error(e.getMessage());
        }
    }
}
