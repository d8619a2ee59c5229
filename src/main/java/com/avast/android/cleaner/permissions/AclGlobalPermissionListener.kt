/*
 * Records in Firebase which key permissions the user has granted. The class joins the app-scoped
 * set of global permission listeners, and each grant callback maps the permission to a user
 * property key set to 1.
 */
package com.avast.android.cleaner.permissions

import com.avast.android.cleaner.permissions.config.GlobalPermissionListener
import com.avast.android.cleaner.permissions.permission.AccessibilityPermission
import com.avast.android.cleaner.permissions.permission.Permission
import com.avast.android.cleaner.permissions.permission.PostNotificationsPermission
import com.avast.android.cleaner.permissions.permission.UsageStatsPermission
import com.avast.android.cleaner.tracking.firebase.FirebaseManager
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject

@ContributesIntoSet(AppScope::class)
@Inject
class AclGlobalPermissionListener(
    private val firebaseManager: FirebaseManager,
) : GlobalPermissionListener {
    override fun onPermissionGranted(permission: Permission) {
        // Used as a statement, so any other permission passes through with no effect; nothing here
        // ever writes 0 when a permission is lost.
        when (permission) {
            UsageStatsPermission -> firebaseManager.setFirebaseLongProperty(
                "usage_access_enabled",
                1L
            )

            AccessibilityPermission -> firebaseManager.setFirebaseLongProperty(
                "accessibility_enabled",
                1L
            )

            PostNotificationsPermission -> firebaseManager.setFirebaseLongProperty(
                "notifications_enabled",
                1L
            )

            else -> Unit
        }
    }
}
