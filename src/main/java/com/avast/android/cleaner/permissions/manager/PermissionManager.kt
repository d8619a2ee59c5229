/*
 * Defines the contract for checking and requesting permissions grouped into PermissionFlows.
 * Callers usually query first, with isGranted, getPendingPermissions or the has-pending checks,
 * and then start a request by one of three routes. These are several flows merged into one guided
 * screen, a guided screen for one flow or for a single permission, or the bare system dialog.
 * Results come back through an optional PermissionManagerListener. In BasePermissionManager every
 * query answer rests on isPermissionGranted, the one per-permission check a subclass must supply.
 */
package com.avast.android.cleaner.permissions.manager

import androidx.activity.ComponentActivity
import com.avast.android.cleaner.permissions.flow.PermissionFlow
import com.avast.android.cleaner.permissions.permission.Permission

/**
 * Only isGranted is suspend and needs a coroutine; the other queries are plain blocking calls. The
 * listener defaults to null on the single-flow request methods but must be passed explicitly to
 * requestPermissions. Kotlin does not let overriding functions redeclare default values, so these
 * defaults always come from this interface.
 */
interface PermissionManager {

    /**
     * Returns true if the permissions for this flow are granted.
     * This includes only required permissions.
     */
    suspend fun isGranted(permissionFlow: PermissionFlow): Boolean

    /**
     * Requests permissions for the given [PermissionFlow]s.
     * @param activity the activity that requests the permissions
     * @param permissionFlows the permission flows to request
     * @param listener the listener that will be notified when all permissions are handled
     * @see getPendingPermissions
     * @see isPermissionGranted
     */
    fun requestPermissions(
        activity: ComponentActivity,
        permissionFlows: Collection<PermissionFlow>,
        listener: PermissionManagerListener?,
    )

    /**
     * Opens an activity that will guide the user through the permissions for the given flow.
     * It will show and handle all the permissions for this flow.
     * @param activity the activity that requests the permissions
     * @param flow the permission flow to request
     * @param listener the listener that will be notified when all permissions are handled
     * @see getPendingPermissions
     * @see isPermissionGranted
     */
    fun requestPermissionsWithInstructions(
        activity: ComponentActivity,
        flow: PermissionFlow,
        listener: PermissionManagerListener? = null,
    )

    /**
     * Opens an activity that will guide the user through the permission for the given flow.
     * It will show only the permission specified in the [permission] parameter.
     * If you want to show all the permissions for the given flow, use [requestPermissionsWithInstructions] instead.
     * @param activity the activity that requests the permissions
     * @param flow the permission flow to request
     * @param permission the permission to request
     */
    fun requestPermissionWithInstructions(
        activity: ComponentActivity,
        flow: PermissionFlow,
        permission: Permission,
        listener: PermissionManagerListener? = null,
    )

    /**
     * The system's permission dialog will be shown to the user for the permissions of this flow.
     * It doesn't contain any context needed to understand why the permission is needed.
     * If a permission is not available for direct request or the user has trouble - please use the [requestPermissionsWithInstructions] flow.
     */
    fun requestPermissionDirectly(
        activity: ComponentActivity,
        flow: PermissionFlow,
        listener: PermissionManagerListener? = null,
    )

    /**
     * The system's permission dialog will be shown to the user for this permission.
     * It doesn't contain any context needed to understand why the permission is needed.
     * If the [permission] is not available for direct request or the user has trouble - please use the [requestPermissionWithInstructions] flow.
     */
    fun requestPermissionDirectly(
        activity: ComponentActivity,
        flow: PermissionFlow,
        permission: Permission,
        listener: PermissionManagerListener? = null,
    )

    /**
     * Checks if the permission is granted or not.
     */
    fun isPermissionGranted(permission: Permission): Boolean

    /**
     * Returns the list of permissions that are neither granted by the user nor skipped.
     * The list contains both optional and required permissions.
     */
    fun getPendingPermissions(permissionFlow: PermissionFlow): List<Permission>

    /**
     * Returns true if the permissions list is not empty.
     */
    fun hasPendingPermissions(permissionFlow: PermissionFlow): Boolean

    /**
     * Returns true if the required permissions list is not empty.
     */
    fun hasPendingRequiredPermissions(permissionFlow: PermissionFlow): Boolean
}
