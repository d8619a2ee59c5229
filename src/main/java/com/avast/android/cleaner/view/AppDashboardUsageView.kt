/*
 * Displays app usage for a time range picked in a spinner: a usage chart plus three lists for
 * times opened, most used and unused apps, each opening a filtered list on tap. The caller
 * supplies one UsageInfo per spinner entry through setUsageInfoList, and the spinner position
 * indexes both that list and TimeRange.values(). Changing the selection fades and slides the
 * current content out, swaps in the new UsageInfo once the chart fade ends, then brings the chart
 * and the three lists back in staggered order. updateUsageAccessState switches between the data
 * views and a no-permission prompt, depending on whether the usage stats permission is granted.
 */
package com.avast.android.cleaner.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.avast.android.cleaner.appinfo.TimeRange
import com.avast.android.cleaner.databinding.AppDashboardSectionUsageBinding
import com.avast.android.cleaner.ktextensions.ClickContentDescription
import com.avast.android.cleaner.ktextensions.setAccessibilityDescription
import com.avast.android.cleaner.listAndGrid.fragments.CollectionFilterRoute
import com.avast.android.cleaner.listAndGrid.fragments.FilterEntryPoint
import com.avast.android.cleaner.main.MainActivityNavigator
import com.avast.android.cleaner.translations.R
import com.avast.android.cleanercore.appusage.AppUsageUtil
import com.avast.android.cleanercore.scanner.model.AppItem
import com.avast.android.ui.enums.ColorStatus
import com.avast.android.utils.android.UIUtils

class AppDashboardUsageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the data for one time range. totalUsageTimeInMinutes drives the chart, labels supply
     * its x-axis, and unusedAppCount sets the unused list's title and bubble colour.
     */
    class UsageInfo(
        val totalUsageTimeInMinutes: LongArray, val labels: Array<String>,
        val timesOpenedApps: List<AppItem>, val mostUsedApps: List<AppItem>,
        val unusedApps: List<AppItem>, val unusedAppCount: Int,
    )

    private val binding = AppDashboardSectionUsageBinding.inflate(LayoutInflater.from(context), this)

    private val spinner by lazy { binding.viewSpinner }
    private val appsTimesOpened by lazy { binding.appsTimesOpened }
    private val appsMostUsed by lazy { binding.appsMostUsed }
    private val appsUnused by lazy { binding.appsUnused }
    private val usageChart by lazy { binding.usageChart }

    /**
     * Empty until setUsageInfoList runs, so spinner changes made before then are ignored by the
     * size checks.
     */
    private var usageInfos: List<UsageInfo> = emptyList()
    /**
     * The pixel distance items slide down when hidden and back from when shown.
     */
    private val slideDistance = UIUtils.dpToPx(context, 24)

    init {
        setupSpinner(context)
        appsTimesOpened.subTitle = context.getString(R.string.n_times)
        appsMostUsed.subTitle = context.getString(R.string.wm_most_used_title)
        appsUnused.subTitle = context.getString(R.string.wm_unused_title)

        with(appsTimesOpened) {
            setOnClickListener { openTimesOpenedFilter(context, this@AppDashboardUsageView, it) }
            setAccessibilityDescription(ClickContentDescription.OpenList)
        }
        with(appsMostUsed) {
            setOnClickListener { openMostUsedFilter(context, this@AppDashboardUsageView, it) }
            setAccessibilityDescription(ClickContentDescription.OpenList)
        }
        with(appsUnused) {
            setOnClickListener { openUnusedFilter(context, this@AppDashboardUsageView, it) }
            setAccessibilityDescription(ClickContentDescription.OpenList)
        }
    }

    /**
     * Relies on the spinner entries being in the same order as TimeRange's declaration order.
     */
    private val selectedTimeRange: TimeRange
        get() = TimeRange.values()[spinner.selectedItemPosition]

    private fun setUsageInfo(info: UsageInfo) {
        // The chart shows only when some minutes were recorded; an all-zero array such as [0, 0,
        // 0] hides it.
        if (info.totalUsageTimeInMinutes.sum() > 0) {
            usageChart.visibility = View.VISIBLE
            usageChart.setChartData(info.totalUsageTimeInMinutes)
            usageChart.setXAxisLabels(info.labels)
        } else {
            usageChart.visibility = View.GONE
        }

        appsTimesOpened.setAppItems(info.timesOpenedApps)
        appsMostUsed.setAppItems(info.mostUsedApps)
        appsUnused.setAppItems(info.unusedApps)
        // Zero unused apps gives the LIGHT bubble; any other count gives CRITICAL.
        appsUnused.bubbleColor = if (info.unusedAppCount == 0) ColorStatus.LIGHT else ColorStatus.CRITICAL
        appsUnused.title = String.format("%d", info.unusedAppCount)
    }

    private fun setupSpinner(context: Context) {
        val adapter = createSpinnerAdapter(
            context, R.array.usage_time_ranges, com.avast.android.cleaner.R.layout.item_spinner
        )
        adapter.setDropDownViewResource(com.avast.android.cleaner.R.layout.item_spinner_dropdown)
        spinner.setAdapter(adapter)
        // The initial selection is the 7-day range, so the first render uses that entry.
        spinner.selectItem(TimeRange.LAST_7_DAYS.position)

        // The new data is applied only inside the end action, while the views are faded out, so
        // the swap is not visible.
        spinner.setOnItemSelectedListener { index ->
            if (usageInfos.size > index) {
                animateOutThen {
                    setUsageInfo(usageInfos[index])
                    animateUsageChart()
                }
            }
        }
    }

    private fun animateOutThen(function: () -> Unit) {
        for (view in listOf(appsTimesOpened, appsMostUsed, appsUnused)) {
            hideItem(view)
        }

        // The end action hangs on the chart's 600 ms fade, which outlasts the items' 300 ms fade,
        // so all three lists are hidden before the content is swapped.
        usageChart.animate().setDuration(600).setStartDelay(0)
            .alpha(0.0f).withEndAction { function() }
    }

    private fun hideItem(view: AppItemContainerView) {
        view.animate().translationY(slideDistance.toFloat()).setDuration(300)
            .setStartDelay(0)
            .alpha(0.0f)
    }

    /**
     * With a visible chart, the lists wait until the chart has animated, starting at totalDuration
     * plus 500 ms. With a hidden chart, they start at once.
     */
    private fun animateUsageChart() {
        if (usageChart.visibility == View.VISIBLE) {
            usageChart.animate().alpha(1.0f).setDuration(600)
            usageChart.startAnimation(500)

            val baseDelay = getTotalDuration() + 500L
            staggerItemsIn(baseDelay)
        } else {
            staggerItemsIn(0)
        }
    }

    /**
     * Delays grow by 100 ms per item: a baseDelay of 0 gives 0, 100 and 200 ms.
     */
    private fun staggerItemsIn(baseDelay: Long) {
        var index: Long = 0
        for (view in listOf(appsTimesOpened, appsMostUsed, appsUnused)) {
            slideItemIn(view, index * 100 + baseDelay)
            index++
        }
    }

    private fun slideItemIn(view: AppItemContainerView, delay: Long) {
        view.animate().translationY(0f).setDuration(300)
            .setStartDelay(delay)
            .alpha(1.0f)
    }

    /**
     * The list must have an entry for the current spinner position, because this path indexes it
     * without a size check. Nothing renders without the usage stats permission.
     */
    fun setUsageInfoList(usageInfoList: List<UsageInfo>) {
        usageInfos = usageInfoList

        if (AppUsageUtil.checkUsageStatsPermission()) {
            setUsageInfo(usageInfoList[spinner.selectedItemPosition])
        }
    }

    /**
     * Renders without animation. When the permission is missing, it disables the list clicks,
     * clears all three lists and hides the unused-count bubble, so no stale data remains behind
     * the prompt.
     */
    fun updateUsageAccessState() {
        val itemContainers = listOf(appsTimesOpened, appsMostUsed, appsUnused)
        val views = listOf(spinner, usageChart)
        val noPermissionViews = listOf(binding.btnUsageAccess, binding.txtNoPermission)

        if (AppUsageUtil.checkUsageStatsPermission()) {
            for (view in itemContainers) {
                view.isClickable = true
            }
            for (view in views) {
                view.visibility = View.VISIBLE
            }
            for (view in noPermissionViews) {
                view.visibility = View.GONE
            }

            // Redraws the current selection only when data for it has already arrived.
            if (usageInfos.size > spinner.selectedItemPosition) {
                setUsageInfo(usageInfos[spinner.selectedItemPosition])
            }
        } else {
            for (view in itemContainers) {
                view.isClickable = false
            }
            for (view in views) {
                view.visibility = View.GONE
            }
            for (view in noPermissionViews) {
                view.visibility = View.VISIBLE
            }

            appsTimesOpened.setAppItems(emptyList())
            appsMostUsed.setAppItems(emptyList())
            appsUnused.setAppItems(emptyList())
            appsUnused.hideBubble()
        }
    }

    /**
     * Any range other than LAST_7_DAYS maps to the 24-hour entry point. The same mapping is used
     * for the most-used and unused filters below.
     */
    private fun openTimesOpenedFilter(context: Context, view: AppDashboardUsageView, clickedView: View) {
        MainActivityNavigator.openCollectionFilter(
            context, CollectionFilterRoute(
                if (view.selectedTimeRange == TimeRange.LAST_7_DAYS) {
                    FilterEntryPoint.TIMES_OPENED_7_DAYS
                } else {
                    FilterEntryPoint.TIMES_OPENED_24_HOURS
                }
            )
        )
    }

    private fun openMostUsedFilter(context: Context, view: AppDashboardUsageView, clickedView: View) {
        MainActivityNavigator.openCollectionFilter(
            context, CollectionFilterRoute(
                if (view.selectedTimeRange == TimeRange.LAST_7_DAYS) {
                    FilterEntryPoint.MOST_USED_7_DAYS
                } else {
                    FilterEntryPoint.MOST_USED_24_HOURS
                }
            )
        )
    }

    private fun openUnusedFilter(context: Context, view: AppDashboardUsageView, clickedView: View) {
        MainActivityNavigator.openCollectionFilter(
            context, CollectionFilterRoute(
                if (view.selectedTimeRange == TimeRange.LAST_7_DAYS) {
                    FilterEntryPoint.UNUSED_7_DAYS
                } else {
                    FilterEntryPoint.UNUSED_24_HOURS
                }
            )
        )
    }

}
