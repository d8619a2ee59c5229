package com.lanretro.productinfo;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Class to encapsulate the Android API calls and related logic for retrieving
 * information from the Android PackageInfo class
 */
class PackageInfoReader {
    /**
     * Provides access to the versionCode attribute of the application
     * PackageInfo object.
     * @param context Application context for the app whose attributes are
     *                accessed
     * @return The version code of the application
     * @throws PackageManager.NameNotFoundException If the PackageInfo object
     * cannot be found
     */
    int getVersionCode(final Context context) throws PackageManager.NameNotFoundException {
        // Both getters query PackageManager again on every call; nothing is cached.
        return getPackageInfo(context).versionCode;
    }

    /**
     * Provides access to the versionName attribute of the application
     * PackageInfo object.
     * @param context Application context for the app whose attributes are
     *                accessed
     * @return The version name of the application
     * @throws PackageManager.NameNotFoundException If the PackageInfo object
     *         cannot be found
     */
    String getVersionName(final Context context) throws PackageManager.NameNotFoundException {
        return getPackageInfo(context).versionName;
    }

    /**
     * Looks up this context's own package with flags 0, since only the version fields are read; a
     * null PackageManager is reported as an illegal argument.
     */
    private PackageInfo getPackageInfo(final Context context) throws PackageManager.NameNotFoundException {
        final PackageManager pm = context.getPackageManager();
        if (pm == null) {
            throw new IllegalArgumentException("null package manager for context");
        }
        return pm.getPackageInfo(context.getPackageName(), 0);
    }
}
