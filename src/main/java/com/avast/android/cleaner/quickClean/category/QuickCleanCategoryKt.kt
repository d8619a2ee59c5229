/*
 * Reports whether the category's cleaning permission flow still has pending permissions; a
 * category without a flow yields false.
 */
package com.avast.android.cleaner.quickClean.category

import com.avast.android.cleaner.permissions.manager.PermissionManager

fun QuickCleanCategory.canCleanWithPermission(permissionManager: PermissionManager): Boolean {
    val permissionFlow = permissionFlowForCleaning ?: return false
    return permissionManager.hasPendingPermissions(permissionFlow)
}
