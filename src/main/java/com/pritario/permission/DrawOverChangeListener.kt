/*
 * Watches the draw-over-other-apps app-op while its settings page is open: once it is granted for
 * this app, watching stops and the outside-app permission observers are told.
 */
package com.pritario.permission

import android.app.AppOpsManager
import android.content.Context

internal class DrawOverChangeListener(private val context: Context) : AppOpsManager.OnOpChangedListener {
    override fun onOpChanged(op: String?, packageName: String?) {
        if (packageName == context.packageName && PermissionUtils().canDrawOver(context)) {
            PermissionUtils.stopWatchingDrawOver(context)
            OutsideAppPermissionGrantedNotifier.notifyObservers(context)
        }
    }
}
