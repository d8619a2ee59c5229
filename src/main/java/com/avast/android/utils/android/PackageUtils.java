/*
 * Asks the PackageManager about another package by name and turns a lookup failure into a plain
 * default result instead of an exception.
 */
package com.avast.android.utils.android;

import android.content.Context;
import android.content.pm.PackageManager;

import com.avast.android.utils.LH;

public class PackageUtils {

    public static long getFirstInstallTime(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            // firstInstallTime is in milliseconds since the epoch; a missing package is logged at
            // debug level and yields 0.
            return pm.getPackageInfo(packageName, 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            LH.logger.debug(e, "Can't find app with package name " + packageName);
        }
        return 0;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            // Only whether this lookup throws matters; the returned info is discarded.
            pm.getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
