/*
 * Exposes all-files access as an OOAPermission, with both the check and the settings screen
 * handled by PermissionUtils.
 */
package com.pritario.permission

import android.content.Context
import android.os.Build

internal class AllFilesAccess : OOAPermission {

    override fun isGranted(context: Context): Boolean {
        return PermissionUtils().isAllFilesAccessGranted()
    }

    override fun openSettings(context: Context) {
        // Below API 30 this does nothing, and the watcher starts before the settings screen opens.
        if (Build.VERSION.SDK_INT >= 30) {
            PermissionUtils.startWatchingAllFilesAccess(context)
            PermissionUtils().openAllFilesAccessSettings(context)
        }
    }
}
