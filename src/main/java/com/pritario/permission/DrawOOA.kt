/*
 * The draw-over-other-apps permission; while its settings page is open, PermissionUtils watches
 * for the change.
 */
package com.pritario.permission

import android.content.Context

internal class DrawOOA : OOAPermission {

    override fun isGranted(context: Context): Boolean = PermissionUtils().canDrawOver(context)

    override fun openSettings(context: Context) {
        PermissionUtils.startWatchingDrawOver(context)
        PermissionUtils().openOverlaySettings(context)
    }
}
