/*
 * Counts the apps, other than this one, that hold a granted coarse or fine location permission,
 * and flags them as a security issue. Only user apps and updated system apps are considered. The
 * primary button opens the location settings screen. The count is taken once, when the object is
 * built, and `hasAction` only reads that stored value.
 */
package com.avast.android.cleaner.securityTool

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.provider.Settings
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.storage.device.DevicePackageManager
import com.avast.android.cleaner.tracking.TrackingManager
import com.avast.android.cleaner.translations.R
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject

@ContributesIntoSet(AppScope::class)
@Inject
class SecurityIssueLocationPermission(
    override val context: Context,
    override val settings: AppSettingsService,
    override val trackingManager: TrackingManager,
    private val devicePackageManager: DevicePackageManager,
) : SecurityIssue() {
    override val type: SecurityIssueType = SecurityIssueType.SECURITY_ISSUE_TYPE_LOCATION_PERMISSION
    override val descriptionResId: Int = R.string.security_issue_location_permission_description
    /**
     * This initializer runs during construction, after the constructor properties are assigned, so
     * the package scan happens as soon as the object is created.
     */
    private val riskyAppCount: Int = countAppsWithLocationAccess()

    override val hasAction: Boolean
        get() = riskyAppCount > 0

    /**
     * `GET_PERMISSIONS` is needed for `requestedPermissions` and their flags to be filled in.
     * Without it, `hasLocationPermission` would find nothing.
     */
    private fun countAppsWithLocationAccess(): Int =
        context.packageManager.getInstalledPackages(PackageManager.GET_PERMISSIONS)
            .asSequence()
            .filter { it.packageName != context.packageName && isTrackablePackage(it.packageName) }
            .count { hasLocationPermission(it) }

    override fun clickOnPrimaryButton() {
        Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .let { context.startActivity(it) }
    }

    override val title: String
        get() = context.getString(R.string.security_issue_location_permission_title)

    private fun hasLocationPermission(info: PackageInfo): Boolean {
        val requestedPermissions = info.requestedPermissions ?: return false
        if (requestedPermissions.isEmpty()) return false
        // `requestedPermissionsFlags` is parallel to `requestedPermissions`, so index `i` links a
        // permission to its grant bit. Example: permissions [CAMERA, ACCESS_FINE_LOCATION] with
        // flags [GRANTED, 0] gives false, because the fine-location entry lacks the granted bit.
        requestedPermissions.indices.forEach { i ->
            if (requestedPermissions[i] == Manifest.permission.ACCESS_COARSE_LOCATION ||
                requestedPermissions[i] == Manifest.permission.ACCESS_FINE_LOCATION
            ) {
                // A missing flags array is read as 0, meaning not granted.
                if ((
                        (info.requestedPermissionsFlags?.get(i) ?: 0) and
                            PackageInfo.REQUESTED_PERMISSION_GRANTED
                    ) != 0
                ) {
                    return true
                }
            }
        }
        return false
    }

    private fun isTrackablePackage(packageName: String): Boolean {
        return runCatching {
            // Updated system packages are counted like user apps. A package whose status lookup
            // throws is treated as not trackable and left out of the count.
            !devicePackageManager.isSystemPackage(packageName) || devicePackageManager.isUpdatedSystemPackage(packageName)
        }.getOrDefault(false)
    }
}
