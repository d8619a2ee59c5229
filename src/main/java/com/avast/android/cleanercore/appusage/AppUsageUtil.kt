/*
 * Tells whether usage access exists on the device and whether the app holds it. The permission
 * check goes through a PermissionEntryPoint found in ComponentHolder, so the component must be
 * registered before any call. If it is not found, error throws IllegalStateException.
 */
package com.avast.android.cleanercore.appusage

import android.content.Context
import android.content.Intent
import android.provider.Settings
import com.avast.android.cleaner.di.entryPoints.getAppInfo
import com.avast.android.cleaner.permissions.di.PermissionEntryPoint
import com.avast.android.cleaner.permissions.permission.UsageStatsPermission
import com.avast.android.cleaner.util.DebugPrefUtil
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.entryPoint.EntryPoints

object AppUsageUtil {

    /**
     * True only when usage access is available but not yet granted, meaning a request makes sense.
     */
    fun needsUsageAccessRequest(context: Context): Boolean {
        // usage access exists, but permission was not granted
        return isUsageAccessEnabled(context) && !isUsageStatsPermissionGranted()
    }

    fun checkUsageStatsPermission(): Boolean = isUsageStatsPermissionGranted()

    /**
     * In a debug build the answer comes from DebugPrefUtil; otherwise it depends on
     * whether the system settings screen for usage access resolves.
     */
    fun isUsageAccessEnabled(context: Context): Boolean = when {
        context.getAppInfo().isDebugBuild() -> DebugPrefUtil.isUsageAccessAvailable()
        else -> hasUsageAccessSettingsActivity(context)
    }

    fun hasUsageAccessSettingsActivity(context: Context): Boolean =
        context.packageManager.queryIntentActivities(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS, null), 0).isNotEmpty()

    fun isUsageStatsPermissionGranted(): Boolean {
        val entryPointClass = PermissionEntryPoint::class
        // Validation runs before the lookup so an entry point class that fails it is caught first.
        EntryPoints.checkEntryPoint(entryPointClass.java)
        val component = ComponentHolder.findAppComponent(PermissionEntryPoint::class)
            ?: error("Component for ${PermissionEntryPoint::class.simpleName} was not found. Did you forget to annotate the entry point with @EntryPoint?")
        // The map is keyed by entry point class, so the value is cast to PermissionEntryPoint.
        val entryPoint = component.injectionMap[entryPointClass] as PermissionEntryPoint
        return entryPoint.permissionManager.isPermissionGranted(UsageStatsPermission)
    }
}
