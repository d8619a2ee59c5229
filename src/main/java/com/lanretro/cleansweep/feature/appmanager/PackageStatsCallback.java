package com.lanretro.cleansweep.feature.appmanager;

import android.content.pm.PackageStats;

/**
 * A callback interface used by AppSizeFetcher.
 */
public interface PackageStatsCallback {
    /**
     * Callback method that provides stats information and whether the package is successfully
     * fetched with information provided.
     *
     * @param packageStats The stats object.
     * @param succeed      Whether the query is successful
     */
    void onSizeFetched(PackageStats packageStats, boolean succeed);
}
