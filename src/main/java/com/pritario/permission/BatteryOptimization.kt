/*
 * The battery optimization exemption: granted while the system ignores battery optimizations for
 * this app.
 */
package com.pritario.permission

import android.content.Context

internal class BatteryOptimization : OOAPermission {

    override fun isGranted(context: Context): Boolean =
        PermissionUtils().isIgnoringBatteryOptimizations(context)

    override fun openSettings(context: Context) {
        PermissionUtils().openBatteryOptimizationSettings(context)
    }
}
