/*
 * Pairs an AclPermission with flags for whether it is optional and granted.
 */
package com.avast.android.cleaner.permissions.acl.ui

import com.avast.android.cleaner.permissions.acl.permissions.AclPermission

data class PermissionCardData(
    val aclPermission: AclPermission,
    val optional: Boolean,
    val granted: Boolean
)
