/*
 * Shows a card of apps that post notifications, with a total event count and a bar chart over the
 * last seven days, and opens the filtered notifying-apps list when clicked. The host calls
 * setAppItems to fill the app cluster, count, chart and click handler. It calls checkPermission to
 * switch between the data views and the grant-permission view. Both methods read
 * notification-access status from PermissionManager inside the caller's coroutine scope. The
 * injected helpers are lateinit, so neither method works until the init block has run outside edit
 * mode.
 */
package com.avast.android.cleaner.view

import net.torvador.easyAnvil.core.injectors.injectIntoApp
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import com.avast.android.cleaner.R
import com.avast.android.cleaner.appinfo.TimeRange
import com.avast.android.cleaner.databinding.ViewAppsNotifyingBinding
import com.avast.android.cleaner.ktextensions.ClickContentDescription
import com.avast.android.cleaner.ktextensions.setAccessibilityDescription
import com.avast.android.cleaner.listAndGrid.fragments.CollectionFilterRoute
import com.avast.android.cleaner.listAndGrid.fragments.FilterEntryPoint
import com.avast.android.cleaner.navigation.Navigator
import com.avast.android.cleaner.permissions.PermissionFlowEnum
import com.avast.android.cleaner.permissions.manager.PermissionManager
import com.avast.android.cleaner.util.AttrUtil
import com.avast.android.cleaner.util.UsageBarChartUtils
import com.avast.android.cleanercore.scanner.model.AppItem
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import net.torvador.easyAnvil.core.annotations.Injected
import net.torvador.easyAnvil.core.app.AppComponent
import java.util.Locale

@Injected
class AppsNotifyingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context,
    attrs,
    defStyleAttr) {
    private val binding = ViewAppsNotifyingBinding.inflate(LayoutInflater.from(context), this)

    @Inject
    lateinit var usageBarChartUtils: UsageBarChartUtils

    @Inject
    lateinit var permissionManager: PermissionManager

    @Inject
    lateinit var navigator: Navigator

    /**
     *  Counts, for each unit of the given time range, the app items' timestamps that fall inside that unit.
     */
    private fun countUsageByUnit(
        values: List<AppItem>,
        timeRange: TimeRange,
    ): LongArray {
        // The result has one slot per unit, and each slot is filled by scanning every timestamp of
        // every item, so the cost is the unit count times the total number of timestamps.
        val units = timeRange.unitsCount
        val result = LongArray(units)

        for (i in 0 until units) {
            val (unitStart, unitEnd) = usageBarChartUtils.getUnitBounds(timeRange, i)
            var count = 0L

            for (value in values) {
                for (timestamp in value.dataItems) {
                    // The start bound is inclusive and the end bound exclusive, so a timestamp on
                    // a shared boundary is counted in exactly one unit.
                    if (unitStart <= timestamp && timestamp < unitEnd) {
                        count++
                    }
                }
            }
            result[i] = count
        }
        return result
    }

    private fun openFilteredAppsList(
        scope: CoroutineScope,
        items: List<AppItem>,
        psView: AppsNotifyingView,
        view: View,
    ) {
        scope.launch {
            // An empty list makes the click do nothing, and navigation also needs notification
            // access at the moment of the click.
            if (items.isEmpty()) return@launch
            if (permissionManager.isGranted(PermissionFlowEnum.NOTIFICATION_ACCESS)) {
                navigator.navigate(
                    psView.findNavController(),
                    CollectionFilterRoute(FilterEntryPoint.NOTIFYING)
                )
            } //todo else not showing anything?, grant permission?
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Each attach replaces whatever layout params the parent assigned, making the view fill
        // its parent with a top margin taken from resources.
        val params = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        params.topMargin = resources.getDimensionPixelSize(R.dimen.apps_notifying_top_margin)
        layoutParams = params
    }

    fun checkPermission(coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            val isGranted = permissionManager.isGranted(PermissionFlowEnum.NOTIFICATION_ACCESS)

            // When access is granted, the notifying content and subtitle are shown and the grant
            // prompt is hidden. When it is denied, the reverse happens and the whole view becomes
            // non-clickable.
            binding.notifyingView.setVisibility(if (isGranted) VISIBLE else GONE)
            binding.appSubtitle.setVisibility(if (isGranted) VISIBLE else GONE)
            binding.grantPermissionView.setVisibility(if (!isGranted) VISIBLE else GONE)
            isClickable = isGranted

            if (isGranted) {
                // Drop the first child's own background so this view's selectable background shows through.
                binding.appsCluster.getChildAt(0).background = null
            }
        }
    }

    fun setAppItems(
        appItems: List<AppItem>,
        coroutineScope: CoroutineScope,
    ) {
        binding.appsCluster.setAppItems(appItems)

        // Counting and the x-axis labels use the same range, so each bar lines up with its label.
        val timeRange = TimeRange.LAST_7_DAYS

        val usageCounts = countUsageByUnit(appItems, timeRange)
        // The total is the sum of the per-unit counts; for example, counts of 2, 0, 1, 0, 0, 4, 0
        // give 7 in valueText.
        val totalEvents = usageCounts.sum()

        binding.valueText.text = String.format("%d", totalEvents)

        val chart = binding.barChart
        // Zero events hides the chart, so chart data and labels are set only when there is
        // something to draw.
        chart.setVisibility(if (totalEvents == 0L) GONE else VISIBLE)

        if (chart.getVisibility() == VISIBLE) {
            chart.setChartData(usageCounts)
            chart.setXAxisLabels(usageBarChartUtils.getChartXAxisLabels(timeRange))
        }

        // The listener captures this call's appItems, and a later setAppItems call replaces it
        // with one holding the new list.
        this@AppsNotifyingView.setOnClickListener { view: View ->
            openFilteredAppsList(
                coroutineScope,
                appItems,
                this@AppsNotifyingView,
                view
            )
        }
        this@AppsNotifyingView.setAccessibilityDescription(ClickContentDescription.OpenList)

        // Clickability is set again after the listener because setOnClickListener makes the view
        // clickable even when access is denied.
        coroutineScope.launch {
            val hasPermission = permissionManager.isGranted(PermissionFlowEnum.NOTIFICATION_ACCESS)
            isClickable = hasPermission
            invalidate()
        }
    }

    init {
        // This branch is skipped when isInEditMode is true, so the lateinit fields stay unset in
        // design-time previews.
        if (!this.isInEditMode) {
            AppComponent.injectIntoApp(this)
        }
        // The subtitle is lower-cased using the device's default locale.
        binding.appSubtitle.text = context.getString(com.avast.android.cleaner.translations.R.string.apps_notifying_subtitle).lowercase(Locale.getDefault())
        // The theme's selectableItemBackground provides the click feedback, which checkPermission
        // exposes by clearing the first cluster child's own background.
        background = ContextCompat.getDrawable(context, AttrUtil.resolveAttrResourceId(context, android.R.attr.selectableItemBackground))
    }
}
