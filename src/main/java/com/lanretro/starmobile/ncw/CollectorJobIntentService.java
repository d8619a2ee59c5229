/*
 * Runs collector work in the background through JobIntentService. Receivers call enqueueCollection
 * with an intent, and onHandleWork later passes that intent to the collector on a worker thread.
 */
package com.lanretro.starmobile.ncw;

import static com.lanretro.starmobile.ncw.collector.util.CollectorUtils.logDebug;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import androidx.core.app.JobIntentService;

import com.lanretro.starmobile.common.StarLog;
import com.lanretro.starmobile.ncw.collector.Collector;
import com.lanretro.starmobile.ncw.collector.CollectorAccess;

public class CollectorJobIntentService extends JobIntentService {
    /**
     * Fetched when the service object is constructed, with the service itself as the context.
     */
    private Collector collector = CollectorAccess.getCollector(this);

    public static void enqueueCollection(Context context, Intent intent) {
        try {
            logDebug("Enqueue work to NCW service");
            // 1100 is the job ID that JobIntentService uses for this service class; every enqueue
            // for the class has to use the same ID.
            enqueueWork(context, CollectorJobIntentService.class, 1100,
                intent);
        } catch (Exception e) {
            StarLog.error(e.getMessage());
        }
    }

    @Override
    protected void onHandleWork(Intent intent) {
        try {
            logDebug("Handling work.");
            // onHandleWork runs on a worker thread; Looper.prepare throws if that thread already
            // has a Looper, so prepare is called only when none exists.
            if (Looper.myLooper() == null) {
                Looper.prepare();
            }
            collector.runCollectors(this, intent);
        } catch (Exception e) {
            StarLog.error(e.getMessage());
        }
    }
}
