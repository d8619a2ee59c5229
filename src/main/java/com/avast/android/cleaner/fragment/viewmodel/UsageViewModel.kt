/*
 * Builds the app usage section of the apps dashboard: for each time range (24 hours, 7 days, 4
 * weeks) the screen time per chart bar in minutes with the bars' labels, the apps opened most
 * often, the apps used longest and the installed apps not used in that range.
 */
package com.avast.android.cleaner.fragment.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.avast.android.cleaner.appinfo.TimeRange
import com.avast.android.cleaner.util.UsageBarChartUtils
import com.avast.android.cleaner.view.AppDashboardUsageView.UsageInfo
import com.avast.android.cleanercore.appusage.AppUsageService
import com.avast.android.cleanercore.scanner.Scanner
import com.avast.android.cleanercore.scanner.group.impl.ApplicationsInstalledByUserGroup
import com.avast.android.cleanercore.scanner.model.AppItem
import com.avast.android.cleanercore.scanner.util.ScanUtils
import dev.zacsweers.metro.Inject
import java.util.concurrent.TimeUnit
import net.torvador.easyAnvil.core.annotations.Injected

@Inject
@Injected
class UsageViewModel(
    private val scanner: Scanner,
    private val appUsageService: AppUsageService,
    private val usageBarChartUtils: UsageBarChartUtils,
    override val scanUtils: ScanUtils
) : ContentDashboardViewModelBase() {

    private val usageInfos = MutableLiveData<List<UsageInfo>>()

    /**
     * One entry per TimeRange, in the ranges' order.
     */
    val usageInfoList: LiveData<List<UsageInfo>>
        get() = usageInfos

    init {
        scanAndRefresh()
    }

    override suspend fun performRefresh() {
        val apps = scanner.getGroup(ApplicationsInstalledByUserGroup::class.java).items
            .filterIsInstance<AppItem>()
            .filter { isNotExcluded(it) }
        usageInfos.postValue(TimeRange.values().map { createUsageInfo(apps, it) })
    }

    private fun createUsageInfo(apps: List<AppItem>, timeRange: TimeRange): UsageInfo {
        val packageNames = apps.map { it.packageName }
        val since = usageBarChartUtils.getUnitBounds(timeRange, 0).first

        val timesOpened = apps.associateWith { appUsageService.getTimesOpened(it.packageName, since) }
        val timeUsed = apps.associateWith { appUsageService.getTotalTimeInForeground(it.packageName, since, -1L) }
        val unused = apps.filter { timeUsed[it] == 0L }

        return UsageInfo(
            totalUsageTimeInMinutes = usageBarChartUtils.getUsageTotals(packageNames, timeRange)
                .map { TimeUnit.MILLISECONDS.toMinutes(it) }
                .toLongArray(),
            // The chart utils label the hours and days only; the 4-week bars go unlabelled.
            labels = (if (timeRange == TimeRange.LAST_4_WEEKS) arrayOfNulls(timeRange.unitsCount) else usageBarChartUtils.getChartXAxisLabels(timeRange))
                .map { it.orEmpty() }.toTypedArray(),
            timesOpenedApps = apps.filter { timesOpened.getValue(it) > 0 }.sortedByDescending { timesOpened.getValue(it) },
            mostUsedApps = apps.filter { timeUsed.getValue(it) > 0 }.sortedByDescending { timeUsed.getValue(it) },
            unusedApps = unused,
            unusedAppCount = unused.size,
        )
    }
}
