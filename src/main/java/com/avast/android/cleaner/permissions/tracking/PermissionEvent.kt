/*
 * Tracking events about permission requests.
 */
package com.avast.android.cleaner.permissions.tracking

import com.avast.android.cleaner.permissions.permission.Permission
import com.avast.android.tracking2.api.BaseDomainEvent

sealed class PermissionEvent : BaseDomainEvent() {
    override val id: String = "permission_event"
}

/**
 * Opening the screen that grants [permission] failed; [message] names the failure.
 */
data class PermissionRequestFailed(
    val permission: Permission,
    val message: String,
) : PermissionEvent()
