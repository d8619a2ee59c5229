/*
 * Wraps the Android runtime-permission and settings-screen calls that an activity needs. Grant
 * checks go through ContextCompat, and rationale checks go through ActivityCompat.
 * openSettingsForPermissions picks the per-app notification settings screen when the first
 * requested permission is POST_NOTIFICATIONS, and falls back to the app-details screen when that
 * is not the case or when that screen cannot be started. The class holds no state, so every call
 * depends only on its arguments.
 */
package com.pritario.permission

import android.Manifest.permission.POST_NOTIFICATIONS
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Provides utility methods for managing in-app permissions.
 */
public class InApp {

    /**
     * Returns the system's shouldShowRequestPermissionRationale answer. That answer is false both
     * when the permission is already granted and when the user can no longer be prompted, so false
     * here does not mean the permission is missing.
     */
    private fun hasPermission(activity: AppCompatActivity, permission: String): Boolean {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
    }

    /**
     * Opens the app-specific settings screen.
     *
     * @param activity The parent [AppCompatActivity].
     */
    public fun openAppSettings(activity: AppCompatActivity) {
        val intent =
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                // A "package" URI built from the app's own package name tells the details screen
                // which app to display.
                data = Uri.fromParts("package", activity.packageName, null)
                // NEW_TASK lets the settings screen start in its own task rather than stacking
                // inside the caller's task.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        activity.startActivity(intent)
    }

    /**
     * Opens the Notification Settings page for the current application.
     *
     * @param activity The parent [AppCompatActivity].
     * @return `true` if the Notification Settings page was launched, otherwise `false`.
     */
    public fun openNotificationSettings(activity: AppCompatActivity): Boolean {
        // Only ActivityNotFoundException is caught. A false result therefore means no activity on
        // the device handles this action, and any other exception from startActivity still
        // propagates.
        return try {
            val intent =
                Intent().apply {
                    // These literals are the values of Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    // and Settings.EXTRA_APP_PACKAGE, and the extra selects which app's
                    // notification page opens.
                    action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    putExtra("android.provider.extra.APP_PACKAGE", activity.packageName)
                }
            activity.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            LH.logger.debug("Unable to launch notification settings")
            false
        }
    }

    /**
     * Checks if a permission rationale should be shown for any of the specified permissions.
     *
     * @param activity [AppCompatActivity] where the permissions are to be checked.
     * @param permissions An array of permission strings to check.
     * @return `true` if a rationale should be shown for any of the specified permissions, otherwise `false`.
     */
    public fun hasAnyPermission(
        activity: AppCompatActivity,
        vararg permissions: String,
    ): Boolean {
        // Short-circuits at the first permission that needs a rationale, and an empty vararg
        // returns false because any() on nothing is false.
        return permissions.any { hasPermission(activity, it) }
    }

    /**
     * Opens the appropriate settings screen based on the provided permissions.
     * If POST_NOTIFICATION permission is provided, opens notification settings. Otherwise, or if the
     * notification settings cannot be launched, app settings are opened.
     */
    internal fun openSettingsForPermissions(
        activity: AppCompatActivity,
        permissions: List<String>,
    ) {
        // Only the first element is inspected. For example, [POST_NOTIFICATIONS, CAMERA] tries
        // notification settings first, while [CAMERA, POST_NOTIFICATIONS] goes straight to app
        // settings. openNotificationSettings runs only after the first two checks pass, and if it
        // returns false, control falls through to the app settings screen.
        if (permissions.isNotEmpty() && permissions[0] == POST_NOTIFICATIONS && openNotificationSettings(activity)) {
            return
        }
        openAppSettings(activity)
    }

    /**
     * Checks if the given permissions are granted
     *
     * @return `true`, if every permission is granted, `false` otherwise
     */
    public fun arePermissionsGranted(
        context: Context,
        vararg permissions: String,
    ): Boolean {
        // Stops at the first permission that is not granted. An empty vararg returns true, because
        // all() holds vacuously.
        return permissions.all { permission ->
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        }
    }
}
