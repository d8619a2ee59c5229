/*
 * Sorts and formats app items by how many times each was opened during the given period, as
 * counted by AppUsageService. The service is looked up lazily through the component registry on
 * first use. Group items must be AppItem, since each call casts without a check.
 */
package com.avast.android.cleaner.listAndGrid.comparator

import com.avast.android.cleaner.core.ProjectApp
import com.avast.android.cleaner.di.entryPoints.AppUsageServiceEntryPoint
import com.avast.android.cleaner.translations.R
import com.avast.android.cleanercore.appusage.AppUsageService
import com.avast.android.cleanercore.scanner.model.AppItem
import com.avast.android.cleanercore.scanner.model.CategoryItem
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.entryPoint.EntryPoints

class TimesOpenedComparator(private val period: Long, ascending: Boolean) : BasicComparator(ascending) {

    private val appUsageService: AppUsageService by lazy {
        val entryPointClass = AppUsageServiceEntryPoint::class
        EntryPoints.checkEntryPoint(entryPointClass.java)
        val component = ComponentHolder.findAppComponent(AppUsageServiceEntryPoint::class)
            ?: error("Component for ${AppUsageServiceEntryPoint::class.simpleName} was not found. Did you forget to annotate the entry point with @EntryPoint?")
        (component.injectionMap[entryPointClass] as AppUsageServiceEntryPoint).getAppUsageService()
    }

    /**
     * Ties on open count are broken by deletable size, larger first, before sortDirection is
     * applied. For example, two apps opened 3 times with 800 and 200 bytes put the 800-byte app
     * first.
     */
    override fun compareItems(lhs: CategoryItem, rhs: CategoryItem): Int {
        val leftValue = appUsageService.getTimesOpened((lhs.groupItem as AppItem).packageName, period)
        val rightValue = appUsageService.getTimesOpened((rhs.groupItem as AppItem).packageName, period)
        val lhsValue = lhs.groupItem.deletableSize
        val rhsValue = rhs.groupItem.deletableSize

        return sortDirection * (leftValue
            .compareTo(rightValue)
            .takeIf { it != 0 } ?: rhsValue.compareTo(lhsValue))
    }

    override fun formatValue(item: CategoryItem): String {
        // The count both selects the plural form and fills its format argument, so 1 and 5 can
        // read differently.
        val count = appUsageService.getTimesOpened((item.groupItem as AppItem).packageName, period)
        return ProjectApp.instance.resources
            .getQuantityString(R.plurals.times_opened, count, count)
    }

}
