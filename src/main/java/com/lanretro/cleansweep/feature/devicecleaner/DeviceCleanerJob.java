package com.lanretro.cleansweep.feature.devicecleaner;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;

import com.lanretro.cleansweep.home.StorageInfo;
import com.lanretro.cleansweep.malware.AppScanner;
import com.lanretro.cleansweep.malware.PrefsScanScheduler;
import com.lanretro.devicecleaner.DeviceCleaner;

/**
 * The device cleaner's notification job (API 26 on, scheduled by DeviceCleanerFeature): each run
 * starts a DeviceCleanerObserver, which scans on the current trigger and posts the freeable-space
 * notification, and the run ends when the observer reports the scan stopped.
 */
public final class DeviceCleanerJob extends JobService implements DeviceCleanerObserver.ScanStopCallback {
    public static final Companion Companion = new Companion();
    private static final int JOB_ID = 0x0dc1;
    /** The code names no period; the observer itself limits notifications to one a day. */
    private static final long PERIOD_MS = 6L * 60L * 60L * 1000L;

    private DeviceCleanerObserver observer;
    private JobParameters params;

    @Override
    public boolean onStartJob(JobParameters params) {
        this.params = params;
        Context context = getApplicationContext();
        PrefsScanScheduler scanScheduler = new PrefsScanScheduler(context);
        observer = new DeviceCleanerObserver(context,
                new DeviceCleaner(context),
                new CleanupStatsTracker(context),
                context.getSharedPreferences("DeviceCleanerJobSharedPreference", Context.MODE_PRIVATE),
                new AppInfoCache(context),
                this,
                new DeviceCleanerNotifier(context),
                new ChangedPackagesTracker(context),
                new StorageInfo(),
                scanScheduler,
                new AppScanner(context, scanScheduler));
        observer.start();
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        observer.stop();
        return true;
    }

    @Override
    public void onScanStopped() {
        observer.stop();
        jobFinished(params, false);
    }

    public static final class Companion {
        private Companion() {
        }

        /** Schedules the periodic run once; a job already scheduled under the id stays as it is. */
        public void schedule(Context context) {
            JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            if (scheduler.getPendingJob(JOB_ID) != null) {
                return;
            }
            scheduler.schedule(new JobInfo.Builder(JOB_ID, new ComponentName(context, DeviceCleanerJob.class))
                    .setPeriodic(PERIOD_MS)
                    .setPersisted(true)
                    .build());
        }
    }
}
