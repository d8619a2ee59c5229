/*
 * Handles the request to opt the app out of battery optimisation, treated as a general runtime
 * permission. The grant state is read from PowerManager, and whether the permission was already
 * requested is stored in the batteryOptimisationOptOutRequested property of PermissionsSettings.
 * There are no instructions to show, and requesting returns the system intent that asks to ignore
 * battery optimisations for this package.
 */
package com.avast.android.cleaner.permissions.acl.permissions

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings
import androidx.activity.ComponentActivity
import com.avast.android.cleaner.datastore.PreferencesProperty
import com.avast.android.cleaner.permissions.acl.internal.PermissionsSettings
import com.avast.android.cleaner.permissions.flow.PermissionFlow
import com.avast.android.cleaner.permissions.permission.BatteryOptimisationOptOutPermission
import com.avast.android.cleaner.permissions.permission.Permission
import com.avast.android.cleaner.translations.R
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

@Inject
@SingleIn(AppScope::class)
class AclBatteryOptimisationOptOutPermission(
    private val permissionsSettings: PermissionsSettings
) : AclGeneralRuntimePermission() {
    override val permission: Permission = BatteryOptimisationOptOutPermission

    override fun isGranted(context: Context): Boolean {
        // The cast is non-null, so a missing power service would throw here instead of returning
        // false.
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        return powerManager.isIgnoringBatteryOptimizations(context.packageName)
    }

    /**
     * Supplies the stored flag that records whether this permission has been asked for before.
     */
    override fun getDataProperty(context: Context): PreferencesProperty<Boolean> {
        return permissionsSettings.batteryOptimisationOptOutRequested
    }

    override fun getTitle(context: Context): String {
        return context.getString(R.string.battery_optimisation_title)
    }

    /**
     * This is the manifest permission the app must declare to use the intent built in
     * requestPermission.
     */
    override val permissionName: String
        get() = Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS

    override suspend fun getInstructions(
        activity: ComponentActivity,
        flow: PermissionFlow
    ): List<Instruction> {
        // The system dialog explains itself, so no steps are listed.
        return listOf()
    }

    override suspend fun createIntent(
        activity: ComponentActivity,
        flow: PermissionFlow?,
        onGranted: (() -> Unit)?
    ): Intent? {
        // The "package:" URI tells the system which app the opt-out dialog is for.
        val intent =
            Intent(
                Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                Uri.parse("package:${activity.packageName}"),
            )
        return intent
    }
}
