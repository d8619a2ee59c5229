/*
 * Measures the cache used by installed packages in the background, reporting each package's size
 * as it arrives and a total at the end. queryCacheSize requests stats for every listed package
 * through an asynchronous Binder observer. It adds successful results into an AtomicLong and waits
 * on a latch counted down once per callback. Per-package results go through publishProgress to
 * onPackageSize on the main thread, and the total goes through onPostExecute to onTotalSize.
 * Cancellation reports a total of 0 instead.
 */
package com.lanretro.devicecleaner.cache;

import com.lanretro.android.AppInstallChecker;

import android.Manifest;
import android.content.Context;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.AsyncTask;
import android.os.RemoteException;
import android.support.v4.content.ContextCompat;

import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import com.lanretro.symlog.Log2;

abstract class GetCacheSizeTask extends AsyncTask<Void, PackageStats, Long> {

    private static final String TAG = "GetCacheSizeTask";

    private final Context context;

    GetCacheSizeTask(Context context) {
        this.context = context;
    }

    /**
     * Reflection failures also give a total of 0, which cannot be told apart from no permission or
     * no packages.
     */
    protected final Long computeCacheSize(Void... unused) {
        try {
            return queryCacheSize();
        } catch (NoSuchMethodException ex) {
            // reported as a size of zero below
        } catch (IllegalAccessException ex) {
            // reported as a size of zero below
        } catch (InvocationTargetException ex) {
            // reported as a size of zero below
        }
        return Long.valueOf(0);
    }

    private Long queryCacheSize() throws NoSuchMethodException,
            IllegalAccessException,
            InvocationTargetException {

        // An AtomicLong is needed because the observer callbacks arrive through a Binder stub,
        // possibly on threads other than this one.
        final AtomicLong totalSize = new AtomicLong(0);
        // Without GET_PACKAGE_SIZE nothing is queried, and the total stays 0.
        if (hasSizePermission()) {
            AppInstallChecker packageHelper = new AppInstallChecker(context);
            final Collection<String> appPackages = packageHelper.listPackages(
                    true, true, true);
            // The latch counts one per package. An empty list starts it at zero, so await returns
            // at once.
            final CountDownLatch latch = new CountDownLatch(appPackages.size());
            for (String pkg : appPackages) {
                packageHelper.getPackageSizeInfo(
                        pkg,
                        new IPackageStatsObserver.Stub() {
                            @Override
                            public void onGetStatsCompleted(PackageStats pStats,
                                    boolean succeeded) throws RemoteException {
                                // The latch is counted down even for null stats or failed calls,
                                // so they do not force the full timeout. Only stats that succeeded
                                // and are not null are added and published.
                                if (pStats != null) {
                                    Log2.verbose(
                                            TAG,
                                            String.format(Locale.US, "getting app cache [%s] [%s] [%d]",
                                                    pStats.packageName,
                                                    String.valueOf(succeeded),
                                                    Long.valueOf(pStats.cacheSize)));
                                    if (succeeded) {
                                        totalSize.addAndGet(pStats.cacheSize);
                                        publishProgress(pStats);
                                    }
                                }
                                latch.countDown();
                            }
                        });
            }
            try {
                // The boolean result is ignored: after 10 s the sum collected so far is returned.
                latch.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException ex) {
                // An interrupt likewise returns the partial sum.
                Log2.warn(TAG, "interrupted while getting system cache size");
            }
        } else {
            Log2.debug(TAG, "unable to get system cache size");
        }
        return Long.valueOf(totalSize.get());
    }

    private boolean hasSizePermission() {
        return ContextCompat.checkSelfPermission(context,
                Manifest.permission.GET_PACKAGE_SIZE) == PackageManager.PERMISSION_GRANTED;
    }

    protected final void reportPackageStats(PackageStats... pStats) {
        // publishProgress is always given a single PackageStats, so only the first element is
        // read.
        PackageStats stats = pStats[0];
        if (stats != null) {
            onPackageSize(stats.packageName, stats.cacheSize);
        }
    }

    /**
     * AsyncTask's default onCancelled(Long) calls this no-argument form, so a cancelled task
     * reports 0 here instead of running onPostExecute. CacheTaskManager relies on this callback to
     * untrack the task.
     */
    @Override
    protected final void onCancelled() {
        onTotalSize(0);
    }

    protected final void reportTotalSize(Long cacheSize) {
        onTotalSize(cacheSize.longValue());
    }

    @Override
    protected final Long doInBackground(Void... params) {
        return computeCacheSize(params);
    }

    @Override
    protected final void onProgressUpdate(PackageStats... pStats) {
        reportPackageStats(pStats);
    }

    @Override
    protected final void onPostExecute(Long cacheSize) {
        reportTotalSize(cacheSize);
    }

    protected abstract void onTotalSize(long totalSize);

    protected abstract void onPackageSize(String packageName, long totalSize);

}
