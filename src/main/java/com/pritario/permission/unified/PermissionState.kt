/*
 * Links a PermissionItem to its status, which can be reassigned in place.
 */
package com.pritario.permission.unified

import com.pritario.permission.unified.rationale.PermissionItem

data class PermissionState(
    val permissionItem: PermissionItem,
    var permissionStatus: PermissionStatus,
)
