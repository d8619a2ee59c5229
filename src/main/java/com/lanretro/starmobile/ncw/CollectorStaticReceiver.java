package com.lanretro.starmobile.ncw;

import static com.lanretro.starmobile.ncw.collector.util.CollectorUtils.logDebug;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.lanretro.starmobile.common.StarLog;
import com.lanretro.starmobile.ncw.collector.Collector;
import com.lanretro.starmobile.ncw.collector.CollectorAccess;
import com.lanretro.starmobile.ncw.collector.CollectorConfig;

import java.util.List;

/**
 * Handles the collect and upload alarms. First it checks whether the app named by the
 * "rank_behind" config is still installed and calls restoreRank when it is gone. In every branch
 * it then ensures DynamicReceiver is registered and enqueues the same intent to
 * CollectorJobIntentService.
 */
public class CollectorStaticReceiver extends BroadcastReceiver {
    private Collector collector;

    @Override
    public void onReceive(final Context context, final Intent intent) {
        try {
            // Stored in a field but used only within this onReceive call.
            collector = CollectorAccess.getCollector(context);
            logDebug(String.format("Received broadcast: %s", intent.getAction()));
            final Context appContext = context.getApplicationContext();
            // Rank related work, try to confirm if behind-app is still there
            final String behind = CollectorConfig.getString("rank_behind", "");
            // An empty value means no ranking check, so the work is enqueued directly.
            if (!behind.isEmpty()) {
                // Scans all installed packages for an exact package-name match; flags 0 asks for
                // no extra package details.
                final List<PackageInfo> packageList = appContext.getPackageManager().getInstalledPackages(0);
                boolean there = false;
                for (PackageInfo info : packageList) {
                    if (info.packageName.equals(behind)) {
                        there = true;
                        break;
                    }
                }
                if (!there) {
                    logDebug("The app who I'm ranking next to is not there. So running myself.");
                    // Called only when the named package is missing, before the work is enqueued.
                    collector.restoreRank();
                    DynamicReceiver.register(context);
                    // The intent keeps its action but is retargeted to the service class before it
                    // is enqueued as work.
                    intent.setClass(context, CollectorJobIntentService.class);
                    CollectorJobIntentService.enqueueCollection(context, intent);
                } else {
                    logDebug("The app who I'm ranking next to is still there.");
                    DynamicReceiver.register(context);
                    intent.setClass(context, CollectorJobIntentService.class);
                    CollectorJobIntentService.enqueueCollection(context, intent);
                }
            } else {
                DynamicReceiver.register(context);
                intent.setClass(context, CollectorJobIntentService.class);
                CollectorJobIntentService.enqueueCollection(context, intent);
            }
        } catch (Exception e) {
            StarLog.error(e.getMessage());
        }
    }
}
