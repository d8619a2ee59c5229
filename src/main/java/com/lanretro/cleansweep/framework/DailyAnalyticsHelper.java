/*
 * Keeps a launch counter and a next-run time in a private preferences file, and picks apps with
 * large caches. findLargeCacheApps requests sizes for each listed package, waits on a latch until
 * every callback reports, sorts the apps above the size threshold, keeps the top few, and returns
 * only those not stored by an earlier run, adding them to the stored set.
 */
package com.lanretro.cleansweep.framework;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageStats;
import android.text.format.DateUtils;

import com.lanretro.android.AppInstallChecker;
import com.lanretro.cleansweep.R;
import com.lanretro.cleansweep.feature.appmanager.AppInfo;
import com.lanretro.cleansweep.feature.appmanager.AppSizeFetcher;
import com.lanretro.cleansweep.feature.appmanager.PackageStatsCallback;
import com.lanretro.symlog.SymLog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

class DailyAnalyticsHelper {
    private static final String TAG = "DailyAnalyticsHelper";

    private Context context;
    private SharedPreferences prefs;

    DailyAnalyticsHelper(Context context) {
        this.context = context.getApplicationContext();
        prefs = this.context.getSharedPreferences("scheduled_analytics", Context.MODE_PRIVATE);
    }

    void incrementLaunchCount() {
        // Read, increment and write back; a missing key counts as zero, so the first call stores
        // 1.
        int count = prefs.getInt("launch_time", 0);
        prefs.edit().putInt("launch_time", ++count).apply();
    }

    int getLaunchCount() {
        return prefs.getInt("launch_time", 0);
    }

    /**
     * Removing the key makes getLaunchCount return 0 again.
     */
    void resetLaunchCount() {
        prefs.edit().remove("launch_time").apply();
    }

    long getNextScheduledTime() {
        // Returns 0 when no time has been stored yet.
        return prefs.getLong("next_scheduled_time", 0);
    }

    void setNextScheduledTime(long time) {
        prefs.edit().putLong("next_scheduled_time", time).apply();
        SymLog.logDebug(TAG, "next alarm:" + new Date(time));
    }

    long computeNextDailyTime() {
        // calculate new start scheduled time
        Calendar cal = Calendar.getInstance();
        // Only hour and minute are set; seconds and milliseconds keep their current values. Adding
        // a day gives tomorrow at about 2:00, whether the call happens before or after 2:00 today.
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.HOUR_OF_DAY, 2); // set time to 2:00
        return cal.getTimeInMillis() + DateUtils.DAY_IN_MILLIS;
    }

    List<String> findLargeCacheApps() {
        AppInstallChecker checker = new AppInstallChecker(context);
        Collection<String> cacheApps = checker.listPackages(true
                , false, false);
        // With no packages, return at once without creating a fetcher or latch.
        if (cacheApps.isEmpty()) {
            return new ArrayList<>(0);
        }

        List<AppInfo> candidates = new ArrayList<>(0);
        AppSizeFetcher appSizeFetcher = new AppSizeFetcher(context.getPackageManager());
        // One count per package; each CacheStatsCallback counts down once, whether or not its
        // fetch succeeded, so await returns only after every package has reported.
        final CountDownLatch completed = new CountDownLatch(cacheApps.size());
        for (String pkg : cacheApps) {
            AppInfo app = new AppInfo().setPackageName(pkg);
            appSizeFetcher.requestPackageSize(pkg, new CacheStatsCallback(app, candidates, completed));
        }

        // Blocks the calling thread; on interrupt an empty list is returned and the stored set is
        // left unchanged.
        try {
            completed.await();
        } catch (InterruptedException e) {
            SymLog.logError(TAG, "CountDownLatch be interrupted " + e.getMessage());
            return new ArrayList<>(0);
        }

        Collections.sort(candidates, new CacheSizeComparator());
        int topCount = context.getResources().getInteger(R.integer.top_large_cache_apps);
        // Clamps to the number of candidates, e.g. a resource value of 5 with 3 candidates keeps
        // 3.
        topCount = topCount <= candidates.size() ? topCount : candidates.size();
        List<String> result = new ArrayList<>(topCount);
        for (int i = 0; i < topCount; i++) {
            result.add(candidates.get(i).getPackageName());
        }

        // compare with last time
        Set<String> lastTime = prefs.getStringSet("pre_large_apps", null);
        Set<String> current;
        // First run: every top app is reported and stored.
        if (lastTime == null) {
            current = new HashSet<>(0);
            current.addAll(result);
        } else if (lastTime.containsAll(result)) {
            return new ArrayList<>(0);
        } else {
            // work on a copy; the set returned by SharedPreferences must not be modified
            current = new HashSet<>(lastTime);
            // Example: stored {a, b}, top {b, c} gives alert [c] and stored {a, b, c}; entries are
            // only added, never dropped.
            List<String> alert = new ArrayList<>(0);
            for (String bigCache : result) {
                if (!lastTime.contains(bigCache)) {
                    current.add(bigCache);
                    alert.add(bigCache);
                }
            }
            result = alert;
        }

        prefs.edit().remove("pre_large_apps").putStringSet("pre_large_apps", current).apply();

        return result;
    }

    public class CacheSizeComparator implements Comparator<AppInfo> {

        public int compareCacheSize(AppInfo o1, AppInfo o2) {
            // Orders by getExternalSize from largest to smallest, so the sort puts the biggest
            // apps first.
            return o1.getExternalSize() < o2.getExternalSize() ? 1 :
                    (o1.getExternalSize() == o2.getExternalSize() ? 0 : -1);
        }

        @Override
        public int compare(AppInfo o1, AppInfo o2) {
            return compareCacheSize(o1, o2);
        }
    }

    private class CacheStatsCallback implements PackageStatsCallback {
        final AppInfo info;
        final List<AppInfo> results;
        final CountDownLatch latch;

        private CacheStatsCallback(AppInfo info, List<AppInfo> results, CountDownLatch latch) {
            this.info = info;
            this.results = results;
            this.latch = latch;
        }

        @Override
        public void onSizeFetched(PackageStats stats, boolean succeeded) {
            // Failed fetches add nothing but still count down below.
            if (succeeded && info != null) {
                // 5 * 1024 * 1024 = 5,242,880 bytes, computed as long; an app qualifies only if
                // internal plus external cache exceeds this.
                final long expectedCacheSize = (long) 5 * 1024 * 1024;
                if (stats.cacheSize + stats.externalCacheSize > expectedCacheSize) {
                    info.setExternalCodeSize(stats.cacheSize);
                    info.setExternalCacheSize(stats.externalCacheSize);
                    results.add(info);
                }
            }
            latch.countDown();
        }
    }
}
