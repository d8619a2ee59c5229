/*
 * Translates each kind of Permission into the AclPermission object that stands for it on the acl
 * side. Every kind but one resolves to a fixed AclPermission injected once through the
 * constructor, so repeated calls return the same instance. Legacy secondary storage instead goes
 * through a factory that wraps the given permission, giving a new object per call. The mapper
 * keeps no state beyond these injected references, and callers need no setup beyond getting the
 * mapper from the dependency graph.
 */
package com.avast.android.cleaner.permissions.acl.mapper

import com.avast.android.cleaner.permissions.acl.permissions.AclAccessibilityPermission
import com.avast.android.cleaner.permissions.acl.permissions.AclAllFilesAccessPermission
import com.avast.android.cleaner.permissions.acl.permissions.AclBackgroundLocationPermission
import com.avast.android.cleaner.permissions.acl.permissions.AclBatteryOptimisationOptOutPermission
import com.avast.android.cleaner.permissions.acl.permissions.AclBluetoothPermission
import com.avast.android.cleaner.permissions.acl.permissions.AclForegroundLocationPermission
import com.avast.android.cleaner.permissions.acl.permissions.AclLegacyPrimaryStoragePermission
import com.avast.android.cleaner.permissions.acl.permissions.AclLegacySecondaryStoragePermission
import com.avast.android.cleaner.permissions.acl.permissions.AclModifySystemSettingsPermission
import com.avast.android.cleaner.permissions.acl.permissions.AclNotificationsAccessPermission
import com.avast.android.cleaner.permissions.acl.permissions.AclPermission
import com.avast.android.cleaner.permissions.acl.permissions.AclPostNotificationsBackgroundPermission
import com.avast.android.cleaner.permissions.acl.permissions.AclPostNotificationsJunkCleaningPermission
import com.avast.android.cleaner.permissions.acl.permissions.AclPostNotificationsPermission
import com.avast.android.cleaner.permissions.acl.permissions.AclUsageStatsPermission
import com.avast.android.cleaner.permissions.acl.permissions.AclXiaomiDisplayPopupPermission
import com.avast.android.cleaner.permissions.permission.AccessibilityPermission
import com.avast.android.cleaner.permissions.permission.AllFilesAccessPermission
import com.avast.android.cleaner.permissions.permission.BackgroundLocationPermission
import com.avast.android.cleaner.permissions.permission.BatteryOptimisationOptOutPermission
import com.avast.android.cleaner.permissions.permission.BluetoothPermission
import com.avast.android.cleaner.permissions.permission.ForegroundLocationPermission
import com.avast.android.cleaner.permissions.permission.LegacyPrimaryStoragePermission
import com.avast.android.cleaner.permissions.permission.LegacySecondaryStoragePermission
import com.avast.android.cleaner.permissions.permission.ModifySystemSettingsPermission
import com.avast.android.cleaner.permissions.permission.NotificationsAccessPermission
import com.avast.android.cleaner.permissions.permission.Permission
import com.avast.android.cleaner.permissions.permission.PostNotificationsBackgroundPermission
import com.avast.android.cleaner.permissions.permission.PostNotificationsJunkCleaningPermission
import com.avast.android.cleaner.permissions.permission.PostNotificationsPermission
import com.avast.android.cleaner.permissions.permission.UsageStatsPermission
import com.avast.android.cleaner.permissions.permission.XiaomiDisplayPopupPermission

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

/**
 * Scoped single-in the app scope, so the graph builds one mapper, and every injected AclPermission
 * it holds is shared by all callers for the app's lifetime. The constructor lists one dependency
 * per branch in mapPermission, so adding a permission kind means adding both a constructor
 * parameter here and a branch there.
 */
@SingleIn(AppScope::class)
@Inject
class AclPermissionMapper(
    private val aclAccessibilityPermission: AclAccessibilityPermission,
    private val aclAllFilesAccessPermission: AclAllFilesAccessPermission,
    private val aclBackgroundLocationPermission: AclBackgroundLocationPermission,
    private val aclBatteryOptimisationOptOutPermission: AclBatteryOptimisationOptOutPermission,
    private val aclBluetoothPermission: AclBluetoothPermission,
    private val aclForegroundLocationPermission: AclForegroundLocationPermission,
    private val aclLegacyPrimaryStoragePermission: AclLegacyPrimaryStoragePermission,
    private val aclLegacySecondaryStoragePermissionFactory: AclLegacySecondaryStoragePermission.Factory,
    private val aclModifySystemSettingsPermission: AclModifySystemSettingsPermission,
    private val aclNotificationsAccessPermission: AclNotificationsAccessPermission,
    private val aclPostNotificationsBackgroundPermission: AclPostNotificationsBackgroundPermission,
    private val aclPostNotificationsJunkCleaningPermission: AclPostNotificationsJunkCleaningPermission,
    private val aclPostNotificationsPermission: AclPostNotificationsPermission,
    private val aclUsageStatsPermission: AclUsageStatsPermission,
    private val aclXiaomiDisplayPopupPermission: AclXiaomiDisplayPopupPermission,
) {

    /**
     * Returns the same aclUsageStatsPermission object for every UsageStatsPermission passed in,
     * for example, since that branch only reads a field. For a LegacySecondaryStoragePermission
     * the result depends on the argument itself: the factory receives it, so two different
     * secondary storage permissions give two distinct AclPermission objects. It never returns null
     * and throws nothing itself.
     */
    fun mapPermission(permission: Permission): AclPermission {
        // Used as an expression with no else branch, so the compiler requires it to cover every
        // subtype of Permission; leaving a new subtype out here stops the build rather than
        // failing at runtime. Branches are checked top to bottom and the first matching is-check
        // wins, so if any listed type extended another listed type, the earlier branch would take
        // it. Moving PostNotificationsPermission above its background and junk-cleaning variants
        // would change results in that case.
        return when (permission) {
            is AccessibilityPermission -> aclAccessibilityPermission
            is AllFilesAccessPermission -> aclAllFilesAccessPermission
            is BackgroundLocationPermission -> aclBackgroundLocationPermission
            is BatteryOptimisationOptOutPermission -> aclBatteryOptimisationOptOutPermission
            is BluetoothPermission -> aclBluetoothPermission
            is ForegroundLocationPermission -> aclForegroundLocationPermission
            is LegacyPrimaryStoragePermission -> aclLegacyPrimaryStoragePermission
            is LegacySecondaryStoragePermission -> aclLegacySecondaryStoragePermissionFactory.create(
                permission
            )

            is ModifySystemSettingsPermission -> aclModifySystemSettingsPermission
            is NotificationsAccessPermission -> aclNotificationsAccessPermission
            is PostNotificationsBackgroundPermission -> aclPostNotificationsBackgroundPermission
            is PostNotificationsJunkCleaningPermission -> aclPostNotificationsJunkCleaningPermission
            is PostNotificationsPermission -> aclPostNotificationsPermission
            is UsageStatsPermission -> aclUsageStatsPermission
            is XiaomiDisplayPopupPermission -> aclXiaomiDisplayPopupPermission
        }
    }
}
