package com.lanretro.cleansweep.feature.appmanager;

import android.annotation.SuppressLint;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Build;

import com.lanretro.cleansweep.framework.Compatibility;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Class that can track usage status of an app. This class is currently used
 * to track {@link android.app.usage.UsageStats} of apps.
 */

public class UsageStatsTracker {

    /**
     * 365 days is 31,536,000,000 ms. Leap days are ignored.
     */
    private static final long ONE_YEAR_MILLIS = TimeUnit.MILLISECONDS.convert(365,
            TimeUnit.DAYS);

    /**
     * Context passed in for internal usage.
     */
    private final Context context;

    /**
     * Cached map of UsageStats of all the applications.
     * This is used in a lazy manner (first [getLastTimeUsed] call).
     */
    private Map<String, UsageStats> usageStatsMap;

    /**
     * Main constructor to use {@link UsageStatsTracker}.
     */
    UsageStatsTracker(Context context) {
        this.context = context;
    }

    /**
     * Timestamp of the last use of the application within the past year.
     * @return -1 if usage access is needed, {@link Long#MAX_VALUE} if unknown.
     */
    @SuppressLint("NewApi")
    protected long getLastTimeUsed(Compatibility compat, String packageName) {

        // check if there is a concept of [usage access].
        if (compat.needsUsageAccess()) {
            // -1 tells the caller that usage access must be granted before timestamps can be read.
            return -1;
        }

        if (isUsageStatsSupported()) {
            // Queried once per tracker. Later calls reuse the map, so a long-lived tracker returns
            // timestamps as of the first call.
            if (usageStatsMap == null) {
                long now = System.currentTimeMillis();
                // Start of the query window, 365 days before now.
                long oneYearLater = now - ONE_YEAR_MILLIS;

                UsageStatsManager statsManager = (UsageStatsManager) context.getSystemService(
                        Context.USAGE_STATS_SERVICE);
                // The map is keyed by package name. Apps with no usage in the window are absent.
                usageStatsMap =
                        statsManager.queryAndAggregateUsageStats(oneYearLater, now);
            }

            UsageStats usageStats = usageStatsMap.get(packageName);
            // An app with no stats gets Long.MAX_VALUE, the same value as the unsupported case.
            return usageStats != null ? usageStats.getLastTimeUsed() : Long.MAX_VALUE;

        } else {
            return Long.MAX_VALUE;
        }
    }

    protected boolean isUsageStatsSupported() {
        // Releases before LOLLIPOP_MR1 always get Long.MAX_VALUE from getLastTimeUsed.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1;
    }
}
