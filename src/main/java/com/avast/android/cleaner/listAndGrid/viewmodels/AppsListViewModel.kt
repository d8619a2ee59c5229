/*
 * Drives the app list screen. It reloads the list when excluded apps remain, force-stops the
 * selected apps, and queues uninstall or deep cache-clean work with the cleaner before moving to
 * the progress screen. It also opens app details or launches an app. It builds on
 * CollectionListViewModel, reading its state for the loaded items and using its filter, argument
 * and navigation helpers. Queue actions create the queue first and hand only its id to the
 * progress screen.
 */
package com.avast.android.cleaner.listAndGrid.viewmodels

import android.app.Activity
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.avast.android.cleaner.accessibility.AccessibilityFeaturesSupportUtils
import com.avast.android.cleaner.batteryanalysis.db.BatteryDrainResultsManager
import com.avast.android.cleaner.feature.FlowType
import com.avast.android.cleaner.firstrun.FirstRunUtils
import com.avast.android.cleaner.fragment.AppItemDetailRoute
import com.avast.android.cleaner.navigation.Navigator
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.storage.util.StorageUtils
import com.avast.android.cleaner.translations.R
import com.avast.android.cleaner.util.IntentHelper
import com.avast.android.cleanercore.adviser.AdviserManager
import com.avast.android.cleanercore.scanner.group.impl.AllApplications
import com.avast.android.cleanercore.scanner.model.AppItem
import com.avast.android.cleanercore.scanner.model.CategoryItem
import com.avast.android.cleanercore.scanner.model.IGroupItem
import com.avast.android.cleanercore.scanner.util.ScanUtils
import com.avast.android.cleanercore2.Cleaner
import com.avast.android.cleanercore2.accessibility.operation.AccessibilityCacheCleanOperation
import com.avast.android.cleanercore2.accessibility.support.AccessibilityUtil
import com.avast.android.cleanercore2.forcestop.ForceStopHelper
import com.avast.android.cleanercore2.operation.AppUninstallOrFactoryResetOperation
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.launch
import net.torvador.easyAnvil.core.annotations.Injected

/**
 * Dependencies arrive through the constructor. The overridden ones satisfy the base class, while
 * forceStopHelper is used only by this class.
 */
@Inject
@Injected
class AppsListViewModel(
    override val adviserManager: AdviserManager,
    override val cleaner: Cleaner,
    override val appSettingsService: AppSettingsService,
    override val storageUtils: StorageUtils,
    override val batteryDrainResultsManager: BatteryDrainResultsManager,
    override val scanUtils: ScanUtils,
    override val navigator: Navigator,
    private val forceStopHelper: ForceStopHelper,
) : CollectionListViewModel() {

    /**
     * Before data has loaded this does nothing. Afterwards it reapplies the filter only when some
     * loaded AppItem is marked excluded, so an unchanged list is not reloaded.
     */
    fun checkForDeletedAppsAndRefreshData() {
        viewModelScope.launch {
            val appItems = (state.value as? LoadedState)?.data?.items ?: return@launch
            val containsDeletedApps = appItems.any { it.groupItem is AppItem && it.groupItem.isExcluded() }
            if (containsDeletedApps) {
                applyFilterChange()
            }
        }
    }

    /**
     * True only when the uninstall shortcut should be shown and accessibility is also restricted.
     */
    fun isAccessibilitySupported(): Boolean {
        return AccessibilityFeaturesSupportUtils.shouldShowAppsGoToUninstall() && AccessibilityUtil.isAccessibilityRestricted()
    }

    fun forceStopSelected(activity: FragmentActivity, selectedItems: List<CategoryItem>) {
        // The cast assumes every selected item wraps an AppItem; any other item throws here.
        val selected = selectedItems.map { it.groupItem as AppItem }
        if (selected.isNotEmpty()) {
            // The toast counts only apps that isDeletable accepts, while forceStop receives the
            // whole selection. For example, 3 selected apps with 1 already stopped give a toast
            // count of 2.
            val deletable = selected.count { isDeletable(it) }
            Toast.makeText(activity, activity.resources.getQuantityString(R.plurals.apps_force_stop_toast, deletable, deletable), Toast.LENGTH_SHORT).show()
            forceStopHelper.forceStop(activity, selected, getAdviceClass(), FirstRunUtils.isLaunchedFromWizard(getArguments()))
        }
    }

    /**
     * Here deletable means the app still runs, so it can be stopped.
     */
    fun isDeletable(app: AppItem): Boolean = !app.isPackageInstalled

    fun startUninstall(
        navController: NavController,
        items: Collection<AppItem>,
    ) {
        // The queue files the items under AllApplications with the uninstall-or-factory-reset
        // operation.
        val queue =
            cleaner.createQueue(FlowType.UNINSTALL_RESET) {
                addItems(items, AllApplications::class, AppUninstallOrFactoryResetOperation::class)
            }
        navigateToCleaningProgress(navController, queue.id)
    }

    fun startDeepClean(
        navController: NavController,
        selectedItems: List<CategoryItem>,
    ) {
        // Non-app items are dropped and the set merges duplicates. An empty result creates no
        // queue and does not navigate.
        val items = selectedItems.mapNotNull { it.groupItem as? AppItem }.toSet()
        if (items.isNotEmpty()) {
            val queue =
                cleaner.createQueue(FlowType.DEEP_CLEAN) {
                    addItems(items, AllApplications::class, AccessibilityCacheCleanOperation::class)
                }
            navigateToCleaningProgress(navController, queue.id)
        }
    }

    override fun openItemDetail(
        activity: Activity,
        navController: NavController,
        item: IGroupItem,
    ) {
        // The class must match exactly, so subclasses of AppItem fall through to the base
        // behaviour.
        if (item.javaClass == AppItem::class.java) {
            if (state.value !is LoadedState) return
            val loadedState = state.value as LoadedState
            val appItemsList = loadedState.data.items
            // The route receives every loaded id plus the tapped item's position, so the detail
            // screen can page through the list. The index is -1 if the item is not in the loaded
            // list.
            val navigatedItemIndex = appItemsList.indexOfFirst { it.groupItem == item }
            val ids = appItemsList.map { it.groupItem.id }
            navigator.navigate(navController, AppItemDetailRoute(ids, navigatedItemIndex))
        } else {
            super.openItemDetail(activity, navController, item)
        }
    }

    override fun openItem(
        activity: Activity,
        item: CategoryItem,
        view: View?,
    ) {
        // This assumes the item wraps an AppItem, and the view argument goes unused.
        IntentHelper.forActivity(activity)
            .tryOpenApplication((item.groupItem as AppItem).packageName)
    }
}
