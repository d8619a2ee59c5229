/*
 * Decides whether an installed package sits on external storage and whether it could still be
 * moved to an SD card. isInstallableOnSdCard relies on isOnExternalStorage, and both look the
 * package up through the application context's PackageManager. An unknown package yields false
 * rather than an error. The version and emulation checks are protected, so subclasses can override
 * them.
 */
package com.lanretro.cleansweep.feature.appmanager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

public class AppLocationChecker {
    private Context context;

    AppLocationChecker(Context context) {
        // Stores the application context instead of the one passed in.
        this.context = context.getApplicationContext();
    }

    protected boolean isOnExternalStorage(String packageName) {
        boolean result = false;
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            // Any nonzero result of masking the flags with the external storage bit means the
            // package currently lives on external storage.
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE)
                    != 0) {
                result = true;
            }
        } catch (PackageManager.NameNotFoundException ignore) {
            // not a worry
        }
        return result;
    }

    @SuppressLint("NewApi")
    public boolean isInstallableOnSdCard(String packageName) {
        boolean result = false;
        // Only devices before Marshmallow whose external storage is not emulated are considered;
        // on any other device the answer is false.
        if (!isMarshmallowOrNewer() && !isExternalStorageEmulated()) {
            try {
                PackageManager packageManager = context.getPackageManager();
                PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
                // A package already on external storage does not count as installable there;
                // otherwise its manifest install location must be auto or prefer-external.
                if (!isOnExternalStorage(packageName)) {
                    if (packageInfo.installLocation == PackageInfo.INSTALL_LOCATION_AUTO
                            || packageInfo.installLocation ==
                            PackageInfo.INSTALL_LOCATION_PREFER_EXTERNAL) {
                        result = true;
                    }
                }
            } catch (PackageManager.NameNotFoundException ignore) {
                // not a worry
            }
        }
        return result;
    }

    protected boolean isMarshmallowOrNewer() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    protected boolean isExternalStorageEmulated() {
        return Environment.isExternalStorageEmulated();
    }
}
