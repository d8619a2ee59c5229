/*
 * Reports when a package was last used, from usage statistics aggregated over the past year. The
 * first query's result is kept in usageStatsMap and reused by later calls, so the window stays
 * fixed at the time of that query.
 */
package com.lanretro.cleansweep.feature.appmanager;

import android.annotation.SuppressLint;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Build;

import com.lanretro.cleansweep.framework.Compatibility;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class UsageStatsCache {
    /**
     * 365 days in milliseconds, which is 31,536,000,000; the query window reaches this far back
     * from the current time.
     */
    private static final long ONE_YEAR_MILLIS = TimeUnit.MILLISECONDS.convert(365, TimeUnit.DAYS);
    private Map<String, UsageStats> usageStatsMap;
    private final Context context;

    UsageStatsCache(final Context context) {
        this.context = context;
    }

    @SuppressLint("NewApi")
    protected long getLastTimeUsed(final Compatibility compatibility, final String packageName) {
        long lastTimeUsed;
        // Without usage access the result is -1. Where usage stats are unsupported, or the package
        // has no entry, it is Long.MAX_VALUE.
        if (!compatibility.isUsageAccessEnabled()) {
            lastTimeUsed = -1;
        } else if (isUsageStatsSupported()) {
            // The map is filled lazily on first use and is never refreshed by this class.
            if (usageStatsMap == null) {
                final long endTime = System.currentTimeMillis();
                final long startTime = endTime - ONE_YEAR_MILLIS;

                UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService(
                        Context.USAGE_STATS_SERVICE);
                usageStatsMap = usageStatsManager.queryAndAggregateUsageStats(
                        startTime, endTime);
            }
            UsageStats usageStats = usageStatsMap.get(packageName);
            final long lastTimeStamp;
            if (usageStats != null) {
                lastTimeStamp = usageStats.getLastTimeUsed();
            } else {
                lastTimeStamp = Long.MAX_VALUE;
            }
            lastTimeUsed = lastTimeStamp;
        } else {
            lastTimeUsed = Long.MAX_VALUE;
        }
        return lastTimeUsed;
    }

    protected boolean isUsageStatsSupported() {
        // Usage stats are treated as available from API level 22 (Lollipop MR1) on.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1;
    }

}
