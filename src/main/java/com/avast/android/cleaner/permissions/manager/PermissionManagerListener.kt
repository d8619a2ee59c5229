/*
 * Callbacks for one permission request: grant, denial and error events for each permission, then
 * one completion event for the flow. Every method is a no-op by default, so an implementer
 * overrides only what it needs.
 */
package com.avast.android.cleaner.permissions.manager

import com.avast.android.cleaner.permissions.flow.PermissionFlow
import com.avast.android.cleaner.permissions.permission.Permission

interface PermissionManagerListener {
    /**
     * Called when all permissions for this flow are handled (granted, denied or not available).
     */
    fun onFlowCompleted(permissionFlow: PermissionFlow) {}

    /**
     * Called when the [permission] is granted.
     */
    fun onPermissionGranted(permission: Permission) {}

    /**
     * Called when the [permission] is denied.
     */
    fun onPermissionDenied(permission: Permission) {}

    /**
     * Called when an error occurs during requesting this [permission].
     */
    fun onPermissionError(permission: Permission, e: Throwable) {}
}
