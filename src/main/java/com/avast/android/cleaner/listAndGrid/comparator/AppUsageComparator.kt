/*
 * Orders app items by the last-used time that AppUsageService reports for each package, first by
 * groupId, then by that time, then by display name. The service is looked up lazily on the first
 * comparison or format call, so building the comparator needs no component graph. Every item must
 * wrap an AppItem, or getPackageName throws. Items with different group objects still go through
 * compareGroups and the inherited totalSize values.
 */
package com.avast.android.cleaner.listAndGrid.comparator

import com.avast.android.cleaner.core.ProjectApp
import com.avast.android.cleaner.di.entryPoints.AppUsageServiceEntryPoint
import com.avast.android.cleaner.util.TimeFormatUtil
import com.avast.android.cleanercore.appusage.AppUsageService
import com.avast.android.cleanercore.scanner.model.AppItem
import com.avast.android.cleanercore.scanner.model.CategoryItem
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.entryPoint.EntryPoints

class AppUsageComparator(ascending: Boolean) : BasicComparator(ascending) {

    /**
     * Resolved once on first use: checkEntryPoint runs before the lookup, and a missing component
     * fails through error() with IllegalStateException.
     */
    private val usageService: AppUsageService by lazy {
        EntryPoints.checkEntryPoint(AppUsageServiceEntryPoint::class.java)
        val component = ComponentHolder.findAppComponent(AppUsageServiceEntryPoint::class)
            ?: error(
                "Component for ${AppUsageServiceEntryPoint::class.simpleName}" +
                    " was not found. Did you forget to annotate the entry point with @EntryPoint?"
            )
        (component.injectionMap[AppUsageServiceEntryPoint::class] as AppUsageServiceEntryPoint).getAppUsageService()
    }

    private fun getUsageValue(item: CategoryItem): Long {
        return usageService.getLastTimeUsed(getPackageName(item))
    }

    /**
     * Throws IllegalArgumentException with the message below when the item does not wrap an
     * AppItem or no package name is available.
     */
    private fun getPackageName(item: CategoryItem): String {
        val appItem = item.groupItem as? AppItem
        return appItem?.packageName ?: throw IllegalArgumentException(USAGE_ERROR_MSG)
    }

    /**
     * groupId decides first, so items of different group ids never interleave, e.g. ascending with
     * groupIds 2 and 1 returns 1. Each call queries the service once per side, and the name
     * tie-break is a plain case-sensitive string comparison.
     */
    override fun compareItems(lhs: CategoryItem, rhs: CategoryItem): Int {
        if (lhs.groupId > rhs.groupId) return sortDirection
        if (lhs.groupId < rhs.groupId) return sortDirection * -1

        val leftValue = getUsageValue(lhs)
        val rightValue = getUsageValue(rhs)
        if (leftValue > rightValue) return sortDirection
        if (leftValue < rightValue) return sortDirection * -1

        // if app usage is identical, sort by name
        return lhs.displayName.toString().compareTo(rhs.displayName.toString()) * sortDirection
    }

    /**
     * Shows the same last-used time that sorting uses, formatted as a date and time with the
     * application instance.
     */
    override fun formatValue(item: CategoryItem): String {
        val value = getUsageValue(item)
        return TimeFormatUtil.formatDateTime(ProjectApp.instance, value)
    }
}

private const val USAGE_ERROR_MSG = "App usage statistics is possible to use with AppItem only"
