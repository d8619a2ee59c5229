/*
 * Implements the PermissionManager queries on top of isPermissionGranted and leaves the actual
 * requests and the grant check to subclasses. Every query runs the same pending filter over the
 * flow's required list and over the optional list from optionalPermissionsOf. requestPermissions
 * passes several flows through the builder to make one guided request.
 */
package com.avast.android.cleaner.permissions.manager

import androidx.activity.ComponentActivity
import com.avast.android.cleaner.permissions.flow.CombinedPermissionFlowBuilder
import com.avast.android.cleaner.permissions.flow.PermissionFlow
import com.avast.android.cleaner.permissions.flow.optionalPermissionsOf
import com.avast.android.cleaner.permissions.permission.Permission
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class BasePermissionManager : PermissionManager {

    /**
     * Passing this during construction is possible because the builder only stores it; it calls
     * back into getPendingPermissions only when combine runs.
     */
    private val combinedFlowBuilder = CombinedPermissionFlowBuilder(this)

    /**
     * A permission counts as pending only if its isRequired flag is set and it is not granted, so
     * one whose isRequired is false is never pending, even in the required list.
     */
    private val pendingPermissionFilter: (Permission) -> Boolean = { it.isRequired && !isPermissionGranted(it) }

    override suspend fun isGranted(permissionFlow: PermissionFlow): Boolean = withContext(
        Dispatchers.Default
    ) {
        // Runs on Dispatchers.Default, so isPermissionGranted must be callable off the main
        // thread.
        permissionFlow.requiredPermissions.none(pendingPermissionFilter) &&
                optionalPermissionsOf(permissionFlow).none(pendingPermissionFilter)
    }

    override fun requestPermissions(
        activity: ComponentActivity,
        permissionFlows: Collection<PermissionFlow>,
        listener: PermissionManagerListener?
    ) {
        requestPermissionsWithInstructions(
            activity = activity,
            flow = combinedFlowBuilder.combine(permissionFlows),
            listener = listener
        )
    }

    /**
     * Pending required permissions come first, then pending optional ones; a permission present in
     * both lists appears twice.
     */
    override fun getPendingPermissions(permissionFlow: PermissionFlow): List<Permission> {
        return permissionFlow.requiredPermissions.filter(pendingPermissionFilter) +
                optionalPermissionsOf(permissionFlow).filter(pendingPermissionFilter)
    }

    override fun hasPendingPermissions(permissionFlow: PermissionFlow): Boolean {
        return permissionFlow.requiredPermissions.any(pendingPermissionFilter) ||
                optionalPermissionsOf(permissionFlow).any(pendingPermissionFilter)
    }

    override fun hasPendingRequiredPermissions(permissionFlow: PermissionFlow): Boolean {
        return permissionFlow.requiredPermissions.any(pendingPermissionFilter)
    }
}
