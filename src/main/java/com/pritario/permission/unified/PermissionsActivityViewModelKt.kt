/*
 * Checks over a list of permission states; on an empty list both return true, since all() holds
 * with no elements.
 */
@file:JvmName("PermissionsActivityViewModelKt")

package com.pritario.permission.unified

internal fun List<PermissionState>.allGranted(): Boolean {
    return all { it.permissionStatus.isGranted }
}

internal fun List<PermissionState>.allGrantedOrSkipped(): Boolean {
    // A skipped item counts as done even when it is not granted.
    return all { it.permissionStatus.isGranted || it.permissionStatus.userAction == PermissionStatus.UserAction.SKIPPED }
}
