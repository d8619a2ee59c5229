/*
 * Sorts, formats and filters app items by their foreground time over the given period, as read
 * from AppUsageService. The service and DevicePackageManager are resolved lazily through the
 * component registry on first use, so a missing component fails only at the first compare, format
 * or filter call. Group items must be AppItem, because every path casts without a check and throws
 * ClassCastException otherwise.
 */
package com.avast.android.cleaner.listAndGrid.comparator

import com.avast.android.cleaner.core.ProjectApp
import com.avast.android.cleaner.di.entryPoints.AppUsageServiceEntryPoint
import com.avast.android.cleaner.listAndGrid.filter.FilterShowOnly
import com.avast.android.cleaner.storage.device.DevicePackageManager
import com.avast.android.cleaner.storage.di.StorageEntryPoint
import com.avast.android.cleaner.util.TimeFormatUtil
import com.avast.android.cleanercore.appusage.AppUsageService
import com.avast.android.cleanercore.scanner.model.AppItem
import com.avast.android.cleanercore.scanner.model.CategoryItem
import com.avast.android.cleanercore.scanner.model.IGroupItem
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.entryPoint.EntryPoints

class TimeUsageComparator(private val period: Long, ascending: Boolean) : BasicComparator(ascending) {

    private val packageManager: DevicePackageManager by lazy {
        val entryPointClass = StorageEntryPoint::class
        EntryPoints.checkEntryPoint(entryPointClass.java)
        val component = ComponentHolder.findAppComponent(StorageEntryPoint::class)
            ?: error("Component for ${StorageEntryPoint::class.simpleName} was not found. Did you forget to annotate the entry point with @EntryPoint?")
        (component.injectionMap[entryPointClass] as StorageEntryPoint).getDevicePackageManager()
    }

    private val appUsageService: AppUsageService by lazy {
        val entryPointClass = AppUsageServiceEntryPoint::class
        EntryPoints.checkEntryPoint(entryPointClass.java)
        val component = ComponentHolder.findAppComponent(AppUsageServiceEntryPoint::class)
            ?: error("Component for ${AppUsageServiceEntryPoint::class.simpleName} was not found. Did you forget to annotate the entry point with @EntryPoint?")
        (component.injectionMap[entryPointClass] as AppUsageServiceEntryPoint).getAppUsageService()
    }

    /**
     * Built once on first use by merging the default and system exclusion lists; a package in
     * either list never counts as unused.
     */
    private val excludedPackages: Set<String> by lazy {
        buildSet {
            addAll(packageManager.getDefaultExcludedPackages())
            addAll(packageManager.getSystemExcludedPackages())
        }
    }

    /**
     * Foreground times for both sides are fetched anew on every comparison. Equal times fall back
     * to deletable size in reverse order, so with equal usage an item of 500 bytes comes before
     * one of 100 bytes. The inherited sortDirection is applied after that ordering.
     */
    override fun compareItems(lhs: CategoryItem, rhs: CategoryItem): Int {
        val leftValue = appUsageService.getTotalTimeInForeground(
                (lhs.groupItem as AppItem).packageName, period, -1L
        )
        val rightValue = appUsageService.getTotalTimeInForeground(
                (rhs.groupItem as AppItem).packageName, period, -1L
        )
        val lhsValue = lhs.groupItem.deletableSize
        val rhsValue = rhs.groupItem.deletableSize

        return sortDirection * (leftValue
            .compareTo(rightValue)
            .takeIf { it != 0 } ?: rhsValue.compareTo(lhsValue))
    }

    /**
     * Shows the same foreground total that the sort uses, formatted as a duration.
     */
    override fun formatValue(item: CategoryItem): String {
        val appItem = item.groupItem as AppItem
        val timeInForeground = appUsageService.getTotalTimeInForeground(appItem.packageName, period, -1L)

        return TimeFormatUtil.formatDuration(ProjectApp.instance, timeInForeground)
    }

    override fun shouldShow(filterShowOnly: FilterShowOnly, groupItem: IGroupItem): Boolean {
        val appItem = groupItem as AppItem

        return when (filterShowOnly) {
            // Only apps with zero foreground time in the period that are not in excludedPackages
            // count as unused; every other filter is passed to the base class.
            FilterShowOnly.UNUSED -> {
                val timeUsage = appUsageService.getTotalTimeInForeground(
                        appItem.packageName,
                        period,
                        -1L
                )
                timeUsage == 0L && appItem.packageName !in excludedPackages
            }
            else -> super.shouldShow(filterShowOnly, groupItem)
        }
    }
}
