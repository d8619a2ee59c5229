/*
 * Checks the app-op mode for this app's own uid and package, returning the mode as an Int instead
 * of throwing.
 */
package com.avast.android.cleaner.permissions.acl.internal

import android.app.AppOpsManager
import android.content.Context

object PermissionsUtil {

    @JvmStatic
    fun checkOpMode(context: Context, operation: String): Int {
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        return appOps.unsafeCheckOpNoThrow(operation, android.os.Process.myUid(), context.packageName)
    }
}
