/*
 * Keeps a watch on AppOpsManager for each app op a callback asks about. It records the listeners
 * for each callback so they can all be removed together. Each watch is a new
 * SystemPermissionListener from the provider, and it reports back through this class's map.
 */
package com.avast.android.cleaner.permissions.acl

import android.app.AppOpsManager
import android.content.Context
import com.avast.android.cleaner.permissions.acl.internal.PermissionsUtil
import com.avast.android.cleaner.permissions.acl.permissions.AclPermission
import com.avast.android.cleaner.permissions.acl.permissions.AppOpListener
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.SingleIn
import eu.inmite.android.fw.DebugLog

@Inject
@SingleIn(AppScope::class)
class SystemPermissionListenerManager(
    private val context: Context,
    private val appOpsManager: AppOpsManager,
    private val listenerProvider: Provider<SystemPermissionListener>,
) {

    /**
     * The insertion order matters, because SystemPermissionListener sends its notices to the last
     * key.
     */
    var listenersByCallback = linkedMapOf<SystemPermissionGrantedCallback, MutableSet<SystemPermissionListener>>()
        private set

    /**
     * Returns -1 when the permission is not backed by an AppOpListener, so callers can tell it
     * apart from real modes.
     */
    fun getOpMode(aclPermission: AclPermission): Int {
        val operation = (aclPermission.listener as? AppOpListener)?.appOp
        return if (operation != null) {
            PermissionsUtil.checkOpMode(context, operation)
        } else {
            -1
        }
    }

    /**
     *  Register AppOpsManager change listeners.
     *
     *  @param callback - callback that notifies about permission result.
     *  @param operations - names of the app ops to watch
     */
    fun registerCallback(
        callback: SystemPermissionGrantedCallback,
        vararg operations: String,
    ) {
        DebugLog.d(
            "SystemPermissionListener.registerSystemPermissionChangedListener($context, $callback, ${operations.joinToString("/")})",
        )
        // Registering the same callback again adds more listeners to its existing set instead of
        // replacing them.
        listenersByCallback.computeIfAbsent(callback) {
            mutableSetOf()
        }.apply {
            operations.forEach { operation ->
                listenerProvider.invoke().also {
                    add(it)
                    appOpsManager.startWatchingMode(operation, context.packageName, it)
                }
            }
        }
    }

    fun unregisterCallback(
        callback: SystemPermissionGrantedCallback,
    ) {
        // An unknown callback does nothing. Otherwise every one of its watches is stopped before
        // its entry is removed.
        listenersByCallback[callback]
            ?.forEach {
                appOpsManager.stopWatchingMode(it)
            }
        listenersByCallback.remove(callback)
    }

    companion object
}
