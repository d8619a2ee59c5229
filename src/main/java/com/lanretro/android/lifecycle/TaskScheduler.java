/*
 * Decides when the next TaskExecutor run happens and which kind it is. The elapsed time since the
 * last successful call and the stored OutputParameters feed a delay computation. An empty event
 * queue gets a REGULAR_TASK, and a queue that needs a task gets an URGENT_TASK. Otherwise nothing
 * is scheduled.
 */
package com.lanretro.android.lifecycle;

import android.content.Context;

import com.lanretro.symlog.SymLog;

import java.util.Date;

public class TaskScheduler {

    private Context context;

    TaskScheduler(Context context) {
        this.context = context;
    }

    /**
     * Example with triggerMax of 24h: an elapsed time of 20h gives a delay of 4h. Past triggerMax
     * but below triggerUnit, the delay is 1h when charging and 2h otherwise. At or beyond
     * triggerUnit, the delay is 0.
     */
    private long computeRegularDelay(long intervalInMillis, OutputParameters outputParams) {
        long interval;
        long triggerMaxInterval = outputParams.getTriggerMax();
        long triggerUnitInterval = outputParams.getTriggerUnit();

        if (intervalInMillis <= triggerMaxInterval) {
            interval = triggerMaxInterval - intervalInMillis;
        } else if (intervalInMillis < triggerUnitInterval) {
            if (Utils.isCharging(context)) {
                interval = 60 * 60 * 1000L;
            } else
                interval = 120 * 60 * 1000L;
        } else {
            interval = 0;
        }
        return interval;
    }

    private long computeUrgentDelay(long intervalInMillis, OutputParameters outputParams) {
        long interval;
        long triggerLimitInterval = outputParams.getTriggerLimit();

        // Example: a limit of 30 min and 10 min elapsed gives a delay of 20 min. Once the limit is
        // reached, the delay is 0.
        if (intervalInMillis < triggerLimitInterval) {
            interval = triggerLimitInterval - intervalInMillis;
        } else {
            interval = 0;
        }
        return interval;
    }

    public void schedule(long defaultDelay) {

        // While a worker is mid-cycle this call does nothing. TaskExecutor reschedules itself
        // after clearing the flag.
        if (TaskExecutor.isTaskRunning()) {
            SymLog.d("TaskScheduler", "Already another task is in progress. Not scheduling a new task.");
            return;
        }

        // With the 0 default, the elapsed time equals the whole current epoch time in
        // milliseconds.
        long lastSuccessfulCallTime = (new StorageProvider(context).getLongPreference("last_successful_call_time", 0L));
        long currentTime = new Date().getTime();
        long diffFromLastSuccessfulCallTime = currentTime - lastSuccessfulCallTime;
        OutputParameters outParams = new StorageProvider(context).getOutputParameters();

        LifecycleRegularEventTracker tracker = new LifecycleRegularEventTracker(context);

        if (new EventQueue(context).isQueueEmpty()) {
            long delay = defaultDelay + computeRegularDelay(diffFromLastSuccessfulCallTime, outParams);
            TaskExecutor.scheduleTask(context, delay, "REGULAR_TASK");
            tracker.recordTriggerTime();
        } else if (new EventQueue(context).needsTask()) {
            long delay = defaultDelay + computeUrgentDelay(diffFromLastSuccessfulCallTime, outParams);
            TaskExecutor.scheduleTask(context, delay, "URGENT_TASK");
            tracker.clear();
        }
    }
}
