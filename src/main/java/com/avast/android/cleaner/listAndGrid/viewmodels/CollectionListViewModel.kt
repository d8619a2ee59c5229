/*
 * Turns a filter into the list screen's state and exposes it as a read-only StateFlow of State
 * subclasses. setFilter or applyFilterChange checks permissions and, when sorting by battery
 * usage, the battery analysis state. If those checks pass, it starts a scan whose progress becomes
 * LoadingState values and whose result goes through onDataRefreshFinished to a LoadedState,
 * EmptyState or ErrorState. Only the latest refresh job is kept; starting another cancels the
 * previous one. Opening, detail navigation and deletion are delegated to IntentHelper, the
 * navigator and the cleaner queue.
 */
package com.avast.android.cleaner.listAndGrid.viewmodels

import android.app.Activity
import android.content.ActivityNotFoundException
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.avast.android.cleaner.api.FilterWithSortHelper
import com.avast.android.cleaner.batteryanalysis.core.BatteryDrainService
import com.avast.android.cleaner.batteryanalysis.db.BatteryDrainResultsManager
import com.avast.android.cleaner.batteryanalysis.state.BatteryAnalysisState
import com.avast.android.cleaner.feature.FlowType
import com.avast.android.cleaner.itemDetail.screen.ItemDetailRoute
import com.avast.android.cleaner.ktextensions.getSerializableCompat
import com.avast.android.cleaner.ktextensions.openCategoryItem
import com.avast.android.cleaner.listAndGrid.filter.FilterConfig
import com.avast.android.cleaner.listAndGrid.filter.FilterSortingType
import com.avast.android.cleaner.listAndGrid.filter.FilterStorage
import com.avast.android.cleaner.listAndGrid.fragments.CollectionFilterRoute
import com.avast.android.cleaner.navigation.Navigator
import com.avast.android.cleaner.progress.cleaning.CleaningProgressRoute
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.storage.util.StorageUtils
import com.avast.android.cleaner.translations.R
import com.avast.android.cleaner.util.IntentHelper
import com.avast.android.cleanercore.adviser.AdviserManager
import com.avast.android.cleanercore.scanner.group.impl.FilesGroup
import com.avast.android.cleanercore.scanner.model.CategoryItem
import com.avast.android.cleanercore.scanner.model.FileItem
import com.avast.android.cleanercore.scanner.model.IGroupItem
import com.avast.android.cleanercore.scanner.util.ScanState
import com.avast.android.cleanercore.scanner.util.ScanUtils
import com.avast.android.cleanercore2.Cleaner
import com.avast.android.cleanercore2.operation.FileDeleteOperation
import eu.inmite.android.fw.DebugLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

abstract class CollectionListViewModel : ViewModel() {

    /**
     * Plain class without equals, so two instances compare by reference even when their item lists
     * are equal.
     */
    class CollectionData(
        val items: List<CategoryItem>,
    )

    protected abstract val navigator: Navigator

    /**
     * Stays Bundle.EMPTY until setArguments gets a non-null bundle; the advice class and the
     * adviser notification read from it.
     */
    private var arguments: Bundle = Bundle.EMPTY

    protected abstract val adviserManager: AdviserManager

    protected abstract val storageUtils: StorageUtils

    protected abstract val appSettingsService: AppSettingsService

    protected abstract val batteryDrainResultsManager: BatteryDrainResultsManager

    protected abstract val scanUtils: ScanUtils

    // region State handling

    private val stateFlow = MutableStateFlow<State>(InitialState)

    /**
     * The in-flight scan collector, cancelled before each new refresh so an older filter's results
     * cannot overwrite newer state.
     */
    private var refreshJob: Job? = null

    val state: StateFlow<State>
        get() = stateFlow

    // endregion

    private var adviceClassName = ""

    protected abstract val cleaner: Cleaner

    /**
     * Data filter including filtering and sorting parameters
     */
    var filter: FilterConfig = FilterConfig()
        /**
         * Only setFilter replaces the instance, while setAscending changes the current instance in
         * place.
         */
        private set

    val selectedItems: MutableSet<Any> = mutableSetOf()

    open fun openItem(activity: Activity, item: CategoryItem, view: View? = null) {
        // Only ActivityNotFoundException and SecurityException are caught; each shows its own
        // toast and is logged, and any other exception reaches the caller.
        try {
            IntentHelper.forActivity(activity).openCategoryItem(activity, item, filter, view)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(activity, activity.getString(R.string.open_item_no_app_error), Toast.LENGTH_SHORT).show()
            DebugLog.e("CollectionListViewModel.openItem() failed", e)
        } catch (e: SecurityException) {
            Toast.makeText(activity, activity.getString(R.string.open_item_security_error), Toast.LENGTH_SHORT).show()
            DebugLog.e("CollectionListViewModel.openItem() failed", e)
        }
    }

    open fun openItemDetail(
        activity: Activity,
        navController: NavController,
        item: IGroupItem,
    ) {
        navigator.navigateTo(navController, ItemDetailRoute(item))
    }

    /**
     * Replaces the filter and immediately re-runs the permission, battery and refresh checks.
     */
    fun setFilter(filter: FilterConfig) {
        this.filter = filter
        applyFilterChange()
    }

    /**
     * Changes the sort order without refreshing, so the new order appears only on the next
     * applyFilterChange.
     */
    fun setAscending(ascending: Boolean) {
        filter.ascending = ascending
    }

    fun getArguments(): Bundle {
        return arguments
    }

    /**
     * A null bundle is ignored, so earlier arguments stay in place.
     */
    fun setArguments(arguments: Bundle?) {
        if (arguments != null) {
            this.arguments = arguments
        }
    }

    protected fun getAdviceClass(): Class<*>? {
        return if (hasAdviceClass(arguments)) {
            return arguments.getSerializableCompat("ADVICE_CLASS", Class::class.java)
        } else null
    }

    private fun hasAdviceClass(bundle: Bundle?): Boolean {
        return bundle != null && bundle.containsKey("ADVICE_CLASS")
    }

    fun isAscending(): Boolean {
        return filter.ascending
    }

    /**
     * Missing permission wins over everything else and skips the scan entirely.
     */
    fun applyFilterChange() {
        if (filter.isPermissionMissing()) {
            stateFlow.value = ErrorState(ErrorState.ErrorType.PERMISSION_MISSING)
            return
        }
        // For battery sorting, the drain service is started first; the refresh is skipped when the
        // analysis state already produced a screen state.
        if (filter.sortingType == FilterSortingType.BATTERY_USAGE) {
            BatteryDrainService.startIfPossible()
            if (applyBatteryAnalysisState()) {
                return
            }
        }
        refreshData()
    }

    /**
     * Returns true when it has set an error or empty state and refresh must not run; MOCK and OK
     * return false and let the scan proceed.
     */
    private fun applyBatteryAnalysisState(): Boolean = when (BatteryAnalysisState.getState()) {
        BatteryAnalysisState.MOCK,
        BatteryAnalysisState.OK,
        -> false
        BatteryAnalysisState.PERMISSION_MISSING -> {
            stateFlow.value = ErrorState(ErrorState.ErrorType.PERMISSION_MISSING)
            true
        }
        BatteryAnalysisState.BATTERY_MONITORING_DISABLED -> {
            stateFlow.value = ErrorState(ErrorState.ErrorType.NOTIFICATION_DISABLED_IN_CLEANER)
            true
        }
        BatteryAnalysisState.ANALYSIS_IN_PROGRESS -> {
            stateFlow.value = EmptyState(EmptyState.EmptyReason.TIME_NEEDED)
            true
        }
        // Stale or never-finished analysis is restarted and the user sees the time-needed empty
        // state meanwhile.
        BatteryAnalysisState.ANALYSIS_NEVER_COMPLETED,
        BatteryAnalysisState.DATA_EXPIRED,
        -> {
            batteryDrainResultsManager.resetBatteryDrainReadyTime()
            stateFlow.value = EmptyState(EmptyState.EmptyReason.TIME_NEEDED)
            true
        }
    }

    private fun refreshData() {
        val start = SystemClock.elapsedRealtime()
        DebugLog.d("CollectionListViewModel.refreshData() - start")
        refreshDataImpl(start)
    }

    /**
     * The scan is keyed by the helper's group class, and items are read from the helper only after
     * ScanState.Done.
     */
    open fun refreshDataImpl(refreshStartTime: Long) {
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch(Dispatchers.Default) {
            // The helper captures the filter as it is at launch time; later filter changes need a
            // new refresh.
            val helper = FilterWithSortHelper(filter)
            scanUtils.scanByGroup(helper.groupClass)
                .collect {
                    when (it) {
                        ScanState.Initial -> setLoadingProgress(progress = 0)
                        is ScanState.InProgress -> setLoadingProgress(progress = it.progress)
                        ScanState.Done -> {
                            val categoryItems = helper.categoryItems
                            onDataRefreshFinished(categoryItems, refreshStartTime)
                        }
                        // A failed scan is treated like an empty result, so it ends in NO_DATA
                        // unless a storage or photo check applies first.
                        ScanState.Error -> {
                            val categoryItems = emptyList<CategoryItem>()
                            onDataRefreshFinished(categoryItems, refreshStartTime)
                        }
                    }
                }
        }
    }

    /**
     * Builds a delete queue from the given items and opens the cleaning progress screen for that
     * queue's id.
     */
    fun deleteItems(navController: NavController, items: Collection<IGroupItem>) {
        val queue = cleaner.createQueue(FlowType.DELETE) {
            addItems(items as Collection<FileItem>, FilesGroup::class, FileDeleteOperation::class)
        }
        navigateToCleaningProgress(navController, queue.id)
    }

    protected fun navigateToCleaningProgress(navController: NavController, id: Int) {
        navigator.navigateTo(
            navController,
            CleaningProgressRoute(id),
            navigator.getRoute(CollectionFilterRoute::class),
        )
        // Runs after navigation and passes the current arguments bundle to the adviser manager.
        adviserManager.onCleaningStarted(arguments)
    }

    /**
     * Checks run in order: a secondary storage filter with scanning disabled wins, then a
     * photo-analysis property with analysis disabled, then an empty list. A non-empty list is
     * therefore still hidden behind an empty state when either setting is off. The logged duration
     * is measured from the refresh start.
     */
    protected fun onDataRefreshFinished(items: List<CategoryItem>, startTime: Long) {
        viewModelScope.launch {
            stateFlow.update {
                when {
                    filter.storage == FilterStorage.SECONDARY &&
                        !storageUtils.isSecondaryScanEnabled() -> {
                            EmptyState(EmptyState.EmptyReason.SECONDARY_STORAGE_SCAN_DISABLED)
                        }

                    filter.sourceFileProperty?.requiresPhotoAnalysis == true &&
                        !appSettingsService.isPhotoAnalysisEnabled() -> {
                            EmptyState(EmptyState.EmptyReason.PHOTO_ANALYSIS_DISABLED)
                        }

                    items.isEmpty() -> EmptyState(EmptyState.EmptyReason.NO_DATA)

                    else -> LoadedState(
                        data = CollectionData(items),
                        canActionsBeDisabled = filter.sourceAppType?.canActionsBeDisabled ?: false,
                    )
                }
            }
            val end = SystemClock.elapsedRealtime()
            DebugLog.d("CollectionListViewModel.onDataRefreshFinished() - finished in ${end - startTime} ms")
        }
    }

    /**
     * Reported progress is kept only while already loading. For example, with a LoadedState
     * showing and a first event of InProgress(40), the state becomes LoadingState(0), and a later
     * InProgress(40) makes it LoadingState(40).
     */
    protected fun setLoadingProgress(progress: Int) {
        stateFlow.value = if (stateFlow.value is LoadingState) {
            LoadingState(progress)
        } else {
            // Set initial progress
            LoadingState(0)
        }
    }
}
