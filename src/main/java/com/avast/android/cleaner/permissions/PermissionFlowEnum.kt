/*
 * The app's fixed permission flows, one for each feature that asks for permissions. Each entry
 * lists its required and optional permissions and explains a permission by the feature that needs
 * it. isSupported tells whether the feature behind the flow can run on this device at all.
 */
package com.avast.android.cleaner.permissions

import android.content.Context
import androidx.annotation.StringRes
import com.avast.android.cleaner.accessibility.AccessibilityFeaturesSupportUtils
import com.avast.android.cleaner.permissions.flow.PermissionFlow
import com.avast.android.cleaner.permissions.permission.AccessibilityPermission
import com.avast.android.cleaner.permissions.permission.ForegroundLocationPermission
import com.avast.android.cleaner.permissions.permission.NotificationsAccessPermission
import com.avast.android.cleaner.permissions.permission.Permission
import com.avast.android.cleaner.permissions.permission.PostNotificationsBackgroundPermission
import com.avast.android.cleaner.permissions.permission.PostNotificationsJunkCleaningPermission
import com.avast.android.cleaner.permissions.permission.PostNotificationsPermission
import com.avast.android.cleaner.permissions.permission.UsageStatsPermission
import com.avast.android.cleaner.permissions.permission.XiaomiDisplayPopupPermission
import com.avast.android.cleaner.translations.R

enum class PermissionFlowEnum(
    @StringRes private val descriptionId: Int,
    override val requiredPermissions: List<Permission>,
    override val optionalPermissions: List<Permission> = emptyList(),
    override val allowRegranting: Boolean = false,
) : PermissionFlow {
    ONBOARDING(R.string.permission_flow_onboarding, listOf(PostNotificationsPermission), listOf(UsageStatsPermission)),
    USAGE_ACCESS(R.string.permission_flow_usage_access, listOf(UsageStatsPermission)),
    NOTIFICATION_ACCESS(R.string.permission_flow_notification_access, listOf(NotificationsAccessPermission)),
    NOTIFICATIONS_DISABLED_MESSAGE(R.string.permission_flow_notifications, listOf(PostNotificationsPermission)),
    NOTIFICATIONS_WITH_USAGE_ACCESS(
        R.string.permission_flow_notifications_usage_access,
        listOf(PostNotificationsPermission, UsageStatsPermission),
    ),
    SCHEDULED_NOTIFICATION_SETTINGS(R.string.permission_flow_notifications, listOf(PostNotificationsPermission)),
    APP_LEFTOVERS(R.string.permission_flow_app_leftovers, listOf(PostNotificationsPermission)),
    BATTERY_MONITORING(
        R.string.permission_flow_battery_monitoring,
        listOf(PostNotificationsPermission, PostNotificationsBackgroundPermission, UsageStatsPermission),
    ),
    AUTO_CLEANING(
        R.string.permission_flow_auto_cleaning,
        listOf(PostNotificationsPermission, PostNotificationsJunkCleaningPermission),
    ),
    LONG_TERM_BOOST(
        R.string.permission_flow_long_term_boost,
        listOf(UsageStatsPermission, AccessibilityPermission),
        listOf(XiaomiDisplayPopupPermission),
    ),
    DEEP_CLEAN(
        R.string.permission_flow_deep_clean,
        listOf(UsageStatsPermission, AccessibilityPermission),
        listOf(XiaomiDisplayPopupPermission),
    ),
    BROWSER_CLEAN(
        R.string.permission_flow_browser_clean,
        listOf(AccessibilityPermission),
        listOf(XiaomiDisplayPopupPermission),
    ),
    ACCESSIBILITY_TROUBLESHOOT(
        R.string.permission_flow_accessibility_troubleshoot,
        listOf(AccessibilityPermission),
        listOf(XiaomiDisplayPopupPermission),
        allowRegranting = true,
    ),
    SYSTEM_INFO_WIFI(R.string.permission_flow_system_info_wifi, listOf(ForegroundLocationPermission)),
    ;

    override val skippedOptionalPermissions: MutableSet<Permission> = mutableSetOf()

    override val nameForLogs: String
        get() = name

    override fun getPermissionDescription(permission: Permission, context: Context): String =
        context.getString(descriptionId)

    override fun skipOptionalPermission(permission: Permission) {
        skippedOptionalPermissions.add(permission)
    }

    /**
     * The cleaning flows run through the accessibility service, which some devices don't allow.
     */
    fun isSupported(): Boolean = when (this) {
        DEEP_CLEAN, BROWSER_CLEAN -> AccessibilityFeaturesSupportUtils.isCleanerSupported()
        LONG_TERM_BOOST -> AccessibilityFeaturesSupportUtils.isAccessibilityAutomationEnabled()
        else -> true
    }
}
