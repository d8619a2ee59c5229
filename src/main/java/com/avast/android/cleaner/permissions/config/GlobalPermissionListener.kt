/*
 * Receives grant and denial events for single permissions; both methods default to no-ops.
 */
package com.avast.android.cleaner.permissions.config

import com.avast.android.cleaner.permissions.permission.Permission

interface GlobalPermissionListener {
    fun onPermissionGranted(permission: Permission) {}
    fun onPermissionDenied(permission: Permission) {}
}
