/*
 * Orders app items by battery drain for the chosen time period and metric (total, background, or
 * drain speed), as computed by the batteryanalysis helpers. The same value drives sorting,
 * per-item text and the section summary, which sums all items before rounding. Only compareItems
 * is overridden, so items in different groups still compare by the inherited group totalSize.
 */
package com.avast.android.cleaner.listAndGrid.comparator

import android.content.Context
import com.avast.android.cleaner.batteryanalysis.core.getBackgroundDrain4Weeks
import com.avast.android.cleaner.batteryanalysis.core.getBackgroundDrain7Days
import com.avast.android.cleaner.batteryanalysis.core.getDrainSpeed4Weeks
import com.avast.android.cleaner.batteryanalysis.core.getDrainSpeed7Days
import com.avast.android.cleaner.batteryanalysis.core.getTotalDrain4Weeks
import com.avast.android.cleaner.batteryanalysis.core.getTotalDrain7Days
import com.avast.android.cleaner.core.ProjectApp
import com.avast.android.cleaner.listAndGrid.filter.FilterSortingType
import com.avast.android.cleaner.listAndGrid.filter.FilterSpecifyBy
import com.avast.android.cleaner.listAndGrid.filter.FilterTimePeriod
import com.avast.android.cleaner.translations.R
import com.avast.android.cleanercore.scanner.model.AppItem
import com.avast.android.cleanercore.scanner.model.CategoryItem
import kotlin.math.roundToInt

class BatteryComparator(
    ascending: Boolean,
    private val timePeriod: FilterTimePeriod,
    private val specifyBy: FilterSpecifyBy?
) : BasicComparator(ascending) {

    private fun getBatteryValue(item: CategoryItem): Double {
        val groupItem = item.groupItem as AppItem
        // A null specifier, or one not offered for BATTERY_USAGE, falls back to TOTAL_DRAIN.
        val specs = specifyBy.takeIf {
            FilterSpecifyBy.getSpecifyOptions(FilterSortingType.BATTERY_USAGE).contains(specifyBy)
        } ?: FilterSpecifyBy.TOTAL_DRAIN

        // A time period other than the two handled ones throws IllegalStateException via error();
        // the item must also be an AppItem, or the cast above throws.
        return when {
            timePeriod == FilterTimePeriod.TIME_PERIOD_LAST_7_DAYS
                    && specs == FilterSpecifyBy.TOTAL_DRAIN -> groupItem.getTotalDrain7Days()
            timePeriod == FilterTimePeriod.TIME_PERIOD_LAST_4_WEEKS
                    && specs == FilterSpecifyBy.TOTAL_DRAIN -> groupItem.getTotalDrain4Weeks()
            timePeriod == FilterTimePeriod.TIME_PERIOD_LAST_7_DAYS
                    && specs == FilterSpecifyBy.BG_DRAIN -> groupItem.getBackgroundDrain7Days()
            timePeriod == FilterTimePeriod.TIME_PERIOD_LAST_4_WEEKS
                    && specs == FilterSpecifyBy.BG_DRAIN -> groupItem.getBackgroundDrain4Weeks()
            timePeriod == FilterTimePeriod.TIME_PERIOD_LAST_7_DAYS
                    && specs == FilterSpecifyBy.DRAIN_SPEED -> groupItem.getDrainSpeed7Days()
            timePeriod == FilterTimePeriod.TIME_PERIOD_LAST_4_WEEKS
                    && specs == FilterSpecifyBy.DRAIN_SPEED -> groupItem.getDrainSpeed4Weeks()
            else -> error(
                "BatteryComparator.getBatteryValue(): Not valid time period ($timePeriod) or specification ($specs)."
            )
        }
    }

    private fun formatPercent(i: Int): String {
        // Drain speed uses the mAh string resource; every other metric prints the rounded value
        // followed by %, e.g. 12.6 becomes "13%".
        return if (specifyBy == FilterSpecifyBy.DRAIN_SPEED) {
            ProjectApp.instance.resources.getString(R.string.category_item_text_format_mAh, i)
        } else {
            "$i%"
        }
    }

    override fun getSummaryText(context: Context, category: List<CategoryItem>): String {
        // Drain speed values get no section summary, so the text is empty for that metric.
        return if (specifyBy == FilterSpecifyBy.DRAIN_SPEED) {
            ""
        } else {
            super.getSummaryText(context, category)
        }
    }

    override fun getCategorySummary(category: List<CategoryItem>): String {
        // Unrounded values are summed and rounded once, e.g. 1.4 + 1.4 gives "3%" rather than
        // "2%".
        val totalSize = category.sumOf { getBatteryValue(it) }
        return formatPercent(totalSize.roundToInt())
    }

    override fun compareItems(lhs: CategoryItem, rhs: CategoryItem): Int {
        return getBatteryValue(lhs).compareTo(getBatteryValue(rhs)) * sortDirection
    }

    override fun formatValue(item: CategoryItem): String {
        // Non-app items show 0 instead of failing the cast.
        val itemValue = if (item.groupItem is AppItem) getBatteryValue(item) else 0.0
        return formatPercent(itemValue.roundToInt())
    }
}
