/*
 * Static and instance helpers for checking and requesting permissions, including special ones
 * granted in system settings rather than through the runtime dialog. Outside-app permissions are
 * recognised from a fixed set of permission names and settings actions. Each maps to its own
 * status check in isPermissionGranted and to an open*Settings method, which returns false when no
 * activity handles the intent. Two static app-ops listeners track overlay and all-files-access
 * changes: the start methods install at most one of each, and the stop methods remove and clear
 * them.
 */
package com.pritario.permission;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.admin.DevicePolicyManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.PowerManager;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.lanretro.accessibilityhelper.AccessibilityHelper;
import com.lanretro.symlog.SymLog;

public class PermissionUtils {

    /**
     * The single process-wide watcher for the overlay op; null when nothing is being watched.
     */
    private static DrawOverChangeListener drawOverListener;
    private static AllFilesAccessChangeListener allFilesAccessListener;

    /**
     * Returns true only if every entry is outside-app. An empty array also returns true because
     * the loop never runs, which is why PermissionRationaleActivity checks for empty first.
     */
    public static boolean isOutsideAppPermissions(String[] permissions) {
        for (String permission : permissions) {
            if (!isOutsideAppPermission(permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Matches both manifest permission names and Settings or DevicePolicyManager action strings,
     * since callers pass either kind in the same array.
     */
    private static boolean isOutsideAppPermission(String permission) {
        switch (permission) {
            // Outside app Package requests
            case Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION:
            case Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE:
            case Settings.ACTION_MANAGE_OVERLAY_PERMISSION:
            case DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN:
            case Manifest.permission.BIND_ACCESSIBILITY_SERVICE:
            case Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS:
                return true;
        }
        return false;
    }

    /**
     * Does nothing when no listener is registered. Clearing the field lets a later
     * startWatchingDrawOver register a new one.
     */
    public static void stopWatchingDrawOver(Context context) {
        AppOpsManager manager =
                        (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if (drawOverListener != null) {
            manager.stopWatchingMode(drawOverListener);
            drawOverListener = null;
        }
    }

    public static void stopWatchingAllFilesAccess(Context context) {
        AppOpsManager manager =
                (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if (allFilesAccessListener != null) {
            manager.stopWatchingMode(allFilesAccessListener);
            allFilesAccessListener = null;
        }
    }

    /**
     * Each special permission has its own status check. Anything else, including ordinary runtime
     * permissions, returns false, so those must go through hasPermission.
     */
    public static boolean isPermissionGranted(Context context, String permission) {
        switch (permission) {
            case Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE:
                return new PermissionUtils().isNotificationListenerEnabled(context);
            case Settings.ACTION_MANAGE_OVERLAY_PERMISSION:
                return new PermissionUtils().canDrawOver(context);
            case DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN:
                return new PermissionUtils().isDeviceAdminEnabled(context);
            case Manifest.permission.BIND_ACCESSIBILITY_SERVICE:
                return AccessibilityHelper.isServiceEnabled(context, context.getPackageName());
            case Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS:
                return new PermissionUtils().isIgnoringBatteryOptimizations(context);
            case Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION:
                return new PermissionUtils().isAllFilesAccessGranted();
            default:
                return false;
        }
    }

    /**
     * The null check keeps repeated calls from stacking listeners; the listener keeps the context
     * from the first call.
     */
    public static void startWatchingDrawOver(Context context) {
        if (drawOverListener == null) {
            drawOverListener = new DrawOverChangeListener(context);
            AppOpsManager manager =
                    (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            manager.startWatchingMode(
                    AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
                    context.getPackageName(),
                drawOverListener);
        }
    }

    static void startWatchingAllFilesAccess(Context context) {
        if (allFilesAccessListener == null) {
            allFilesAccessListener = new AllFilesAccessChangeListener(context);
            AppOpsManager manager =
                    (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            // Watches the all-files-access op by its raw op name string under this package.
            manager.startWatchingMode(
                    "android:manage_external_storage",
                    context.getPackageName(),
                    allFilesAccessListener);
        }
    }

    /**
     * Stops at the first permission that is not granted; an empty array returns true.
     */
    public boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public boolean hasPermission(Context context, String permission) {
        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }

    public boolean isDeviceAdminEnabled(Context context) {
        return Provider.getInstance().getDeviceAdminUtil(context).isAdminActive();
    }

    /**
     * Opens the system request to exempt this package from battery optimisation; returns false
     * only when no activity handles the action.
     */
    public boolean openBatteryOptimizationSettings(@NonNull Context context) {
        boolean isBatteryOptRequestSent = true;
        try {
            Intent optIntent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                    Uri.parse("package:" + context.getPackageName()));
            context.startActivity(optIntent);
        } catch (ActivityNotFoundException e) {
            SymLog.e(
                    "PermissionUtils", "Activity not found for the intent action - ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS & Package -"+ context.getPackageName());
            isBatteryOptRequestSent = false;
        }

        return isBatteryOptRequestSent;
    }

    public boolean openNotificationListenerSettings (Activity context) {
        try {
            Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
            // Starts settings in a new, cleared task that is kept out of history and recents, so
            // no settings entry stays behind after the user leaves it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            SymLog.e("PermissionUtils", "Activity not found for the intent action - ACTION_NOTIFICATION_LISTENER_SETTINGS & Package -"+ context.getPackageName());
        }
        return false;
    }

    public boolean openOverlaySettings(Context context) {
        try {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            // The package URI points the overlay screen at this app rather than at the list of all
            // apps.
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            SymLog.e("PermissionUtils", "Activity not found for the intent action - ACTION_MANAGE_OVERLAY_PERMISSION & Package -"+ context.getPackageName());
        }
        return false;
    }

    public boolean openAppDetailsSettings(Activity context) {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            SymLog.e("PermissionUtils", "Activity not found for the intent action - ACTION_APPLICATION_DETAILS_SETTINGS & Package -"+ context.getPackageName());
        }
        return false;
    }

    public boolean canDrawOver (Context context) {
        return Settings.canDrawOverlays(context);
    }

    public boolean openAllFilesAccessSettings(Context context) {
        try {
            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
            intent.setData(Uri.fromParts("package",
                context.getPackageName(), null));
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            SymLog.e("PermissionUtils", "Activity not found for the intent action - ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION & Package -"+ context.getPackageName());
        }
        return false;
    }

    public void requestPermissions(@NonNull Fragment fragment, @NonNull String[] permissions,
        int requestCode) {
        fragment.requestPermissions(permissions, requestCode);
    }

    /**
     * An empty results array counts as not granted; for example, [GRANTED, DENIED] also returns
     * false at the second entry.
     */
    public boolean areAllGranted(@NonNull int[] grantResults) {
        if(grantResults.length < 1)
            return false;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public boolean isAllFilesAccessGranted() {
        // Before R there is no all-files-access permission, so it always counts as granted there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        }
        return true;
    }

    public boolean isNotificationListenerEnabled(Context context) {
        String strListeners = android.provider.Settings.Secure.getString(
            context.getApplicationContext().getContentResolver(),
            "enabled_notification_listeners");
        // A null setting means no listener is enabled. Otherwise each colon-separated component
        // in the stored list is checked for an exact match of this package name.
        if(strListeners == null) return false;
        for (String name : strListeners.split(":")) {
            ComponentName cn = ComponentName.unflattenFromString(name);
            if (cn != null && cn.getPackageName().equals(context.getPackageName())) return true;
        }
        return false;
    }

    public boolean shouldShowRationale(@NonNull Activity context, @NonNull String[] permissions) {
        // Returns true as soon as any one permission wants a rationale; an empty array returns
        // false.
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(context, permission)) {
                return true;
            }
        }
        return false;
    }

    public boolean isIgnoringBatteryOptimizations(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // A null PowerManager counts as not ignoring battery optimisations.
        return powerManager != null && powerManager.isIgnoringBatteryOptimizations(
            context.getPackageName());
    }
}
