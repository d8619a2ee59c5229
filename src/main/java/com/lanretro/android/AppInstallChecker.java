package com.lanretro.android;

import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageDataObserver;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import com.lanretro.symlog.Log2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Answers questions about the installed packages: which are installed (user, system, updated
 * system), their labels and icons, device-admin status, and the platform's package size and
 * free-storage calls (reached by reflection, as they are not in the public SDK).
 */
public class AppInstallChecker {

    private static final String TAG = "AppInstallChecker";
    private final Context context;
    private final PackageManager packageManager;

    public AppInstallChecker(Context context) {
        this.context = context;
        this.packageManager = context.getPackageManager();
    }

    /** Every installed application. */
    public List<ApplicationInfo> getInstalledApps() {
        return packageManager.getInstalledApplications(0);
    }

    /** Names of every installed package. */
    public Collection<String> getInstalledPackages() {
        return listPackages(true, true, true);
    }

    /**
     * Names of the installed packages of the kinds asked for: user-installed, system, and system
     * packages that were updated.
     */
    public Collection<String> listPackages(boolean user, boolean system, boolean updatedSystem) {
        List<String> names = new ArrayList<>();
        for (ApplicationInfo info : getInstalledApps()) {
            boolean isSystem = (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            boolean isUpdated = (info.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0;
            if ((!isSystem && user) || (isSystem && !isUpdated && system) || (isUpdated && updatedSystem)) {
                names.add(info.packageName);
            }
        }
        return names;
    }

    public String getAppName(String packageName) {
        try {
            return packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return packageName;
        }
    }

    public Drawable getIcon(String packageName) {
        try {
            return packageManager.getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public boolean isDeviceAdmin(String packageName) {
        DevicePolicyManager dpm = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
        return dpm != null && dpm.packageHasActiveAdmins(packageName);
    }

    /**
     * After the uninstaller reported success: whether the package is gone. The removal itself is
     * reported by the system's package-removed broadcast; a package still installed is logged.
     */
    public boolean checkUninstallState(String packageName) {
        try {
            packageManager.getPackageInfo(packageName, 0);
            Log2.warn(TAG, "uninstall reported, but still installed: " + packageName);
            return false;
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }

    /** Asks the platform for a package's sizes; the observer gets the answer on a binder thread. */
    public void getPackageSizeInfo(String packageName, IPackageStatsObserver observer)
            throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        Method method = packageManager.getClass().getMethod("getPackageSizeInfo", String.class, IPackageStatsObserver.class);
        method.invoke(packageManager, packageName, observer);
    }

    /** Asks the platform to free cache space up to the given size; the observer hears when done. */
    public void freeStorageAndNotify(long freeStorageSize, IPackageDataObserver observer) {
        try {
            Method method = packageManager.getClass().getMethod("freeStorageAndNotify", long.class, IPackageDataObserver.class);
            method.invoke(packageManager, freeStorageSize, observer);
        } catch (ReflectiveOperationException | RuntimeException e) {
            Log2.error(TAG, "freeStorageAndNotify failed: " + e);
            if (observer != null) {
                try {
                    observer.onRemoveCompleted(null, false);
                } catch (RemoteException re) {
                    Log2.error(TAG, "observer not notified: " + re);
                }
            }
        }
    }
}
