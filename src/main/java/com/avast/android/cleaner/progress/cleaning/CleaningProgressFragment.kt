/*
 * Shows cleaning progress for one cleaner queue and moves to the result screen when cleaning ends.
 * onCreate records the start time and starts the queue. onViewCreated observes the operation
 * state: running percents become animated progress, and a CleanerResult starts the finish
 * sequence. The finish sequence keeps the screen up for at least one second, fills the bar to 100
 * and plays the tick animation. The config may take over icon animation, ad handling or
 * navigation, and postponedAction marks when it has.
 */
package com.avast.android.cleaner.progress.cleaning

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.avast.android.cleaner.activity.TrackedScreen
import com.avast.android.cleaner.feature.FlowType
import com.avast.android.cleaner.fragment.TrackedFragment
import com.avast.android.cleaner.navigation.FragmentDestination
import com.avast.android.cleaner.navigation.Navigator
import com.avast.android.cleaner.navigation.navigateBack
import com.avast.android.cleaner.navigation.routeArg
import com.avast.android.cleaner.progress.base.BaseIconProgressFragment
import com.avast.android.cleaner.progress.config.CleaningProgressConfig
import com.avast.android.cleaner.result.resultScreen.ResultScreenRoute
import com.avast.android.cleanercore2.CleanerViewModel
import com.avast.android.cleanercore2.model.CleanerOperationState
import com.avast.android.cleanercore2.model.CleanerResult
import com.avast.android.cleaner.translations.R
import dev.zacsweers.metro.Inject
import eu.inmite.android.fw.DebugLog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.torvador.easyAnvil.core.annotations.Injected
import net.torvador.easyAnvil.core.injectedViewModel

@FragmentDestination
@Injected
class CleaningProgressFragment : BaseIconProgressFragment(), TrackedFragment {

    @Inject
    lateinit var config: CleaningProgressConfig

    @Inject
    lateinit var navigator: Navigator

    /**
     * Set when navigation to the result screen was asked for while the fragment was not visible;
     * onResume consumes it.
     */
    private var pendingNavigation = false

    /**
     * Set in onCreate; handleProgressFinished measures the minimum display time from it.
     */
    private var startTimeMillis: Long = 0

    private val cleanerViewModel: CleanerViewModel by injectedViewModel()

    private val route: CleaningProgressRoute by routeArg()

    private fun handleProgressFinished() {
        // While the config owns a postponed action, the default tick animation and title change
        // must not run.
        if (postponedAction != PostponedAction.NONE) {
            DebugLog.d(
                "CleaningProgressFragment.handleProgressFinished() - skipping, postponed action pending: $postponedAction"
            )
            return
        }

        DebugLog.d("CleaningProgressFragment.handleProgressFinished()")

        config.onAdviceClassChanged(route.adviceClass)

        // Keep the progress screen visible for at least one second
        val progress = 1000L - (System.currentTimeMillis() - startTimeMillis).toInt()
        // Example: finishing 300 ms after creation gives a 700 ms delay; finishing after 1500 ms
        // gives -500, clamped to 0.
        val remainingDelay = progress.coerceAtLeast(0L)

        lifecycleScope.launch {
            delay(remainingDelay)
            // The fragment may be detached during the delay, so views and resources are touched
            // only if it is still added.
            if (isAdded) {
                playTickDisappearAnimation()
                viewModel.setTitle(getString(R.string.results))
            }
        }
        // Fills the bar to 100 over the same delay, so it completes as the tick animation starts.
        viewModel.animateProgressUpdate(100, remainingDelay)
    }

    private fun onCleanerStateChanged(state: CleanerOperationState) {
        if (state is CleanerOperationState.RunningProgress) {
            viewModel.animateProgressUpdate(state.percent)
        } else if (state is CleanerResult) {
            handleProgressFinished()
        }
    }

    private fun navigateToResultScreen() {
        if (!isVisible) {
            pendingNavigation = true
            return
        }

        val activity = requireActivity()
        // The result screen is opened only when the config does not handle the result through the
        // activity.
        if (!config.shouldHandleActivityResult(activity, route.isLaunchedFromWizard, cleanerViewModel.cleanerResult)) {
            navigator.navigate(
                navController = findNavController(),
                route = ResultScreenRoute(route.cleanerQueueId),
                navOptions = navigator.getRouteNavOptions(CleaningProgressRoute::class)
            )
        }
    }

    override val trackedScreen: TrackedScreen get() {
        return when (cleanerViewModel.flowType) {
            FlowType.QUICK_CLEAN -> TrackedScreen { "PROGRESS_QUICK_SAFECLEAN" }
            else -> TrackedScreen { "" }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        startTimeMillis = System.currentTimeMillis()

        // If setting or starting the queue throws, the error is logged and the screen navigates
        // back.
        try {
            cleanerViewModel.setQueueId(route.cleanerQueueId)

            if (!cleanerViewModel.isQueueStarted()) {
                cleanerViewModel.startQueue()
            }
        } catch (t: Throwable) {
            DebugLog.e("CleaningProgressFragment.onCreate() failed to run queue", t)
            navigateBack()
        }
    }

    override fun onResume() {
        super.onResume()
        if (pendingNavigation) {
            pendingNavigation = false
            navigateToResultScreen()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        config.onLoadingStateChanged(route.isLaunchedFromWizard)

        // Reading the queue's flow type may throw; any failure is ignored and the title stays
        // unset.
        runCatching {
            if (cleanerViewModel.flowType == FlowType.QUICK_CLEAN) {
                viewModel.setTitle(getString(R.string.quick_clean_scan_full_system_scan_title))
            } else {
                viewModel.setTitle(getString(R.string.cleaner))
            }
        }

        config.createIcon(requireContext())?.let { icon ->
            binding.icon.setImageDrawable(icon)
        }

        cleanerViewModel.operationState.observe(viewLifecycleOwner) { onCleanerStateChanged(it) }
    }

    override fun onAdStateChanged(isAdLoaded: Boolean) {
        // Navigation runs whether or not an ad loaded; only the state change is used as the
        // trigger.
        navigateToResultScreen()
    }

    override fun getIconDrawable(): Drawable? = config.createIcon(requireContext())

    override fun animateIconIfAdded() {
        if (isAdded) {
            // The action is marked pending before the config is asked, so handleProgressFinished
            // skips while the config handles navigation; it is cleared only when the config
            // declines and the default animation runs.
            postponedAction = PostponedAction.PLAY_TICK_DISAPPEAR_ANIMATION
            if (!config.shouldHandleNavigation(findNavController(), route.cleanerQueueId, cleanerViewModel.cleanerResult)) {
                postponedAction = PostponedAction.NONE
                super.animateIconIfAdded()
            }
        }
    }

    override fun handleAdIfAdded() {
        if (isAdded) {
            postponedAction = PostponedAction.HANDLE_AD
            if (!config.shouldHandleNavigationFallback(findNavController(), route.cleanerQueueId, cleanerViewModel.cleanerResult)) {
                postponedAction = PostponedAction.NONE
                super.handleAdIfAdded()
            }
        }
    }
}
