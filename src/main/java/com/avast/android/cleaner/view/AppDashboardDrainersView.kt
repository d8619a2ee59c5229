/*
 * Dashboard card with three app lists: battery drainers in the first container, data drainers in
 * the second and storage drainers in the third. Callers push lists through the set methods and
 * push state through updateAnalysisState and updatePermissionPrompt. Those calls switch the
 * battery container between normal, waiting and error states and toggle a countdown layout and a
 * usage-access prompt. Dependencies are injected in init, and each list, when clickable, opens a
 * filtered collection screen through the navigator.
 */
package com.avast.android.cleaner.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.findNavController
import com.avast.android.cleaner.batteryanalysis.db.BatteryDrainResultsManager
import com.avast.android.cleaner.batteryanalysis.state.BatteryAnalysisState
import com.avast.android.cleaner.databinding.AppDashboardDrainersBinding
import com.avast.android.cleaner.ktextensions.ClickContentDescription
import com.avast.android.cleaner.ktextensions.setAccessibilityDescription
import com.avast.android.cleaner.listAndGrid.fragments.CollectionFilterRoute
import com.avast.android.cleaner.listAndGrid.fragments.FilterEntryPoint
import com.avast.android.cleaner.navigation.Navigator
import com.avast.android.cleaner.permissions.PermissionFlowEnum
import com.avast.android.cleaner.permissions.manager.PermissionManager
import com.avast.android.cleaner.permissions.permission.UsageStatsPermission
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.translations.R
import com.avast.android.cleaner.util.ConvertUtils
import com.avast.android.cleanercore.appusage.AppUsageUtil
import com.avast.android.cleanercore.scanner.model.AppItem
import dev.zacsweers.metro.Inject
import net.torvador.easyAnvil.core.annotations.Injected
import net.torvador.easyAnvil.core.app.AppComponent
import net.torvador.easyAnvil.core.injectors.injectIntoApp

@Injected
class AppDashboardDrainersView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @Inject
    lateinit var settings: AppSettingsService
    @Inject
    lateinit var resultsManager: BatteryDrainResultsManager
    @Inject
    lateinit var permissionManager: PermissionManager
    @Inject
    lateinit var navigator: Navigator

    private val binding = AppDashboardDrainersBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Fills the lateinit @Inject fields, and reading them before this runs throws. Because it
        // sits in init, it completes before any public method can be called.
        AppComponent.injectIntoApp(this)
    }

    /**
     * The title is the summed deletableSize of only the first three items, while the whole list is
     * shown. For example, sizes of 300, 200, 100 and 50 MB give a title of 600 MB.
     */
    fun setStorageDrainers(appItems: List<AppItem>) {
        binding.thirdContainer.let { appItemListContainerView ->
            appItemListContainerView.title = ConvertUtils.formatBytes(appItems.take(3)
                .sumOf { it.deletableSize })
            appItemListContainerView.subTitle = resources.getString(R.string.storage_drainers_subtitle)
            appItemListContainerView.setAppItems(appItems)
            appItemListContainerView.setOnClickListener {
                openLargeApps(appItemListContainerView)
            }
            appItemListContainerView.setAccessibilityDescription(ClickContentDescription.OpenList)
        }
    }

    fun setBatteryDrainers(appItems: List<AppItem>, forceWaiting: Boolean) {
        showBatteryItems(appItems, forceWaiting)
        binding.firstContainer.subTitle = resources.getString(R.string.battery_drainers_subtitle)
        requestLayout()
    }

    fun setDataDrainers(appItems: List<AppItem>, forceWaiting: Boolean) {
        val drainerContainer = binding.secondContainer
        // Without usage access, the items, title and click action are left as they were, and only
        // the subtitle below is updated.
        if (!isUsageAccessMissing()) {
            // Waiting or an empty list binds the items with true as the second argument and sets
            // neither a title nor a click listener. Otherwise the title sums storedCacheSize over
            // the first three items.
            if (forceWaiting || appItems.isEmpty()) {
                drainerContainer.setAppItems(appItems, true)
            } else {
                drainerContainer.title = ConvertUtils.formatBytes(appItems.take(3)
                    .sumOf { it.storedCacheSize })
                drainerContainer.setAppItems(appItems)
                drainerContainer.setOnClickListener {
                    openDataUsage(drainerContainer)
                }
                drainerContainer.setAccessibilityDescription(ClickContentDescription.OpenList)
            }
            requestLayout()
        }
        binding.secondContainer.subTitle = resources.getString(R.string.data_drainers_subtitle)
    }

    fun updateAnalysisState(batteryAnalysisState: BatteryAnalysisState) {
        binding.firstContainer.subTitle = resources.getString(R.string.battery_drainers_subtitle)
        binding.firstContainer.let { firstContainer ->
            val enabled = when (batteryAnalysisState) {
                // These three states show the countdown and disable the container. Stored results
                // are cleared except while analysis is in progress. The remaining time is
                // batteryDrainReadyTime minus now, so 10,000 and 4,000 ms give 6,000. It goes
                // negative once the ready time has passed.
                BatteryAnalysisState.ANALYSIS_IN_PROGRESS,
                BatteryAnalysisState.DATA_EXPIRED,
                BatteryAnalysisState.ANALYSIS_NEVER_COMPLETED -> {
                    if (batteryAnalysisState != BatteryAnalysisState.ANALYSIS_IN_PROGRESS) {
                        resultsManager.clearResults()
                    }
                    showWaiting(settings.batteryDrainReadyTime - System.currentTimeMillis())
                    false
                }

                // If UsageStatsPermission is still pending for battery monitoring, the container
                // is disabled and no error is shown. Otherwise the error state is shown and the
                // container stays enabled.
                BatteryAnalysisState.PERMISSION_MISSING -> {
                    val permission =
                        UsageStatsPermission in permissionManager.getPendingPermissions(PermissionFlowEnum.BATTERY_MONITORING)
                    if (!permission) {
                        showError()
                    }
                    !permission
                }

                BatteryAnalysisState.MOCK,
                BatteryAnalysisState.OK -> true

                // Monitoring turned off shows the error state but keeps the container enabled.
                BatteryAnalysisState.BATTERY_MONITORING_DISABLED -> {
                    showError()
                    true
                }
            }
            firstContainer.isEnabled = enabled
        }

        requestLayout()
    }

    fun updatePermissionPrompt() {
        // The prompt layout is shown only while usage access is missing and is hidden otherwise.
        if (isUsageAccessMissing()) {
            binding.secondTextView.text = resources.getString(R.string.usage_access_prompt)
            binding.thirdLayout.visibility = VISIBLE
            requestLayout()
        } else {
            binding.thirdLayout.visibility = GONE
        }
    }

    private fun isUsageAccessMissing(): Boolean {
        return !AppUsageUtil.checkUsageStatsPermission()
    }

    private fun showBatteryItems(appItems: List<AppItem>, forceWaiting: Boolean) {
        binding.firstContainer.let { view ->
            view.setContainerState(AppItemContainerView.ContainerState.NORMAL)
            view.hideBubble()
            // An empty list is treated like forceWaiting, so both pass true as showResourceIcons.
            // This path also hides the countdown layout below.
            bindDrainerItems(appItems, forceWaiting || appItems.isEmpty())
        }

        binding.secondLayout.visibility = GONE
    }

    /**
     * Shared by the normal and error paths. Every binding sets a click listener that opens the
     * battery usage list.
     */
    private fun bindDrainerItems(
        appItems: List<AppItem>,
        showResourceIcons: Boolean
    ) {
        binding.firstContainer.let { appItemContainerView ->
            appItemContainerView.setAppItems(appItems, showResourceIcons)
            appItemContainerView.setOnClickListener {
                openBatteryUsage(appItemContainerView)
            }
            appItemContainerView.setAccessibilityDescription(ClickContentDescription.OpenList)
        }
    }

    private fun openLargeApps(itemList: AppItemContainerView) {
        // findNavController on the clicked container requires it to sit inside a navigation host.
        navigator.navigate(itemList.findNavController(), CollectionFilterRoute(FilterEntryPoint.LARGE_APPS))
    }

    private fun openDataUsage(drainerContainer: AppItemContainerView) {
        navigator.navigate(drainerContainer.findNavController(), CollectionFilterRoute(FilterEntryPoint.DATA_USAGE))
    }

    private fun openBatteryUsage(drainerContainer: AppItemContainerView) {
        navigator.navigate(drainerContainer.findNavController(), CollectionFilterRoute(FilterEntryPoint.BATTERY_USAGE))
    }

    private fun showWaiting(remainingTime: Long) {
        binding.apply {
            countDownView.setRemainingTime(remainingTime)
            firstContainer.apply {
                // Clicks are turned off here, but a later bindDrainerItems call turns them back
                // on, because View.setOnClickListener makes a view clickable.
                isClickable = false
                setContainerState(AppItemContainerView.ContainerState.WAITING)
                binding.secondLayout.visibility = VISIBLE
                resetPositions()
                showEmptyState()
            }
        }
    }

    /**
     * The error state binds an empty list with true as showResourceIcons and hides the countdown
     * layout.
     */
    private fun showError() = binding.firstContainer.run {
        setContainerState(AppItemContainerView.ContainerState.ERROR)
        bindDrainerItems(emptyList(), true)
        binding.secondLayout.visibility = GONE
    }
}
