/*
 * Presents the builder's merged maps as one flow. The required and optional lists are the map
 * keys, and each description is delegated to the flow that contributed that permission. The
 * skipped set starts empty and grows only through skipOptionalPermission.
 */
package com.avast.android.cleaner.permissions.flow

import android.content.Context
import com.avast.android.cleaner.permissions.permission.Permission

/**
 * A [PermissionFlow] that combines multiple other [PermissionFlow] instances.
 */
class CombinedPermissionFlow(
    private val requiredPermissionsToFlows: Map<Permission, PermissionFlow>,
    private val optionalPermissionsToFlows: Map<Permission, PermissionFlow>
) : PermissionFlow {

    override val allowRegranting = false
    override val requiredPermissions = requiredPermissionsToFlows.keys.toList()
    override val optionalPermissions = optionalPermissionsToFlows.keys.toList()
    override val skippedOptionalPermissions = mutableSetOf<Permission>()

    /**
     * Built only from the class names of required permissions, so combined flows with no required
     * permissions all share the same name.
     */
    override val nameForLogs: String =
        "COMBINED_FLOW_${requiredPermissions.joinToString("_") { it.javaClass.simpleName }}"

    override fun getPermissionDescription(permission: Permission, context: Context): String {
        // Precondition: the permission must be a key in one of the two maps, otherwise the !!
        // throws a NullPointerException.
        return requiredPermissionsToFlows[permission]
            ?.getPermissionDescription(permission, context)
            ?: optionalPermissionsToFlows[permission]!!.getPermissionDescription(permission, context)
    }

    override fun skipOptionalPermission(permission: Permission) {
        skippedOptionalPermissions.add(permission)
    }
}
