/*
 * Reads the data-usage, big-apps and battery-usage groups from the scanner, filters each list with
 * isNotExcluded and sorts it with its provider's comparator. It then publishes the three lists as
 * LiveData for the dashboard to observe. The battery list travels together with the battery
 * analysis state, so observers always get both from the same refresh. A refresh starts through
 * scanAndRefresh, inherited from ContentDashboardViewModelBase, as soon as the view model is
 * constructed.
 */
package com.avast.android.cleaner.fragment.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.avast.android.cleaner.adviser.providers.BatteryAnalyzerAppsProvider
import com.avast.android.cleaner.adviser.providers.DataAnalyzerAppsProvider
import com.avast.android.cleaner.adviser.providers.DefaultAppsProvider
import com.avast.android.cleaner.batteryanalysis.core.BatteryDrainService
import com.avast.android.cleaner.batteryanalysis.state.BatteryAnalysisState
import com.avast.android.cleanercore.adviser.groups.BatteryUsageGroup
import com.avast.android.cleanercore.adviser.groups.DataUsageGroup
import com.avast.android.cleanercore.scanner.Scanner
import com.avast.android.cleanercore.scanner.group.impl.BigAppsGroup
import com.avast.android.cleanercore.scanner.model.AppItem
import com.avast.android.cleanercore.scanner.util.ScanUtils
import dev.zacsweers.metro.Inject
import net.torvador.easyAnvil.core.annotations.Injected

@Inject
@Injected
class DrainerViewModel(
    private val scanner: Scanner,
    override val scanUtils: ScanUtils
) : ContentDashboardViewModelBase() {

    private val mutableBatteryResults =
        MutableLiveData<Pair<BatteryAnalysisState, List<AppItem>>>()
    private val mutableDataResults = MutableLiveData<List<AppItem>>()
    private val mutableBigAppsResults = MutableLiveData<List<AppItem>>()

    init {
        scanAndRefresh()
    }

    override suspend fun performRefresh() {
        BatteryDrainService.startIfPossible()

        // Each group's items are read fresh on every refresh, so results reflect the scanner's
        // latest data.
        val dataResults = scanner.getGroup(DataUsageGroup::class.java).items
        val bigAppResults = scanner.getGroup(BigAppsGroup::class.java).items
        val batteryAppResults = scanner.getGroup(BatteryUsageGroup::class.java).items

        // The state is read after resetState has run, and it is published alongside the battery
        // apps.
        val batteryAnalysisState = BatteryAnalysisState.state

        // performRefresh runs on the Default dispatcher, so the results are posted to the main
        // thread. Each list is filtered before it is sorted, so hidden apps never reach the
        // comparator.
        mutableBatteryResults.postValue(Pair(
            batteryAnalysisState,
            batteryAppResults.filterIsInstance<AppItem>().filter { isNotExcluded(it) }
                .sortedWith(BatteryAnalyzerAppsProvider.comparator)
        ))
        mutableDataResults.postValue(
            dataResults.filterIsInstance<AppItem>().filter { isNotExcluded(it) }.sortedWith(DataAnalyzerAppsProvider.comparator))
        mutableBigAppsResults.postValue(
            bigAppResults.filterIsInstance<AppItem>().filter { isNotExcluded(it) }.sortedWith(DefaultAppsProvider.comparator))
    }

    /**
     * Read-only views of the mutable holders, so only this class can publish results.
     */
    val batteryResults: LiveData<Pair<BatteryAnalysisState, List<AppItem>>>
        get() = mutableBatteryResults
    val dataResults: LiveData<List<AppItem>>
        get() = mutableDataResults
    val bigAppsResults: LiveData<List<AppItem>>
        get() = mutableBigAppsResults
}
