package com.lanretro.cleansweep.feature.appmanager;

import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.Build;

import com.lanretro.symlog.Log2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A class to fetch application size for a given package name.
 */

public class AppSizeFetcher {

    private final PackageManager packageManager;
    private Method sizeInfoMethod;

    /**
     * Class constructor
     * @param packageManager    A package manager to invoke package info API from.
     */
    public AppSizeFetcher(PackageManager packageManager) {
        this.packageManager = packageManager;
        // On O and later no lookup is done, so every fetch reports failure immediately.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // the hidden method is not looked up on O and later.

            sizeInfoMethod = null;
        } else {
            try {
                // The signature must be exactly (String, IPackageStatsObserver), or getMethod
                // finds nothing.
                Class[] signature = new Class[2];
                signature[0] = String.class;
                signature[1] = IPackageStatsObserver.class;

                // getMethod sees only public methods. If it is missing, sizeInfoMethod stays null
                // and every fetch fails.
                sizeInfoMethod = PackageManager.class.getMethod(
                        "getPackageSizeInfo", signature);
            } catch (NoSuchMethodException ex) {
                Log2.e("AppSizeFetcher",
                        "failed to load PackageManager:getPackageSizeInfo() : " +
                        ex.getMessage());
                sizeInfoMethod = null;
            }
        }
    }

    /**
     * Start to fetch package size for the given package name.
     * @param packageName   Name of the package to fetch.
     * @param callback      Callback when fetching is done.
     */
    public void fetchPackageSize(String packageName,
                                 final PackageSizeCallback callback) {

        // With no method, the callback runs synchronously with (null, false) on the caller's
        // thread.
        if (sizeInfoMethod == null) {
            callback.onSizeResult(null, false);
            return;
        }

        try {
            Object[] args = new Object[2];
            args[0] = packageName;
            // The result arrives later through this observer, not as a return value of invoke().
            args[1] = new IPackageStatsObserver.Stub() {
                @Override
                public void onGetStatsCompleted(PackageStats pStats,
                                                boolean succeeded) {
                    callback.onSizeResult(pStats, succeeded);
                }
            };

            // An exception thrown inside the invoked method arrives wrapped in
            // InvocationTargetException.
            sizeInfoMethod.invoke(packageManager, args);
        } catch (IllegalAccessException ex) {
            // Each error path reports (null, false) so the caller is never left without a
            // callback.
            Log2.e("AppSizeFetcher",
                    "Failed to access PackageManager:getPackageSizeInfo(). " +
                    "Message: " + ex.getMessage());
            callback.onSizeResult(null, false);
        } catch(IllegalArgumentException ex) {
            Log2.e("AppSizeFetcher",
                    "Illegal arguments for PackageManager:getPackageSizeInfo(). " +
                    "Message: " + ex.getMessage());
            callback.onSizeResult(null, false);
        } catch(InvocationTargetException ex) {
            Log2.e("AppSizeFetcher",
                    "Failed to invoke PackageManager:getPackageSizeInfo(). " +
                    "Message: " + ex.getMessage());
            callback.onSizeResult(null, false);
        }
    }

    /**
     * Interface for a package size result callback.
     */
    public interface PackageSizeCallback {

        /**
         * Called when application size is retrieved.
         * @param pStats    Package stats from the package manager.
         * @param status    True if size is available, false otherwise.
         */
        public void onSizeResult(PackageStats pStats, boolean status);
    };
}
