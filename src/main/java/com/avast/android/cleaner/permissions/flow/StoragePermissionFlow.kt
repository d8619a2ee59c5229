/*
 * The flow of the storage permissions that scanning and cleaning need. Which permissions these are
 * depends on the Android version, so the implementation bound in the graph supplies them.
 */
package com.avast.android.cleaner.permissions.flow

import com.avast.android.cleaner.permissions.permission.Permission

abstract class StoragePermissionFlow : PermissionFlow {

    override val allowRegranting: Boolean = false

    override val optionalPermissions: List<Permission> = emptyList()

    override val skippedOptionalPermissions: Set<Permission> = emptySet()

    override val nameForLogs: String = "STORAGE"

    // The flow has no optional permissions, so there is nothing to skip.
    override fun skipOptionalPermission(permission: Permission) = Unit
}
