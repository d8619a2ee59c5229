/*
 * Gives the debug screens one flow holding every permission the app knows, so each can be checked
 * and requested on its own.
 */
package com.avast.android.cleaner.permissions.permission

import android.content.Context
import com.avast.android.cleaner.permissions.flow.PermissionFlow
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

@Inject
@SingleIn(AppScope::class)
class AllPermissionsContainer {

    val allPermissionsFlow: PermissionFlow = AllPermissionsFlow

    private object AllPermissionsFlow : PermissionFlow {
        private fun readResolve(): Any = AllPermissionsFlow

        override val allowRegranting = true

        override val requiredPermissions: List<Permission> = listOf(
            AccessibilityPermission,
            AllFilesAccessPermission,
            BackgroundLocationPermission,
            BatteryOptimisationOptOutPermission,
            BluetoothPermission,
            ForegroundLocationPermission,
            LegacyPrimaryStoragePermission,
            ModifySystemSettingsPermission,
            NotificationsAccessPermission,
            PostNotificationsPermission,
            PostNotificationsBackgroundPermission,
            PostNotificationsJunkCleaningPermission,
            UsageStatsPermission,
            XiaomiDisplayPopupPermission,
        )

        override val optionalPermissions: List<Permission> = emptyList()

        override val skippedOptionalPermissions: Set<Permission> = emptySet()

        override val nameForLogs = "ALL_PERMISSIONS"

        override fun getPermissionDescription(permission: Permission, context: Context): String =
            permission.javaClass.simpleName

        override fun skipOptionalPermission(permission: Permission) = Unit
    }
}
