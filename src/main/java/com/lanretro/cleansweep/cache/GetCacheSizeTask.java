/*
 * Sums the cache sizes of installed packages in the background, reporting each package's size as
 * it arrives and the total at the end. doInBackground requests stats for every package, and each
 * answer comes through an observer callback that adds to a shared counter and publishes that
 * package's stats as progress. A latch lets the background step wait for the answers. Without the
 * package size permission, or after any exception, the total is 0.
 */
package com.lanretro.cleansweep.cache;

import android.Manifest;
import android.content.Context;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.AsyncTask;
import android.os.RemoteException;
import android.support.v4.content.ContextCompat;

import com.lanretro.android.AppInstallChecker;
import com.lanretro.symlog.SymLog;

import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Asynchronous task for getting cache size.
 */
abstract class GetCacheSizeTask extends AsyncTask<Void, PackageStats, Long> {

    private final Context context;

    GetCacheSizeTask(Context context) {
        this.context = context;
    }

    @Override
    protected final Long doInBackground(Void... voids) {
        Long cacheSize;
        try {
            cacheSize = collectCacheSizes();
        } catch (Exception e) {
            cacheSize = 0L;
        }
        return cacheSize;
    }

    private Long collectCacheSizes() throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        // The observer callbacks may run on threads other than this one, so the total is kept in
        // an AtomicLong.
        final AtomicLong cacheSize = new AtomicLong(0L);
        if (hasStatsPermission()) {
            AppInstallChecker appInstallChecker = new AppInstallChecker(context);
            Collection<String> packageNames = appInstallChecker.listPackages(true, true, true);
            // One count per package; every callback counts down whether or not it succeeded, so
            // the latch reaches zero once all packages have answered.
            final CountDownLatch latch = new CountDownLatch(packageNames.size());
            for (String packageName : packageNames) {
                appInstallChecker.getPackageSizeInfo(packageName, new IPackageStatsObserver.Stub() {
                    @Override
                    public void onGetStatsCompleted(PackageStats packageStats, boolean succeeded) throws RemoteException {
                        if (packageStats != null) {
                            SymLog.logDebug("GetCacheSizeTask", String.format(Locale.US, "getting app cache [%s] [%s] [%d]", packageStats.packageName, String.valueOf(succeeded), packageStats.cacheSize));
                            // Only successful results add to the total and reach onAppSize: for
                            // packages of 100 and 200 bytes plus a failed one, the total is 300
                            // and onAppSize is called twice.
                            if (succeeded) {
                                cacheSize.addAndGet(packageStats.cacheSize);
                                publishProgress(packageStats);
                            }
                        }
                        latch.countDown();
                    }
                });
            }
            try {
                // The wait is capped at 10 seconds; on a timeout or an interrupt, the sum so far
                // is returned.
                latch.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                SymLog.logWarn("GetCacheSizeTask", "interrupted while getting system cache size");
            }
        } else {
            SymLog.logDebug("GetCacheSizeTask", "unable to get system cache size");
        }
        return cacheSize.get();
    }

    private boolean hasStatsPermission() {
        int permPackageSize = ContextCompat.checkSelfPermission(context, Manifest.permission.GET_PACKAGE_SIZE);
        return permPackageSize == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    protected final void onProgressUpdate(PackageStats... values) {
        reportAppCache(values);
    }

    protected final void reportAppCache(PackageStats... values) {
        // Only the first element is read, because each publishProgress call passes a single stats
        // object.
        PackageStats appCacheStats = values[0];
        if (null != appCacheStats) {
            onAppSize(appCacheStats.packageName, appCacheStats.cacheSize);
        }
    }

    @Override
    protected final void onCancelled() {
        // consider cancelled as 0
        onTotalSize(0);
    }

    @Override
    protected final void onPostExecute(Long cacheSize) {
        reportTotal(cacheSize);
    }

    /**
     * cacheSize is never null here, because doInBackground falls back to 0 on any exception.
     */
    protected final void reportTotal(Long cacheSize) {
        onTotalSize(cacheSize);
    }

    /**
     * Called when total cache size acquired.
     *
     * @param totalSize total cache size in bytes
     */
    protected abstract void onTotalSize(long totalSize);

    /**
     * Called when every app cache size acquired.
     *
     * @param packageName package name
     * @param appSize     app cache size in bytes.
     */
    protected abstract void onAppSize(String packageName, long appSize);
}
