/*
 * Progress screen of the image optimizer: follows the cleaner queue that ImagesOptimizeService
 * runs (starting it here if the service has not yet), fills the progress bar and opens the result
 * screen when the queue is finished.
 */
package com.avast.android.cleaner.imageOptimize

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.navigation.fragment.findNavController
import com.avast.android.cleaner.activity.TrackedScreen
import com.avast.android.cleaner.fragment.TrackedFragment
import com.avast.android.cleaner.navigation.FragmentDestination
import com.avast.android.cleaner.navigation.Navigator
import com.avast.android.cleaner.navigation.navigateBack
import com.avast.android.cleaner.navigation.routeArg
import com.avast.android.cleaner.progress.base.BaseIconProgressFragment
import com.avast.android.cleaner.result.resultScreen.ResultScreenRoute
import com.avast.android.cleaner.tracking.screens.TrackedScreenList
import com.avast.android.cleaner.translations.R
import com.avast.android.cleanercore2.CleanerViewModel
import com.avast.android.cleanercore2.model.CleanerOperationState
import com.avast.android.cleanercore2.model.CleanerResult
import dev.zacsweers.metro.Inject
import eu.inmite.android.fw.DebugLog
import net.torvador.easyAnvil.core.annotations.Injected
import net.torvador.easyAnvil.core.injectedViewModel

@FragmentDestination
@Injected
class ImagesOptimizingProgressFragment : BaseIconProgressFragment(), TrackedFragment {

    @Inject
    lateinit var navigator: Navigator

    private val cleanerViewModel: CleanerViewModel by injectedViewModel()

    private val route: ImageOptimizingProgressRoute by routeArg()

    private var finished = false

    override val trackedScreen: TrackedScreen = TrackedScreenList.PROGRESS_SLOW_OPTIMIZER

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            cleanerViewModel.setQueueId(route.cleanerQueueId)
            if (!cleanerViewModel.isQueueStarted()) {
                cleanerViewModel.startQueue()
            }
        } catch (t: Throwable) {
            DebugLog.e("ImagesOptimizingProgressFragment.onCreate() failed to run queue", t)
            navigateBack()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setTitle(getString(R.string.image_optimizer_stepper_title))
        cleanerViewModel.operationState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is CleanerOperationState.RunningProgress -> viewModel.animateProgressUpdate(state.percent)
                is CleanerResult -> if (!finished) {
                    finished = true
                    viewModel.animateProgressUpdate(100)
                    playTickDisappearAnimation()
                }
                else -> {}
            }
        }
    }

    override fun getIconDrawable(): Drawable? =
        AppCompatResources.getDrawable(requireContext(), com.avast.android.ui.R.drawable.ic_photo_optimization)

    override fun onAdStateChanged(adSuccessfullyShown: Boolean) {
        if (isAdded) {
            navigator.navigate(
                navController = findNavController(),
                route = ResultScreenRoute(route.cleanerQueueId),
                navOptions = navigator.getRouteNavOptions(ImageOptimizingProgressRoute::class)
            )
        }
    }
}
