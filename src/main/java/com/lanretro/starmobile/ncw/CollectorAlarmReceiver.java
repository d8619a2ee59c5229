/*
 * Re-arms two repeating broadcast alarms aimed at CollectorStaticReceiver, one to collect data and
 * one to upload it. The receiver does this after the app is replaced, after boot, or when the
 * collector reports that an alarm is not working. The intervals come from the collector's
 * ServerConfig; without a config, nothing is scheduled.
 */
package com.lanretro.starmobile.ncw;

import static com.lanretro.starmobile.ncw.collector.util.CollectorUtils.logDebug;
import static com.lanretro.starmobile.ncw.collector.util.CollectorUtils.logInfoMessage;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanretro.starmobile.common.StarLog;
import com.lanretro.starmobile.ncw.collector.CollectorAccess;
import com.lanretro.starmobile.ncw.interfaces.ServerConfig;

public class CollectorAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any exception, including one from fetching the config, is logged and swallowed so the
        // broadcast does not crash the process.
        try {
            String action = intent.getAction();
            if (Intent.ACTION_MY_PACKAGE_REPLACED.equals(action)) {
                logInfoMessage("Replacing app itself, reset update alarm");
                scheduleAlarms(context);
            } else if (Intent.ACTION_BOOT_COMPLETED.equals(action)) {
                logInfoMessage("Boots up, set update alarm");
                scheduleAlarms(context);
            } else {
                // A custom action that lets collector code ask for the alarms to be re-armed.
                if ("com.lanretro.starmobile.ncw.collector.intent.action.ALARM_NOT_WORKING".equals(action)) {
                    logInfoMessage("Collector reports an alarm issue, reset update alarm");
                    scheduleAlarms(context);
                }
            }
        } catch (Exception e) {
            StarLog.error(e.getMessage());
        }
    }

    /**
     * Uses the application context to get the AlarmManager and the collector's current config.
     */
    private static void scheduleAlarms(Context serviceContext) {
        Context appContext = serviceContext.getApplicationContext();
        AlarmManager alarmManager = (AlarmManager) appContext.getSystemService(Context
                .ALARM_SERVICE);
        ServerConfig config = CollectorAccess.getCollector(appContext).getResult(appContext);
        logDebug("Resetting collect and upload alarms...");
        if (config != null) {

            final Intent collectIntent = new Intent("com.lanretro.starmobile.ncw.collector.COLLECT_DATA");
            collectIntent.setClass(serviceContext, CollectorStaticReceiver.class);
            // Both PendingIntents use request code 0 and flags 0, but their actions differ, so
            // they stay distinct; setting each again replaces its earlier alarm instead of adding
            // a duplicate.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(serviceContext, 0,
                    collectIntent, 0);
            logDebug(String.format("Set alarm for collection at %d mins later",
                    config.pollingMinutes));
            // RTC alarms use wall-clock time and do not wake the device. The first alarm fires one
            // full interval from now; pollingMinutes of 15 gives 15 * 60 * 1000 = 900000 ms for
            // both the delay and the repeat.
            alarmManager.setRepeating(AlarmManager.RTC, System.currentTimeMillis() +
                    (config.pollingMinutes * 60 * 1000), config.pollingMinutes * 60 * 1000, pendingIntent);

            final Intent uploadIntent = new Intent("com.lanretro.starmobile.ncw.collector.UPLOAD_DATA");
            uploadIntent.setClass(serviceContext, CollectorStaticReceiver.class);
            pendingIntent = PendingIntent.getBroadcast(serviceContext, 0, uploadIntent, 0);
            logDebug(String.format("Set alarm for uploading at %d mins later",
                    config.expiryMinutes));
            // The upload alarm follows the same pattern with expiryMinutes; for example, 60
            // minutes gives 3600000 ms.
            alarmManager.setRepeating(AlarmManager.RTC, System.currentTimeMillis() +
                    (config.expiryMinutes * 1000 * 60), config
                    .expiryMinutes * 1000 * 60, pendingIntent);
        }
    }
}
