/*
 * Turns AppOpsManager mode changes into callback calls. Each registered watch has its own
 * instance, but every instance reports to the same callback: the last one in the manager's map.
 */
package com.avast.android.cleaner.permissions.acl

import android.app.AppOpsManager
import android.content.Context
import com.avast.android.cleaner.permissions.acl.internal.PermissionsUtil
import dev.zacsweers.metro.Inject
import eu.inmite.android.fw.DebugLog

@Inject
class SystemPermissionListener(
    private val context: Context,
    private val systemPermissionListenerManager: SystemPermissionListenerManager,
) : AppOpsManager.OnOpChangedListener {

    override fun onOpChanged(operation: String, packageName: String?) {
        DebugLog.d(
            "SystemPermissionListener.onOpChanged() - $operation - " +
                "opMode: " + PermissionsUtil.checkOpMode(context, operation) + ", " +
                "package: $packageName",
        )
        // A null package name is treated as this app's own change.
        if (packageName != context.packageName && packageName != null) {
            // not our permission
            return
        }

        val isGranted = PermissionsUtil.checkOpMode(context, operation) == AppOpsManager.MODE_ALLOWED
        DebugLog.d("SystemPermissionListener.onOpChanged() - $operation - granted: $isGranted")

        // The last key of the linked map is the callback inserted most recently. A callback
        // registered again keeps its old place.
        systemPermissionListenerManager.listenersByCallback.keys.last().apply {
            onPermissionChanged(operation)
            if (isGranted) {
                onPermissionGranted(operation)
            }
        }
    }
}
