/*
 * The accessibility service permission: granted while this app's service is enabled; its settings
 * page is the system accessibility list.
 */
package com.pritario.permission

import android.Manifest
import android.content.Context
import android.content.Intent
import android.provider.Settings

internal class Accessibility : OOAPermission {

    override fun isGranted(context: Context): Boolean =
        PermissionUtils.isPermissionGranted(context, Manifest.permission.BIND_ACCESSIBILITY_SERVICE)

    override fun openSettings(context: Context) {
        context.startActivity(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
