package com.lanretro.cleansweep.feature.appmanager;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.util.HashSet;
import java.util.Set;

/**
 * Helper class to store the network usage of apps to the cache.
 */
public class NetworkUsageCache {

    /**
     * Two separate preference files, each mapping a package name to a long byte count.
     */
    private static final String NETWORK_DATA_USAGE_SP =
            "NetworkUsageCache.NETWORK_DATA_USAGE_SP";

    private static final String NETWORK_WIFI_USAGE_SP =
            "NetworkUsageCache.NETWORK_WIFI_USAGE_SP";

    private final Context context;

    /**
     * Class constructor.
     * @param context   Context for local use, initialized with a global one
     *                  to avoid having explicit cleanup in callers' life cycles.
     */
    NetworkUsageCache(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Store mobile network usage of a package. Existing values are
     * overwritten.
     *
     * @param packageName Name of the package for which to store usage.
     * @param networkBytes Bytes of network usage in bytes.
     */
    protected void saveDataUsage(String packageName, long networkBytes) {
        SharedPreferences prefsDataCounter = context.getSharedPreferences(
                NETWORK_DATA_USAGE_SP,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefsDataCounter.edit();

        // Overwrites any earlier value, so the cache holds the latest figure, not a sum.
        editor.putLong(packageName, networkBytes);

        editor.apply();
    }

    /**
     * Fetch mobile network usage of a package.
     * @param packageName Name of the package for which to fetch usage.
     *
     * @return Data usage in bytes, 0 if none is stored.
     */
    protected long getDataUsage(String packageName) {
        SharedPreferences prefsDataCounter = context.getSharedPreferences(
                NETWORK_DATA_USAGE_SP,
                Context.MODE_PRIVATE);
        // Returns 0 for an unknown package, so absent and zero usage look the same.
        long networkBytes = prefsDataCounter.getLong(packageName, 0);

        return networkBytes;
    }

    /**
     * Store wifi network usage of a package. Existing values are
     * overwritten.
     *
     * @param packageName Name of the package for which to store usage.
     * @param networkBytes Bytes of network usage in bytes.
     */
    protected void saveWifiUsage(String packageName, long networkBytes) {
        SharedPreferences prefsDataCounter = context.getSharedPreferences(
                NETWORK_WIFI_USAGE_SP,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefsDataCounter.edit();

        editor.putLong(packageName, networkBytes);
        editor.apply();
    }

    /**
     * Fetch WiFi network usage of a package.
     *
     * @param packageName Name of the package for which to fetch usage.
     * @return Data usage in bytes, 0 if none is stored.
     */
    protected long getWifiUsage(String packageName) {
        SharedPreferences prefsDataCounter = context.getSharedPreferences(
                NETWORK_WIFI_USAGE_SP,
                Context.MODE_PRIVATE);
        long networkBytes = prefsDataCounter.getLong(packageName, 0);

        return networkBytes;
    }

    /**
     * Remove the cached usage for {@code packageName}.
     * @param packageName   Name of the package for which to remove.
     */
    protected void removeUsage(String packageName) {
        // Removes the package from both files, applying each edit separately.
        context.getSharedPreferences(NETWORK_DATA_USAGE_SP,
                Context.MODE_PRIVATE).edit().remove(packageName).apply();
        context.getSharedPreferences(NETWORK_WIFI_USAGE_SP,
                Context.MODE_PRIVATE).edit().remove(packageName).apply();
    }

    /**
     * Remove uninstalled package usage from the perf files.
     */
    void pruneUninstalledUsage() {
        // A set, so a package found in both files is removed only once.
        Set<String> uninstalledPackages = new HashSet<>();
        Context context = this.context;
        PackageManager packageManager = context.getPackageManager();
        // Removals are collected first and applied after both scans, so neither file is edited
        // while its keys are iterated.
        for (String packageName : context.getSharedPreferences(NETWORK_DATA_USAGE_SP,
                        Context.MODE_PRIVATE).getAll().keySet()) {
            try {
                // Only a thrown NameNotFoundException marks a package as uninstalled. The returned
                // info is not used.
                packageManager.getPackageInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                uninstalledPackages.add(packageName);
            }
        }
        for (String packageName : context.getSharedPreferences(NETWORK_WIFI_USAGE_SP,
                Context.MODE_PRIVATE).getAll().keySet()) {
            try {
                packageManager.getPackageInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                uninstalledPackages.add(packageName);
            }
        }
        for (String packageName : uninstalledPackages) {
            // Clears both files for each package, even if it appeared in only one.
            removeUsage(packageName);
        }
    }
}
