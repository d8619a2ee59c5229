/*
 * Contributes a scanner configuration to the app-scoped set of module configs, and adjusts the
 * scanner's groups and feature switches. adjustGroups copies the incoming groups and adds a fixed
 * list of adviser and image groups. It adds an APK group only on internal builds. Each
 * flag-adjusting method ignores its superValue and returns a value from an injected helper or a
 * static accessibility check instead.
 */
package com.avast.android.cleanercore.scanner

import com.avast.android.cleaner.accessibility.AccessibilityFeaturesSupportUtils
import com.avast.android.cleaner.core.Flavor
import com.avast.android.cleaner.di.ModuleConfig
import com.avast.android.cleaner.imageOptimize.OptimizableImagesGroup
import com.avast.android.cleaner.imageOptimize.OptimizedOriginalImagesGroup
import com.avast.android.cleaner.storage.util.StorageUtils
import com.avast.android.cleaner.util.ShepherdHelper
import com.avast.android.cleanercore.adviser.groups.APKsGroup
import com.avast.android.cleanercore.adviser.groups.BadCameraPhotosGroup
import com.avast.android.cleanercore.adviser.groups.BadPhotosGroup
import com.avast.android.cleanercore.adviser.groups.BatteryUsageGroup
import com.avast.android.cleanercore.adviser.groups.DataUsageGroup
import com.avast.android.cleanercore.adviser.groups.GrowingAppsGroup
import com.avast.android.cleanercore.adviser.groups.NotificationAppsGroup
import com.avast.android.cleanercore.adviser.groups.OldImagesGroup
import com.avast.android.cleanercore.adviser.groups.SimilarPhotosGroup
import com.avast.android.cleanercore.adviser.groups.UnusedAppsOneWeekGroup
import com.avast.android.cleanercore.config.ScannerModuleConfig
import com.avast.android.cleanercore.scanner.group.AbstractGroup
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Named
import dev.zacsweers.metro.binding
import dev.zacsweers.metro.Inject

@ModuleConfig
@ContributesIntoSet(AppScope::class, binding = binding<@Named("moduleConfig") ScannerModuleConfig>())
@Inject
class AclScannerModuleConfig constructor(
    private val storageUtils: StorageUtils,
    private val shepherdHelper: ShepherdHelper
) : ScannerModuleConfig {

    /**
     * The value is one below the largest Int, so only Int.MAX_VALUE ranks above it.
     */
    override val processOrder: Int = Int.MAX_VALUE - 1

    /**
     * Builds a new mutable set instead of changing the argument. Because the result is a set, a
     * group equal to one already present is not added again.
     */
    override fun adjustGroups(groups: Set<Any>): Set<Any> = mutableSetOf<Any>().apply {
        addAll(groups)

        add(OldImagesGroup())
        add(UnusedAppsOneWeekGroup())
        add(BadCameraPhotosGroup())
        add(BadPhotosGroup())
        add(SimilarPhotosGroup())
        add(OptimizedOriginalImagesGroup())
        add(OptimizableImagesGroup())
        add(DataUsageGroup())
        add(BatteryUsageGroup())
        add(GrowingAppsGroup())
        add(NotificationAppsGroup())

        if (Flavor.isInternal) {
            add(APKsGroup())
        }
    }

    /**
     * superValue is not consulted here or in the three methods below, so each result does not
     * depend on the value passed in.
     */
    override fun adjustSecureDelete(superValue: Boolean): Boolean = shepherdHelper.isGaErrorTracking()

    override fun adjustAggressiveMode(superValue: Boolean): Boolean = storageUtils.shouldScanSecondaryStorage()

    override fun adjustHiddenCache(superValue: Boolean): Boolean = AccessibilityFeaturesSupportUtils.isCleanerEnabled()

    override fun adjustBrowserData(superValue: Boolean): Boolean = AccessibilityFeaturesSupportUtils.isCleanerEnabledWithDebug()
}
