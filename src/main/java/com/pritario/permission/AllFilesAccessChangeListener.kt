/*
 * Watches the all-files-access app-op while its settings page is open: once it is granted, watching
 * stops and the outside-app permission observers are told.
 */
package com.pritario.permission

import android.app.AppOpsManager
import android.content.Context

internal class AllFilesAccessChangeListener(private val context: Context) : AppOpsManager.OnOpChangedListener {
    override fun onOpChanged(op: String?, packageName: String?) {
        if (packageName == context.packageName && PermissionUtils().isAllFilesAccessGranted()) {
            PermissionUtils.stopWatchingAllFilesAccess(context)
            OutsideAppPermissionGrantedNotifier.notifyObservers(context)
        }
    }
}
