/*
 * Builds the apps dashboard: a top storage segment, drainer cards (data, storage, battery), and
 * usage, growing and notifying app sections, each fed by its own view model's LiveData.
 * onViewCreated wires the observers and onResume re-checks permissions and asks every view model
 * to refresh, so results arrive after every return to the screen. The first time loading ends in
 * the process, a staggered entrance animation runs. Data and battery drainer cards can play a
 * one-off reveal animation, gated by two settings flags and the usage-stats permission. Delayed
 * work goes through main-looper handlers whose callbacks re-check isAdded, since they can fire
 * after the fragment is gone.
 */
package com.avast.android.cleaner.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.avast.android.cleaner.R
import com.avast.android.cleaner.activity.TrackedScreen
import com.avast.android.cleaner.batteryanalysis.state.BatteryAnalysisState
import com.avast.android.cleaner.databinding.AppDashboardDrainersBinding
import com.avast.android.cleaner.databinding.AppDashboardSectionUsageBinding
import com.avast.android.cleaner.databinding.AppDashboardTopSegmentBinding
import com.avast.android.cleaner.databinding.FragmentAppDashboardBinding
import com.avast.android.cleaner.databinding.ViewAppsNotifyingBinding
import com.avast.android.cleaner.delegates.fragmentViewBinding
import com.avast.android.cleaner.fragment.viewmodel.AppsTopSegmentViewModel
import com.avast.android.cleaner.fragment.viewmodel.DrainerViewModel
import com.avast.android.cleaner.fragment.viewmodel.GrowingViewModel
import com.avast.android.cleaner.fragment.viewmodel.NotifyingViewModel
import com.avast.android.cleaner.fragment.viewmodel.UsageViewModel
import com.avast.android.cleaner.ktextensions.ClickContentDescription
import com.avast.android.cleaner.ktextensions.fadeIn
import com.avast.android.cleaner.ktextensions.fadeOut
import com.avast.android.cleaner.ktextensions.setAccessibilityDescription
import com.avast.android.cleaner.navigation.FragmentDestination
import com.avast.android.cleaner.permissions.PermissionFlowEnum
import com.avast.android.cleaner.permissions.flow.PermissionFlow
import com.avast.android.cleaner.permissions.manager.PermissionManager
import com.avast.android.cleaner.permissions.manager.PermissionManagerListener
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.tracking.screens.TrackedScreenList
import com.avast.android.cleanercore.appusage.AppUsageUtil
import dev.zacsweers.metro.Inject
import eu.inmite.android.fw.DebugLog
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.annotations.Injected

@Injected
@FragmentDestination
class AppDashboardFragment : BaseDashboardFragment(
    R.layout.fragment_app_dashboard
), PermissionManagerListener,
    TrackedFragment {
    /**
     * Each view model is scoped to this fragment and built lazily on first access by the factory
     * lambda given to viewModels.
     */
    private val drainerViewModel by viewModels<DrainerViewModel> { ComponentHolder.requireAppComponent(this::class).viewModelFactory }
    private val usageViewModel by viewModels<UsageViewModel> { ComponentHolder.requireAppComponent(this::class).viewModelFactory }
    private val growingViewModel by viewModels<GrowingViewModel> { ComponentHolder.requireAppComponent(this::class).viewModelFactory }
    private val notifyingViewModel by viewModels<NotifyingViewModel> { ComponentHolder.requireAppComponent(this::class).viewModelFactory }
    private val topSegmentViewModel by viewModels<AppsTopSegmentViewModel> { ComponentHolder.requireAppComponent(this::class).viewModelFactory }

    /**
     * These bindings all read views of this fragment, so they are used only from view-lifecycle
     * callbacks (onViewCreated, onResume and the observers).
     */
    private val binding by fragmentViewBinding(FragmentAppDashboardBinding::bind)
    private val topBinding by fragmentViewBinding(AppDashboardTopSegmentBinding::bind)
    private val drainersBinding by fragmentViewBinding(AppDashboardDrainersBinding::bind)
    private val usageBinding by fragmentViewBinding(AppDashboardSectionUsageBinding::bind)
    private val notifyingBinding by fragmentViewBinding(ViewAppsNotifyingBinding::bind)

    override val trackedScreen: TrackedScreen = TrackedScreenList.APP_OVERVIEW
    override fun getScrollContainer(): ViewGroup = binding.scrollContainer
    override val isBottomNavVisible: Boolean = true
    override val isBackEnabled: Boolean = true
    fun isSwipeEnabled(): Boolean = false

    /**
     * Field-injected and used only from callbacks that run after the fragment is set up, so it is
     * already set when first read.
     */
    @Inject
    lateinit var permissionManager: PermissionManager

    @Inject
    lateinit var settings: AppSettingsService

    /**
     * Runs on every return to the screen, including after a permission flow, so segments re-read
     * access state before the five refreshes push fresh results to the observers.
     */
    override fun onResume() {
        super.onResume()

        with(binding) {
            notifyingSegment.checkPermission(viewLifecycleOwner.lifecycleScope)
            usageSegment.updateUsageAccessState()
            drainersView.updatePermissionPrompt()
        }

        drainerViewModel.refreshData()
        usageViewModel.refreshData()
        growingViewModel.refreshData()
        notifyingViewModel.refreshData()
        topSegmentViewModel.refreshData()
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they detach with the view and are re-bound
     * when the view is created again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeTopSegment()
        bindDrainerObservers()
        bindUsage()
        bindAppsGrowing()
        bindNotifying()

        // Without usage-stats access both entry-animation flags are re-armed, so the drainer
        // reveals replay once access is later granted; with access nothing is changed.
        when (AppUsageUtil.checkUsageStatsPermission()) {
            false -> {
                settings.isShowDataDrainerAnalysisEntryAnimation = true
                settings.isShowBatteryDrainerAnalysisEntryAnimation = true
            }
            true -> {
            }
        }
    }

    private fun bindDrainerObservers() {
        // The pair is destructured into analysis state and results; only OK and MOCK show battery
        // drainers, while any other state is handed to the view to render.
        drainerViewModel.batteryResults.observe(viewLifecycleOwner) { (state, results) ->
            when (state) {
                BatteryAnalysisState.OK,
                BatteryAnalysisState.MOCK,
                -> {
                    binding.drainersView.setBatteryDrainers(results, shouldShowBatteryAnalysis())
                    // Only the battery callback is passed; the data animation is left to the
                    // dataResults observer.
                    postDelayedActions(animateBatteryDrainer = {
                        scheduleBatteryReveal(it)
                    })
                }

                else -> binding.drainersView.updateAnalysisState(state)
            }
        }

        drainerViewModel.dataResults.observe(viewLifecycleOwner) { results ->
            binding.drainersView.setDataDrainers(results, shouldShowUsage())
            postDelayedActions(animateDataDrainer = {
                animateDataDrainer()
            })
        }

        drainerViewModel.bigAppsResults.observe(viewLifecycleOwner) { items ->
            binding.drainersView.setStorageDrainers(items)
        }

        drainersBinding.btnDrainerGrantAccess.bindGrantPermission(PermissionFlowEnum.USAGE_ACCESS)
    }

    private fun observeTopSegment() {
        // true shows progress; false hides it and either runs the entrance animation or, on later
        // loads, restores views and replays pending drainer reveals.
        topSegmentViewModel.loadingState.observe(viewLifecycleOwner) {
            when (it) {
                true -> showProgress()
                false -> {
                    hideProgress()
                    // entranceAnimated lives in the companion object, so after one run in the
                    // process, new instances of this fragment skip straight to the reset branch.
                    when (entranceAnimated) {
                        false -> runEntranceAnimation()
                        true -> {
                            // Views may still hold a faded alpha from an earlier animation, so
                            // they are restored to fully opaque before the reveals replay with no
                            // delay.
                            binding.topSegment.resetAlpha()
                            drainersBinding.drainersTitle.resetAlpha()
                            getDrainerViews().forEach { view -> view.resetAlpha() }
                            getAnimatedViews().forEach { view -> view.resetAlpha() }
                            postDelayedActions(
                                {
                                    animateDataDrainer()
                                },
                                {
                                    scheduleBatteryReveal(it)
                                }
                            )
                        }
                    }
                }
            }
        }

        topSegmentViewModel.storageInfo.observe(viewLifecycleOwner) {
            binding.topSegment.setAppStorageInfo(it ?: return@observe)
        }
    }

    private fun bindUsage() {
        usageViewModel.usageInfoList.observe(viewLifecycleOwner) {
            binding.usageSegment.setUsageInfoList(it)
        }

        usageBinding.btnUsageAccess.bindGrantPermission(PermissionFlowEnum.USAGE_ACCESS)
    }

    private fun bindAppsGrowing() {
        with(binding.growingSegment) {
            growingViewModel.growingApps.observe(viewLifecycleOwner) { items ->
                setAppItems(items)
            }
            // The reload callback can fire when the fragment is detached, so the refresh is
            // skipped unless it is still added.
            reloadListener = {
                if (isAdded) growingViewModel.refreshData()
            }
        }
    }

    private fun bindNotifying() {
        notifyingViewModel.notifyingApps.observe(viewLifecycleOwner) { notifyingSets ->
            binding.notifyingSegment.setAppItems(notifyingSets, viewLifecycleOwner.lifecycleScope)
        }

        notifyingBinding.btnNotificationAccess.bindGrantPermission(PermissionFlowEnum.NOTIFICATION_ACCESS)
    }

    /**
     * Clicking starts the instruction-guided permission flow with this fragment as listener; the
     * granted callback only logs, and the UI catches up in onResume.
     */
    private fun View.bindGrantPermission(pfe: PermissionFlowEnum) {
        setOnClickListener {
            permissionManager.requestPermissionsWithInstructions(
                requireActivity() as AppCompatActivity,
                pfe,
                this@AppDashboardFragment
            )
        }
        setAccessibilityDescription(ClickContentDescription.GrantPermission)
    }

    /**
     * Both conditions are read each time it is called, so the result changes once showDataDrainer
     * clears the flag.
     */
    private fun shouldShowUsage() =
        settings.isShowDataDrainerAnalysisEntryAnimation &&
                AppUsageUtil.checkUsageStatsPermission()

    /**
     * Also needs the global analysis state to be OK, so a MOCK state never triggers the battery
     * reveal.
     */
    private fun shouldShowBatteryAnalysis() =
        settings.isShowBatteryDrainerAnalysisEntryAnimation &&
                AppUsageUtil.checkUsageStatsPermission() &&
                BatteryAnalysisState.state == BatteryAnalysisState.OK

    // Runs the drainer animations that are still pending, each only while the fragment is added
    private fun postDelayedActions(
        animateDataDrainer: () -> Unit = {},
        animateBatteryDrainer: (Boolean) -> Unit = {},
        delay: Int = 0,
    ) {
        // Read once and passed to the battery callback, so battery timing knows whether a data
        // card animates alongside it.
        val showUsage = shouldShowUsage()
        if (showUsage) {
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    // Handler posts outlive the fragment, so each callback re-checks isAdded
                    // before touching views.
                    if (isAdded) {
                        animateDataDrainer()
                    }
                },
                delay.toLong()
            )
        }

        if (shouldShowBatteryAnalysis()) {
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    if (isAdded) {
                        animateBatteryDrainer(showUsage)
                    }
                },
                delay.toLong()
            )
        }
    }

    /**
     * Hides the battery card 200 ms after its fade-in ends: with a data card the fade takes 400 ms
     * and hiding starts at 600 ms; alone it takes 200 ms and hiding starts at 400 ms.
     */
    private fun scheduleBatteryReveal(hasDataDrainer: Boolean) {
        val batteryAnimationDuration = animateBatteryDrainer(hasDataDrainer)
        Handler(Looper.getMainLooper()).postDelayed(
            {
                hideBatteryDrainer(hasDataDrainer)
            },
            (batteryAnimationDuration + 200).toLong()
        )
    }

    /**
     * Fades the data card in over 200 ms, then at 400 ms clears its flag, refreshes and fades it
     * out.
     */
    private fun animateDataDrainer() {
        val duration = 200
        drainersBinding.dataDrainer.fadeIn(duration = duration)
        Handler(Looper.getMainLooper()).postDelayed({
            showDataDrainer()
        }, duration * 2L)
    }

    /**
     * Duration doubles to 400 ms when a data card also animates, otherwise 200 ms; the value is
     * returned so callers can time the hide.
     */
    private fun animateBatteryDrainer(hasDataDrainer: Boolean): Int {
        val duration = 200
        val finalDuration = duration + (if (hasDataDrainer) duration else 0)
        drainersBinding.batteryDrainer.fadeIn(duration = finalDuration)
        return finalDuration
    }

    /**
     * Clearing the flag first makes later results skip the reveal; the refresh is left to
     * showDataDrainer when both cards animate, so it happens once.
     */
    private fun hideBatteryDrainer(hasTwoElements: Boolean) {
        // Settings write runs even if the fragment is detached; only the fade-out below needs
        // isAdded.
        settings.isShowBatteryDrainerAnalysisEntryAnimation = false
        if (!hasTwoElements) {
            drainerViewModel.refreshData()
        }
        val batteryAnimationDuration = 200 + (if (hasTwoElements) 200 else 0)
        if (isAdded) {
            drainersBinding.batteryDrainer.fadeOut(duration = batteryAnimationDuration)
        }
    }

    /**
     * Refresh runs even when detached, but the view is only touched while the fragment is added.
     */
    private fun showDataDrainer() {
        val duration = 200
        settings.isShowDataDrainerAnalysisEntryAnimation = false
        drainerViewModel.refreshData()
        if (isAdded) {
            drainersBinding.dataDrainer.fadeOut(duration = duration)
        }
    }

    override fun onFlowCompleted(permissionFlow: PermissionFlow) {
        DebugLog.d("AppDashboardFragment.onAllPermissionsGranted() permissionFlow: $permissionFlow")
    }

    companion object {
        private var entranceAnimated = false
    }

    /**
     * Only direct children are reset; deeper descendants keep their alpha.
     */
    private fun View.resetAlpha() {
        alpha = 1f
        if (this is ViewGroup) {
            children.forEach { it.alpha = 1f }
        }
    }

    private fun runEntranceAnimation() {
        // Scrolling stays disabled until the entrance animation has finished
        setScrollTouchBlocked(binding.scrollContainer, false)

        // The three top groups start at 200, 700 and 1200 ms (first argument) over 600 ms each;
        // the right group uses the negated offset so it enters from the opposite direction.
        val startOffset = resources.getDimensionPixelSize(R.dimen.app_dashboard_top_segment_offset).toFloat()

        val duration = 600
        animateElements(
            200,
            0f,
            startOffset,
            duration,
            topBinding.backgroundTopLeft,
            topBinding.txtInstalledApps,
            topBinding.txtInstalledAppsCount
        )

        animateElements(
            700,
            startOffset,
            0f,
            duration,
            topBinding.backgroundBottomLeft,
            topBinding.txtSystemApps,
            topBinding.txtSystemAppsCount
        )

        animateElements(
            1200,
            -startOffset,
            0f,
            duration,
            topBinding.backgroundRight,
            topBinding.txtStorage,
            topBinding.txtStoragePercentUnit,
            topBinding.txtStoragePercentValue,
            topBinding.txtStorageUnit,
            topBinding.txtStorageValue,
        )

        val dataDrainerOffset = resources.getDimensionPixelSize(R.dimen.app_dashboard_drainer_offset).toFloat()
        // The drainer title appears at 1100 ms, just before the first drainer card slides in at
        // 1300 ms.
        animateElements(1100, views = *arrayOf<View>(drainersBinding.drainersTitle))

        val delay = 200
        var offset = 1300
        // Each drainer view starts 200 ms after the previous one; with four views, offset goes
        // 1300, 1500, 1700, 1900 and ends at 2100.
        getDrainerViews().forEach { view ->
            animateElements(offset, 0f, -dataDrainerOffset, views = *arrayOf<View>(view))
            offset += delay
        }

        // At the end of the drainer sequence (2100 ms) scrolling comes back and pending drainer
        // cards fade in, without the hides that follow later.
        binding.scrollContainer.postDelayed(
            {
                if (isAdded) {
                    setScrollTouchBlocked(binding.scrollContainer, true)
                    postDelayedActions(
                        animateDataDrainer = {
                            drainersBinding.dataDrainer.fadeIn(duration = 200)
                        },
                        animateBatteryDrainer = {
                            animateBatteryDrainer(it)
                        }
                    )
                }
            },
            offset.toLong()
        )

        // Only visible views get a time slot, so hidden sections do not stretch the sequence; with
        // all six visible the offset ends at 3300 ms.
        getAnimatedViews()
            .filter { it.visibility == View.VISIBLE }
            .forEach { view ->
                animateElements(offset, 400, view)
                offset += delay
            }

        // Schedules the drainer hides (and data refresh) at the final offset, after every section
        // has faded in.
        postDelayedActions(
            animateDataDrainer = {
                showDataDrainer()
            },
            animateBatteryDrainer = {
                hideBatteryDrainer(it)
            },
            delay = offset
        )

        // Set as soon as scheduling is done, not when the animations finish, so a quick reload
        // takes the reset branch.
        entranceAnimated = true
    }

    /**
     * Array order sets the stagger order of the drainer slide-ins.
     */
    private fun getDrainerViews() = with(drainersBinding) {
        arrayOf<View>(
            dataDrainer,
            storageDrainer,
            batteryDrainer,
            drainersInfoIcon
        )
    }

    /**
     * Order sets the fade-in stagger; the same array is reset to full alpha on later loads.
     */
    private fun getAnimatedViews() = arrayOf<View>(
        drainersBinding.layoutBatteryTimeNeeded,
        drainersBinding.countdownBatteryDrainer,
        drainersBinding.layoutDrainerPermission,
        binding.usageSegment,
        binding.growingSegment,
        binding.notifyingSegment
    )
}
