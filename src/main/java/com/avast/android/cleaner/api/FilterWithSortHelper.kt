/*
 * Applies a collection list's FilterConfig to the scanner's results: picks the scanner group the
 * list shows, keeps the items of the chosen storage and folder, groups them into categories with
 * the data wrapper of the grouping type, keeps those the comparator of the sorting type shows for
 * the "show only" choice, and sorts the rows with that comparator, which also gives each row its
 * value (title) and that value's label (subtitle).
 */
package com.avast.android.cleaner.api

import com.avast.android.cleaner.listAndGrid.comparator.AppUsageComparator
import com.avast.android.cleaner.listAndGrid.comparator.BasicComparator
import com.avast.android.cleaner.listAndGrid.comparator.BatteryComparator
import com.avast.android.cleaner.listAndGrid.comparator.DataUsageComparator
import com.avast.android.cleaner.listAndGrid.comparator.FileDateTimeComparator
import com.avast.android.cleaner.listAndGrid.comparator.NameComparator
import com.avast.android.cleaner.listAndGrid.comparator.NotificationComparator
import com.avast.android.cleaner.listAndGrid.comparator.SizeChangeComparator
import com.avast.android.cleaner.listAndGrid.comparator.SizeComparator
import com.avast.android.cleaner.listAndGrid.comparator.TimeUsageComparator
import com.avast.android.cleaner.listAndGrid.comparator.TimesOpenedComparator
import com.avast.android.cleaner.listAndGrid.filter.FilterConfig
import com.avast.android.cleaner.listAndGrid.filter.FilterGroupingType
import com.avast.android.cleaner.listAndGrid.filter.FilterSortingType
import com.avast.android.cleaner.listAndGrid.filter.FilterSourceAppType
import com.avast.android.cleaner.listAndGrid.filter.FilterSourceFilesProperties
import com.avast.android.cleaner.listAndGrid.filter.FilterSourceFilesType
import com.avast.android.cleaner.listAndGrid.filter.FilterStorage
import com.avast.android.cleaner.listAndGrid.filter.FilterTimePeriod
import com.avast.android.cleaner.listAndGrid.wrapper.AppCategoryDataWrapper
import com.avast.android.cleaner.listAndGrid.wrapper.BasicDataWrapper
import com.avast.android.cleaner.listAndGrid.wrapper.DataWrapper
import com.avast.android.cleaner.listAndGrid.wrapper.FolderWrapper
import com.avast.android.cleaner.listAndGrid.wrapper.SimilarityCategoryDataWrapper
import com.avast.android.cleanercore.di.ScannerEntryPoint
import com.avast.android.cleanercore.scanner.group.AbstractGroup
import com.avast.android.cleanercore.scanner.group.impl.AllApplications
import com.avast.android.cleanercore.scanner.group.impl.ApplicationsInstalledByUserGroup
import com.avast.android.cleanercore.scanner.group.impl.PreinstalledAppsGroup
import com.avast.android.cleanercore.scanner.model.CategoryItem
import com.avast.android.cleanercore.scanner.model.IGroupItem
import java.util.concurrent.TimeUnit
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.entryPoint.EntryPoints

class FilterWithSortHelper(private val filter: FilterConfig) {

    /**
     * The scanner group whose items the list shows.
     */
    val groupClass: Class<*>
        get() {
            filter.sourceFileProperty?.let { property ->
                FilterSourceFilesProperties.getGroupClassFor(property)?.let { return it }
            }
            filter.folders?.selectedFolder?.groupFilter?.let { return it.groupClass }
            filter.sourceFileType?.let { return FilterSourceFilesType.getGroupClass(it) }
            return when (filter.sourceAppType) {
                FilterSourceAppType.INSTALLED -> ApplicationsInstalledByUserGroup::class.java
                FilterSourceAppType.SYSTEM -> PreinstalledAppsGroup::class.java
                else -> AllApplications::class.java
            }
        }

    /**
     * The start of the chosen time period, for the usage comparators.
     */
    private val periodStart: Long
        get() = System.currentTimeMillis() - when (filter.timePeriod) {
            FilterTimePeriod.TIME_PERIOD_LAST_24_HOURS -> TimeUnit.DAYS.toMillis(1)
            FilterTimePeriod.TIME_PERIOD_LAST_7_DAYS -> TimeUnit.DAYS.toMillis(7)
            FilterTimePeriod.TIME_PERIOD_LAST_4_WEEKS -> TimeUnit.DAYS.toMillis(28)
        }

    val comparator: BasicComparator
        get() = when (filter.sortingType) {
            FilterSortingType.SIZE -> SizeComparator(filter.ascending, filter.specifyBy)
            FilterSortingType.FILE_DATE -> FileDateTimeComparator(filter.ascending)
            FilterSortingType.NAME -> NameComparator(filter.ascending)
            FilterSortingType.SCREEN_TIME -> TimeUsageComparator(periodStart, filter.ascending)
            FilterSortingType.TIMES_OPENED -> TimesOpenedComparator(periodStart, filter.ascending)
            FilterSortingType.LAST_USED -> AppUsageComparator(filter.ascending)
            FilterSortingType.BATTERY_USAGE -> BatteryComparator(filter.ascending, filter.timePeriod, filter.specifyBy)
            FilterSortingType.DATA_USAGE -> DataUsageComparator(filter.ascending)
            FilterSortingType.SIZE_CHANGE -> SizeChangeComparator(filter.ascending)
            FilterSortingType.NOTIFICATIONS -> NotificationComparator(filter.ascending)
        }

    private val dataWrapper: DataWrapper
        get() = when (filter.groupingType) {
            FilterGroupingType.FOLDER -> FolderWrapper()
            FilterGroupingType.SIMILARITY -> SimilarityCategoryDataWrapper()
            FilterGroupingType.APP_CATEGORY -> AppCategoryDataWrapper()
            else -> BasicDataWrapper()
        }

    /**
     * The rows of the list: the group's items of the chosen storage and folder, grouped, kept by
     * the "show only" choice and sorted, each showing the comparator's value.
     */
    val categoryItems: List<CategoryItem>
        get() {
            val entryPointClass = ScannerEntryPoint::class
            EntryPoints.checkEntryPoint(entryPointClass.java)
            val scanner = (ComponentHolder.findAppComponent(entryPointClass)!!.injectionMap[entryPointClass] as ScannerEntryPoint).getScanner()

            @Suppress("UNCHECKED_CAST")
            var items: Set<IGroupItem> = scanner.getGroup(groupClass as Class<AbstractGroup>).items
            items = FilterStorage.filterItems(filter.storage, items)
            filter.folders?.selectedFolder?.let { items = it.filterByFolder(items) }

            val comparator = this.comparator
            return dataWrapper.categorize(items.toMutableSet()).data
                .filterIsInstance<CategoryItem>()
                .filter { comparator.shouldShow(filter.showOnly, it.groupItem) }
                .onEach {
                    it.titleProvider = comparator::formatValue
                    it.subtitleProvider = comparator::getLabel
                }
                .sortedWith(comparator)
        }
}
