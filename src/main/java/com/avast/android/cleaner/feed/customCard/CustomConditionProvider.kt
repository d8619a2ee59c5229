/*
 * Answers the feed SDK's custom-condition queries by checking a type against a combined set of
 * conditions. The set has two fixed flavor entries and two live entries, an app-installed check
 * and a notification-permission check. The install check is cached for five minutes. Every lookup
 * rebuilds the whole set, so each query runs both live checks.
 */
package com.avast.android.cleaner.feed.customCard

import android.content.Context
import com.avast.android.cleaner.core.Flavor
import com.avast.android.cleaner.flavors.model.GenApp
import com.avast.android.cleaner.permissions.manager.PermissionManager
import com.avast.android.cleaner.permissions.permission.PostNotificationsJunkCleaningPermission
import com.avast.android.cleaner.storage.device.DevicePackageManager
import com.avast.android.feed.repository.CustomConditionInfo
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import java.util.concurrent.TimeUnit

/**
 * Provides custom conditions for the feed SDK.
 */
@Inject
@SingleIn(AppScope::class)
class CustomConditionProvider(
    private val context: Context,
    private val devicePackageManager: DevicePackageManager,
    private val permissionManager: PermissionManager,
) : CustomConditionInfo {

    /**
     * Holds install results per app; all apps share the single expiry time in cacheExpiresAt.
     */
    private val appInstalledCache: MutableMap<GenApp, Boolean> = HashMap()
    private var cacheExpiresAt = 0L

    private val flavorConditions = setOf(
        AppCustomCondition("key_flavor_partner", Flavor.variant),
        AppCustomCondition("key_flavor_brand", Flavor.brand)
    )

    /**
     * The getter builds a new set on every access, so both checks run each time it is read.
     */
    private val conditions: Set<AppCustomCondition>
        get() = setOf(
            AppCustomCondition(
                "HasAms",
                isAppInstalled(GenApp.AVAST_MOBILE_SECURITY)
            ),
            AppCustomCondition(
                "NotificationsEnabled",
                areNotificationsEnabled()
            )
        )

    private fun isAppInstalled(app: GenApp): Boolean {
        // The package manager is asked again on a cache miss or after expiry, and the five-minute
        // window is restarted. For example, a query at t=0 stores the result with expiry 300000, a
        // query at 200000 reads the cache, and a query at 300000 asks again.
        return if (appInstalledCache[app] == null || System.currentTimeMillis() >= cacheExpiresAt) {
            val isInstalled = devicePackageManager.isPackageInstalled(app.getPackageName(context))
            appInstalledCache[app] = isInstalled
            cacheExpiresAt = System.currentTimeMillis() + CACHE_TTL_MILLIS
            isInstalled
        } else {
            appInstalledCache[app] ?: false
        }
    }

    private fun areNotificationsEnabled(): Boolean {
        return permissionManager.isPermissionGranted(PostNotificationsJunkCleaningPermission)
    }

    override fun getConditionValue(conditionType: String): Any? {
        // Returns null when no condition has this type.
        return getAllConditions().firstOrNull { it.type == conditionType }?.value
    }

    override fun supportsCondition(customConditionType: String): Boolean {
        // Builds the whole condition set, including both live checks, just to test the type.
        return getAllConditions().map { it.type }.contains(customConditionType)
    }

    /**
     * Equal type and value pairs merge in the HashSet; its iteration order is unspecified.
     */
    private fun getAllConditions(): Set<AppCustomCondition> {
        return HashSet<AppCustomCondition>().apply {
            addAll(flavorConditions)
            addAll(conditions)
        }
    }

    companion object {
        private val CACHE_TTL_MILLIS = TimeUnit.MINUTES.toMillis(5)
    }
}
