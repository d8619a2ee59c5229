package com.lanretro.cleansweep.feature.appmanager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

/**
 * A class that can provide information for whether an application can move
 * to sdcard; or if it is already on it.
 */

public class AppMoveChecker {

    private Context context;

    AppMoveChecker(Context context) {
        // use the application context.
        this.context = context.getApplicationContext();
    }

    /**
     * Whether the application is already on sdcard.
     * @param packageName   Name of the application to check.
     * @return  True if it is on sdcard, false otherwise.
     */
    protected boolean isInstalledOnExternalStorage(String packageName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            // FLAG_EXTERNAL_STORAGE is set while the app lives on external storage.
            return (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            // A package that is not installed counts as not on external storage.
            return false;
        }
    }

    /**
     * Whether the app can be moved to external storage. This method returns
     * {@code false} if the application is already on the external storage.
     * @param packageName   Name of the application to check.
     * @return  True if the app can be moved. False otherwise.
     */
    @SuppressLint("NewApi")
    public boolean canMoveToSdCard(String packageName) {

        // no moves are offered on M and later.
        if (supportsMoveApi()) {
            return false;
        }

        // Devices that do not have real sdcard does not allow moving apps to
        // the sdcard.
        if (isStorageEmulated()) {
            return false;
        }

        try {
            PackageManager packageManager = context.getPackageManager();
            // An unknown package throws NameNotFoundException, which makes the method return
            // false.
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);

            // if the app is already on sdcard, then it cannot move anymore.
            if (isInstalledOnExternalStorage(packageName)) {
                return false;
            }

            // only apps with an install location of auto or prefer external qualify.
            return packageInfo.installLocation == PackageInfo.INSTALL_LOCATION_AUTO ||
                    packageInfo.installLocation == PackageInfo.INSTALL_LOCATION_PREFER_EXTERNAL;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Returns true on M and later, which canMoveToSdCard treats as no move offered.
     */
    protected boolean supportsMoveApi() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Emulated external storage shares the internal volume, so there is no separate card to move
     * to.
     */
    protected boolean isStorageEmulated() {
        return Environment.isExternalStorageEmulated();
    }
}
