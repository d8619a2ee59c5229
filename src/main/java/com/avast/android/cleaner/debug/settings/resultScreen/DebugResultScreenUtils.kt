/*
 * Builds sample result lists for a debug result screen, one fixed recipe per flow type, using the
 * items the scanner's groups hold when it is called. getItemsForFlow pairs a group, an item
 * position, an operation class and a ratio for each entry and hands them to createResultItem. That
 * method reads the item from the scanner group and turns the ratio into a cleaned-space value.
 * Positions a group cannot fill give null, and listOfNotNull drops them, so how many results come
 * back depends on how many items each group holds. Only the one hand-built app entry in the
 * uninstall flow does not depend on scan contents.
 */
package com.avast.android.cleaner.debug.settings.resultScreen

import com.avast.android.cleaner.feature.FlowType
import com.avast.android.cleaner.imageOptimize.OptimizedOriginalImagesGroup
import com.avast.android.cleanercore.scanner.Scanner
import com.avast.android.cleanercore.scanner.group.AbstractGroup
import com.avast.android.cleanercore.scanner.group.impl.AppDataGroup
import com.avast.android.cleanercore.scanner.group.impl.ApplicationsInstalledByUserGroup
import com.avast.android.cleanercore.scanner.group.impl.AudioGroup
import com.avast.android.cleanercore.scanner.group.impl.DownloadsGroup
import com.avast.android.cleanercore.scanner.group.impl.EmptyFoldersGroup
import com.avast.android.cleanercore.scanner.group.impl.ImagesGroup
import com.avast.android.cleanercore.scanner.group.impl.PreinstalledAppsGroup
import com.avast.android.cleanercore.scanner.group.impl.adviser.ScreenshotsGroup
import com.avast.android.cleanercore.scanner.group.impl.junk.HiddenCacheGroup
import com.avast.android.cleanercore.scanner.group.impl.junk.IntentAppsCacheGroup
import com.avast.android.cleanercore.scanner.group.impl.junk.ResidualFoldersGroup
import com.avast.android.cleanercore.scanner.group.impl.junk.ThumbnailsGroup
import com.avast.android.cleanercore.scanner.group.impl.junk.VisibleCacheGroup
import com.avast.android.cleanercore.scanner.model.AppItem
import com.avast.android.cleanercore.scanner.model.IGroupItem
import com.avast.android.cleanercore2.accessibility.operation.AccessibilityCacheCleanOperation
import com.avast.android.cleanercore2.accessibility.operation.AccessibilityForceStopOperation
import com.avast.android.cleanercore2.forcestop.operation.ManualForceStopOperation
import com.avast.android.cleanercore2.model.ResultItem
import com.avast.android.cleanercore2.operation.AppUninstallOrFactoryResetOperation
import com.avast.android.cleanercore2.operation.FileDeleteOperation
import com.avast.android.cleanercore2.operation.ImageOptimizeOperation
import com.avast.android.cleanercore2.operation.IntentAppsCacheCleanOperation
import com.avast.android.cleanercore2.operation.common.Operation
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import kotlin.reflect.KClass

/**
 * Kept as a single instance per app scope; its only state is the injected scanner, which it reads
 * and never changes.
 */
@Inject
@SingleIn(AppScope::class)
class DebugResultScreenUtils(
    private val scanner: Scanner
) {

    /**
     * Ratios set how much of each item's size counts as cleaned. 1.0 gives the full size, 0.75
     * gives three quarters, and 0.0 gives a cleaned space of zero, so one flow can show full,
     * partial and zero results side by side.
     */
    fun getItemsForFlow(flowType: FlowType): List<ResultItem<*>> {
        return when (flowType) {
            // Each group gives at most its first two items here. For example, if VisibleCacheGroup
            // holds one item, only the position-0 entry survives and the position-1 entry is
            // dropped as null.
            FlowType.QUICK_CLEAN -> listOfNotNull(
                createResultItem(HiddenCacheGroup::class, 0, AccessibilityCacheCleanOperation::class, 1.0),
                createResultItem(HiddenCacheGroup::class, 1, AccessibilityCacheCleanOperation::class, 0.75),
                createResultItem(VisibleCacheGroup::class, 0, FileDeleteOperation::class, 1.0),
                createResultItem(VisibleCacheGroup::class, 1, FileDeleteOperation::class, 0.75),
                createResultItem(IntentAppsCacheGroup::class, 0, IntentAppsCacheCleanOperation::class, 1.0),
                createResultItem(ResidualFoldersGroup::class, 0, FileDeleteOperation::class, 1.0),
                createResultItem(ThumbnailsGroup::class, 0, FileDeleteOperation::class, 0.75),
                createResultItem(EmptyFoldersGroup::class, 0, FileDeleteOperation::class, 1.0),
                createResultItem(EmptyFoldersGroup::class, 1, FileDeleteOperation::class, 0.75),
                createResultItem(AppDataGroup::class, 0, FileDeleteOperation::class, 1.0),
                createResultItem(AppDataGroup::class, 1, FileDeleteOperation::class, 0.75),
                createResultItem(DownloadsGroup::class, 0, FileDeleteOperation::class, 1.0),
                createResultItem(DownloadsGroup::class, 1, FileDeleteOperation::class, 0.75)
            )

            // Positions 0 to 3 are four different apps from the same group. The first two are
            // paired with the accessibility operation and the last two with the manual one, each
            // at 1.0 and at 0.0. With fewer than four user apps, the later entries disappear.
            FlowType.FORCE_STOP -> {
                listOfNotNull(
                    createResultItem(ApplicationsInstalledByUserGroup::class, 0, AccessibilityForceStopOperation::class, 1.0),
                    createResultItem(ApplicationsInstalledByUserGroup::class, 1, AccessibilityForceStopOperation::class, 0.0),
                    createResultItem(ApplicationsInstalledByUserGroup::class, 2, ManualForceStopOperation::class, 1.0),
                    createResultItem(ApplicationsInstalledByUserGroup::class, 3, ManualForceStopOperation::class, 0.0),
                )
            }

            // The last entry does not come from the scanner, so it appears even when both app
            // groups are empty. Its cleaned space is set directly to 5_000 rather than taken from
            // an item size.
            FlowType.UNINSTALL_RESET -> {
                listOfNotNull(
                    createResultItem(ApplicationsInstalledByUserGroup::class, 0, AppUninstallOrFactoryResetOperation::class, 1.0),
                    createResultItem(ApplicationsInstalledByUserGroup::class, 1, AppUninstallOrFactoryResetOperation::class, 0.0),
                    createResultItem(PreinstalledAppsGroup::class, 0, AppUninstallOrFactoryResetOperation::class, 1.0),
                    createResultItem(PreinstalledAppsGroup::class, 1, AppUninstallOrFactoryResetOperation::class, 0.0),
                    ResultItem(
                        groupItem = AppItem(
                            packageName = "com.non.existing.app",
                            appName = "Uninstalled App",
                            checkDevice = false
                        ),
                        groupClass = ApplicationsInstalledByUserGroup::class,
                        operationClass = AppUninstallOrFactoryResetOperation::class
                    ).apply { cleanedSpace = 5_000 },
                )
            }

            // Three distinct images at ratios 1.0, 0.75 and 0.0. A scan with fewer than three
            // images shortens the list.
            FlowType.DELETE -> {
                listOfNotNull(
                    createResultItem(ImagesGroup::class, 0, FileDeleteOperation::class, 1.0),
                    createResultItem(ImagesGroup::class, 1, FileDeleteOperation::class, 0.75),
                    createResultItem(ImagesGroup::class, 2, FileDeleteOperation::class, 0.0),
                )
            }

            // Uses the same three image positions as DELETE, so the same items appear again, here
            // paired with the optimize operation.
            FlowType.IMAGE_OPTIMIZE -> {
                listOfNotNull(
                    createResultItem(ImagesGroup::class, 0, ImageOptimizeOperation::class, 1.0),
                    createResultItem(ImagesGroup::class, 1, ImageOptimizeOperation::class, 0.75),
                    createResultItem(ImagesGroup::class, 2, ImageOptimizeOperation::class, 0.0),
                )
            }

            // Only the hidden cache group is used, with up to two items.
            FlowType.DEEP_CLEAN -> {
                listOfNotNull(
                    createResultItem(HiddenCacheGroup::class, 0, AccessibilityCacheCleanOperation::class, 1.0),
                    createResultItem(HiddenCacheGroup::class, 1, AccessibilityCacheCleanOperation::class, 0.75)
                )
            }

            // Only position 0 of each group is used, so the list holds at most one item per group
            // and at most nine entries.
            FlowType.AUTO_CLEAN -> {
                listOfNotNull(
                    createResultItem(VisibleCacheGroup::class, 0, FileDeleteOperation::class, 1.0),
                    createResultItem(ResidualFoldersGroup::class, 0, FileDeleteOperation::class, 1.0),
                    createResultItem(ThumbnailsGroup::class, 0, FileDeleteOperation::class, 0.75),
                    createResultItem(EmptyFoldersGroup::class, 0, FileDeleteOperation::class, 1.0),
                    createResultItem(AppDataGroup::class, 0, FileDeleteOperation::class, 1.0),
                    createResultItem(DownloadsGroup::class, 0, FileDeleteOperation::class, 1.0),
                    createResultItem(ScreenshotsGroup::class, 0, FileDeleteOperation::class, 0.75),
                    createResultItem(OptimizedOriginalImagesGroup::class, 0, FileDeleteOperation::class, 1.0),
                    createResultItem(AudioGroup::class, 0, FileDeleteOperation::class, 0.75)
                )
            }

            else -> {
                // Flow types without a recipe get an empty list.
                emptyList()
            }
        }
    }

    // Builds a result for the group's item at [index], with its size scaled by [ratio] as cleaned space;
    // null when the group has no item at that index.
    @Suppress("UNCHECKED_CAST")
    private fun createResultItem(
        groupClass: KClass<out AbstractGroup>,
        index: Int,
        operationClass: KClass<out Operation<*, *>>,
        ratio: Double
    ): ResultItem<*>? {
        val group = scanner.getGroup(groupClass.java)
        // The items are copied to a list so that the item at a given position can be read by index
        // with getOrNull.
        val items = group.items.toList()
        // A negative or out-of-range index returns null here, and the caller's listOfNotNull then
        // drops the entry.
        val item = items.getOrNull(index) ?: return null
        // The cast is unchecked because of type erasure. It only widens the generic type so
        // that ResultItem accepts it, so each group must be paired with an operation class that
        // accepts that group's items.
        return ResultItem(
            groupItem = item,
            groupClass = groupClass,
            operationClass = operationClass as KClass<out Operation<in IGroupItem, *>>
        ).apply {
            // For example, a size of 1_000 with ratio 0.75 gives 750, and a size of 1_001 gives
            // 750.75, which toLong truncates to 750. A ratio of 0.0 always gives 0.
            cleanedSpace = (item.size * ratio).toLong()
        }
    }
}
