/*
 * A set of permissions that one feature needs: the required ones, the optional ones the user may
 * skip, and the text that tells why each is asked for. optionalPermissionsOf gives the optional
 * permissions that the user has not skipped yet.
 */
package com.avast.android.cleaner.permissions.flow

import android.content.Context
import com.avast.android.cleaner.permissions.permission.Permission
import java.io.Serializable

interface PermissionFlow : Serializable {

    /**
     * Whether a permission that is already granted may be asked for again (the user turns it off
     * and on).
     */
    val allowRegranting: Boolean

    val requiredPermissions: List<Permission>

    val optionalPermissions: List<Permission>

    val skippedOptionalPermissions: Set<Permission>

    val nameForLogs: String

    fun getPermissionDescription(permission: Permission, context: Context): String

    fun skipOptionalPermission(permission: Permission)
}

/**
 * The optional permissions of [permissionFlow] that have not been skipped.
 */
fun optionalPermissionsOf(permissionFlow: PermissionFlow): List<Permission> =
    permissionFlow.optionalPermissions.filterNot { it in permissionFlow.skippedOptionalPermissions }
