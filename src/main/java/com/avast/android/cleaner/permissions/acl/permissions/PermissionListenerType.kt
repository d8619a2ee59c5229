/*
 * How a grant of a permission made on a system screen is noticed: by watching an app-op
 * (AppOpListener) or by a broadcast (PermissionReceiver).
 */
package com.avast.android.cleaner.permissions.acl.permissions

sealed interface PermissionListenerType

/**
 * Watches the app-op [appOp], for example "android:write_settings".
 */
data class AppOpListener(val appOp: String) : PermissionListenerType

/**
 * Waits for a broadcast with the [action].
 */
data class PermissionReceiver(val action: String) : PermissionListenerType
