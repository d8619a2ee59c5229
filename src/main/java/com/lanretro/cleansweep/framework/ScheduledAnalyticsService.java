/*
 * Runs daily analytics in a background service: static helpers send one of three action intents to
 * the service, which handles them one at a time on its worker thread. A launch intent bumps a
 * stored count. A start-alarm intent queues an immediate send when the stored next time is missing
 * or past, then sets a wake-up alarm. That alarm's broadcast reaches the nested receiver, which
 * restarts the cycle only when consent is given. Sending reports large-cache apps and the launch
 * count, then schedules again.
 */
package com.lanretro.cleansweep.framework;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanretro.cleansweep.R;
import com.lanretro.cleansweep.analytics.Analytics;
import com.lanretro.cleansweep.app.AnalyticsConsent;
import com.lanretro.symlog.Logger;

/**
 * An {@link IntentService} that sends daily analytics and keeps the daily
 * analytics alarm scheduled.
 */
public class ScheduledAnalyticsService extends IntentService {



    AnalyticsStore store;

    public ScheduledAnalyticsService() {
        super("ScheduledAnalyticsService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // A store is created only when none is set yet, so one assigned before onCreate is kept.
        if (store == null) {
            store = new AnalyticsStore(getApplicationContext());
        }
    }

    public static void startAlarm(Context context) {
        Logger.d("ScheduledAnalyticsService", "startAlarm.");
        Intent intent = new Intent("com.lanretro.cleansweep.action.START_ALARM");
        intent.setClass(context, ScheduledAnalyticsService.class);
        context.startService(intent);
    }

    public static void logAppLaunched(Context context) {
        Logger.d("ScheduledAnalyticsService", "logAppLaunched.");
        Intent intent = new Intent("com.lanretro.cleansweep.action.LOG_APP_LAUNCHED");
        intent.setClass(context, ScheduledAnalyticsService.class);
        context.startService(intent);
    }

    public static void onTimeScheduled(Context context) {
        Logger.d("ScheduledAnalyticsService", "onTimeScheduled.");
        Intent intent = new Intent("com.lanretro.cleansweep.action.ON_TIME_SCHEDULED");
        intent.setClass(context, ScheduledAnalyticsService.class);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Null intents and unknown actions are ignored.
        if (intent != null) {
            final String action = intent.getAction();
            if ("com.lanretro.cleansweep.action.LOG_APP_LAUNCHED".equals(action)) {
                store.recordAppLaunch();
            } else if ("com.lanretro.cleansweep.action.ON_TIME_SCHEDULED".equals(action)) {
                handleTimeScheduled();
            } else if ("com.lanretro.cleansweep.action.START_ALARM".equals(action)) {
                scheduleAlarm();
            }
        }
    }

    public static class ScheduledAnalyticsReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.d("ScheduledAnalyticsService", "onReceive:" + intent.getAction());
            AnalyticsConsent consent = new AnalyticsConsent(context);

            // Without consent this broadcast schedules nothing further.
            if (consent.isConsentGiven()) {
                startAlarm(context);
            }
        }
    }

    /**
     * Sends the daily analytics and schedules the next alarm.
     */
    private void handleTimeScheduled() {
        sendDailyAnalytics();
        scheduleAlarm();
    }
    private void sendDailyAnalytics() {
        Logger.d("ScheduledAnalyticsService", "sendDailyAnalytics.");
        Context context = getApplicationContext();

        // Large apps are reported again every day; nothing here clears the list.
        boolean sendLarge = context.getResources().getBoolean(R.bool.send_large_apps);
        if (sendLarge) {
            //report large cache size apps
            for (String app : store.getLargeApps()) {
                Analytics.getInstance(context).logEvent(app, "Large Cache App");
                Logger.d("ScheduledAnalyticsService", "send large app:" + app);
            }
        }

        //report app launched
        int numbOfAppLaunched = store.getAppLaunchCount();
        boolean sendAppLaunchDaily = context.getResources().getBoolean(R.bool.send_app_launched);
        // The count is reset only after it is logged, so with the flag off it keeps growing across
        // days.
        if (sendAppLaunchDaily && numbOfAppLaunched > 0) {
            Analytics.getInstance(context).logCount("App Launched - Daily", numbOfAppLaunched);
            Logger.d("ScheduledAnalyticsService", "send app launched:" + numbOfAppLaunched);
            store.resetAppLaunchCount();
        }
    }

    private void scheduleAlarm() {

        AlarmManager alarmManager = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);

        long now = System.currentTimeMillis();
        long nextScheduledTime = store.getNextScheduledTime();
        // The ON_TIME_SCHEDULED intent is queued behind the current one, so when it runs it sees
        // the time saved below, not the stale one.
        if (nextScheduledTime == 0L || nextScheduledTime <= now) {
            //send analytics now if next scheduled time is older than current time
            onTimeScheduled(getApplicationContext());
        }

        // 86400000 ms is one day. Example: a next time two hours ahead leaves the existing alarm
        // alone, while one five minutes past, zero, or 25 hours ahead sets a new alarm at
        // createNextScheduledTime.
        if (now >= nextScheduledTime || nextScheduledTime >= now + 86400000L) {
            //set up the next daily analytics alarm
            Intent intent = new Intent("com.lanretro.cleansweep.action.ANALYTICS_SCHEDULED_DAILY");
            intent.setClass(getApplicationContext(), ScheduledAnalyticsReceiver.class);
            // FLAG_CANCEL_CURRENT cancels any earlier matching pending intent before this one is
            // made.
            PendingIntent pending = PendingIntent.getBroadcast(getApplicationContext(), 0, intent,
                    PendingIntent.FLAG_CANCEL_CURRENT);

            long nextPendingTime = store.createNextScheduledTime();

            alarmManager.set(AlarmManager.RTC_WAKEUP, nextPendingTime, pending);
            store.saveScheduledTime(nextPendingTime);
        }
    }

}
