/*
 * Maps "norton.permission.*" names to OOAPermission implementations and forwards grant checks and
 * settings launches to them. An unrecognised name is reported as not granted and not supported,
 * and opening its settings does nothing. The file also schedules GuideActivity to start shortly
 * after a settings screen is shown.
 */
package com.pritario.permission

import android.content.Context
import android.os.Handler
import android.os.Looper

class OutOfApp {
    /**
     * A new instance is built on every lookup. Any name outside the seven listed, including
     * standard Android permission names, yields null.
     */
    private fun findPermission(permission: String): OOAPermission? {
        return when (permission) {
            NortonPermissions.OutOfAppPermission.Accessibility.permissionName -> Accessibility()
            NortonPermissions.OutOfAppPermission.AllFilesAccess.permissionName -> AllFilesAccess()
            NortonPermissions.OutOfAppPermission.BatteryOptimization.permissionName -> BatteryOptimization()
            NortonPermissions.OutOfAppPermission.DrawOOA.permissionName -> DrawOOA()
            NortonPermissions.OutOfAppPermission.GPS.permissionName -> GPS()
            NortonPermissions.OutOfAppPermission.CallerId.permissionName -> CallerId()
            NortonPermissions.OutOfAppPermission.UsageAccess.permissionName -> UsageAccess()
            else -> null
        }
    }

    /**
     * Is out of app permission granted
     */
    public fun isPermissionGranted(
        context: Context,
        outOfAppPermissions: String,
    ): Boolean {
        val permission = findPermission(outOfAppPermissions)
        // An unrecognised name returns false rather than throwing.
        return permission?.isGranted(context) ?: false
    }

    public fun isSupported(outOfAppPermissions: String): Boolean {
        val permission = findPermission(outOfAppPermissions)
        return permission != null
    }

    public fun openSettings(
        context: Context,
        outOfAppPermissions: String,
    ) {
        val permission = findPermission(outOfAppPermissions)
        // An unrecognised name makes this a silent no-op.
        permission?.openSettings(context)
    }
}

/**
 * Shows the guide for the given permission after a short delay on the main thread.
 */
fun showGuideDelayed(
    context: Context,
    permission: String,
) {
    postGuide(context, permission)
}

private fun postGuide(
    context: Context,
    permission: String,
) {
    // Posting to a main-looper Handler makes GuideActivity.start run on the main thread 500 ms
    // later, whatever thread the caller is on. The context stays referenced until that point.
    Handler(Looper.getMainLooper()).postDelayed({ GuideActivity.start(context, permission) }, 500L)
}
