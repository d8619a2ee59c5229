/*
 * Keeps two repeating broadcasts scheduled with AlarmManager: one triggers data collection and one
 * triggers upload, and both go to CollectorReceiver. onReceive reschedules them after boot, after
 * this app's own package is replaced, or when the custom alarm-not-working action arrives. It does
 * this only while WatchSettings reports the feature enabled. scheduleAlarms and cancelAlarms must
 * build intents with the same actions and target class, because that match is what lets
 * cancelAlarms reach the PendingIntents that scheduleAlarms registered.
 */
package com.lanretro.cleansweep.nortoncommunitywatch;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Every action is ignored while the stored flag is off, so a disabled watch is never
        // rescheduled by boot, update or the custom action.
        if (!new WatchSettings(context).isEnabled()) {
            return;
        }

        String action = intent.getAction();
        if (Intent.ACTION_PACKAGE_REPLACED.equals(action)) {
            String data = intent.getDataString();
            String pkgName = null;
            if (data != null) {
                int i;
                // The data string has the form package:name; for package:com.example.app the index
                // is 7 and the name becomes com.example.app. With no colon, pkgName stays null and
                // nothing is scheduled.
                i = data.indexOf(':');
                if (i >= 0) {
                    pkgName = data.substring(i + 1);
                }
                // Package replacement broadcasts arrive for any updated app, so only a match with
                // this app's own package name triggers rescheduling.
                if (pkgName != null && pkgName.equals(context.getPackageName())) {
                    scheduleAlarms(context);
                }
            }
        } else if (Intent.ACTION_BOOT_COMPLETED.equals(action)) {
            scheduleAlarms(context);
        } else if ("com.lanretro.smrs.collector.intent.action.ALARM_NOT_WORKING".equals(action)) {
            scheduleAlarms(context);
        }
    }

    /**
     * Schedule repeating alarms for collecting data and uploading data.
     */
    public static void scheduleAlarms(Context context) {
        // Obtain the PendingIntent to be broadcast
        final Intent collectDataIntent = new Intent("com.lanretro.smrs.collector.COLLECT_DATA");
        collectDataIntent.setClass(context, CollectorReceiver.class);
        // Request code 0 is shared with the upload intent; the two PendingIntents stay distinct
        // because their intent actions differ.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, collectDataIntent, 0);

        // Obtain system AlarmManager instance
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

// Wake up every hour to collect the data, the first time after 10 minutes.
        alarmManager.setRepeating(AlarmManager.RTC, System.currentTimeMillis() + (10 * 60 * 1000), AlarmManager.INTERVAL_HOUR, pendingIntent);
        final Intent uploadDataIntent = new Intent("com.lanretro.smrs.collector.UPLOAD_DATA");
        uploadDataIntent.setClass(context, CollectorReceiver.class);
// Obtain the PendingIntent to be broadcast
        pendingIntent = PendingIntent.getBroadcast(context, 0, uploadDataIntent, 0);
// Upload data every day, the first time one day from now
        alarmManager.setRepeating(AlarmManager.RTC,
                System.currentTimeMillis() + AlarmManager.INTERVAL_DAY,
                AlarmManager.INTERVAL_DAY, pendingIntent);
    }

    public static void cancelAlarms(Context context) {
        // Obtain the PendingIntent to be broadcast
        final Intent collectDataIntent = new Intent("com.lanretro.smrs.collector.COLLECT_DATA");
        collectDataIntent.setClass(context, CollectorReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, collectDataIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        pendingIntent.cancel();

        final Intent uploadDataIntent = new Intent("com.lanretro.smrs.collector.UPLOAD_DATA");
        uploadDataIntent.setClass(context, CollectorReceiver.class);
        pendingIntent = PendingIntent.getBroadcast(context, 0, uploadDataIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        pendingIntent.cancel();
    }
}
