/*
 * Shows how many timestamps an app item recorded over the last seven days, as a total and as a bar
 * chart, with a button that opens the system notification settings for that app's package. The
 * constructor injects the chart helper, and `setAppItems` needs that helper both to bucket the
 * timestamps and to label the chart, so the view must be constructed before `setAppItems` is
 * called.
 */
package com.avast.android.cleaner.view

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.avast.android.cleaner.appinfo.TimeRange
import com.avast.android.cleaner.databinding.ViewAppNotificationBinding
import com.avast.android.cleaner.translations.R
import com.avast.android.cleaner.util.UsageBarChartUtils
import com.avast.android.cleanercore.scanner.model.AppItem
import dev.zacsweers.metro.Inject
import eu.inmite.android.fw.utils.DebugUtil
import java.util.Locale
import net.torvador.easyAnvil.core.annotations.Injected
import net.torvador.easyAnvil.core.app.AppComponent
import net.torvador.easyAnvil.core.injectors.injectIntoApp

@Injected
class AppNotificationView : FrameLayout {

    /**
     * Inflating with `this` as parent attaches the layout to this frame when the field initializer
     * runs, which is before the constructor body uses `binding`.
     */
    private val binding =
        ViewAppNotificationBinding.inflate(LayoutInflater.from(context), this)

    @Inject
    lateinit var usageBarChartUtils: UsageBarChartUtils

    @JvmOverloads
    constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : super(context, attributeSet, defStyleAttr) {
        // Injection is skipped in the layout editor preview, so `usageBarChartUtils` stays
        // uninitialized there and `setAppItems` must not run in that mode.
        if (!isInEditMode) {
            AppComponent.injectIntoApp(this)
        }

        binding.titleText.text = context.getString(R.string.discover_app_report2).lowercase(Locale.getDefault())
    }

    // Counts the item's timestamps falling into each unit of the last 7 days
    private fun getUsageCounts(item: AppItem): LongArray {
        // Slot i corresponds to the bounds returned by `getUnitBounds` for index i.
        val usageCounts = LongArray(TimeRange.LAST_7_DAYS.unitsCount)
        for (i in usageCounts.indices) {
            val (unitStart, unitEnd) = usageBarChartUtils.getUnitBounds(TimeRange.LAST_7_DAYS, i)
            val unitStartMs = unitStart.toLong()
            val unitEndMs = unitEnd.toLong()
            val usageCount = item.dataItems.count { inputTime ->
                val accessTimeMs = inputTime.toLong()
                // The start bound is inclusive and the end bound exclusive, so a timestamp on a
                // shared boundary is counted in exactly one unit; with bounds 1000 and 2000, the
                // values 1000 through 1999 count.
                unitStartMs <= accessTimeMs && accessTimeMs < unitEndMs
            }.toLong()
            usageCounts[i] = usageCount
        }
        return usageCounts
    }

    fun setAppItems(appItem: AppItem) {
        val usageCounts = getUsageCounts(appItem)
        // For example, per-unit counts of 0,2,0,0,1,0,3 give a sum of 6.
        val sum = usageCounts.sum()
        // A week with no usage hides the container, unless the debug flag is set, in which case an
        // all-zero chart is shown.
        binding.notificationContainer.isVisible = sum != 0L || DebugUtil.isDebugLazy()

        // While the container is hidden, the text, chart and listener are not touched, so they
        // keep whatever an earlier call set.
        if (binding.notificationContainer.isVisible) {
            binding.valueText.text = "%d".format(sum)
            binding.barChart.setChartData(usageCounts)
            binding.barChart.setXAxisLabels(usageBarChartUtils.getChartXAxisLabels(TimeRange.LAST_7_DAYS))
            // Each call replaces the listener, which captures the latest item.
            binding.actionButton.setOnClickListener {
                openNotificationSettings(appItem, it)
            }
        }
    }

    private fun openNotificationSettings(app: AppItem, @Suppress("UNUSED_PARAMETER") v: View) {
        // The intent names no component, so the system resolves the settings screen from the
        // action and the package extra.
        val intent = Intent().apply {
            action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            putExtra(Settings.EXTRA_APP_PACKAGE, app.packageName)
        }

        context.startActivity(intent)
    }
}
