/*
 * Progress screen for the quick force-stop. It shows a header with the number of stopped apps and
 * animates the progress to 100. After one second it plays the tick animation and switches the
 * title to the success plural. When the ad state changes, it navigates to the result screen with
 * the route's cleaner queue id. The route is read lazily from the "route" argument, and
 * feedProvider and navigator must be injected before onViewCreated uses them.
 */
package com.avast.android.cleaner.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.avast.android.cleaner.R
import com.avast.android.cleaner.feed.FeedProvider
import com.avast.android.cleaner.ktextensions.getParcelableCompat
import com.avast.android.cleaner.navigation.FragmentDestination
import com.avast.android.cleaner.navigation.Navigator
import com.avast.android.cleaner.progress.base.BaseIconProgressFragment
import com.avast.android.cleaner.result.resultScreen.ResultScreenRoute
import com.avast.android.cleaner.tracking.screens.TrackedScreenList
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.torvador.easyAnvil.core.annotations.Injected
import com.avast.android.cleaner.translations.R as TranslationsR

@FragmentDestination(ForceStopProgressRoute::class)
@Injected
@StabilityInferred(parameters = 8)
class ForceStopProgressFragment() : BaseIconProgressFragment(), TrackedFragment {

    @Inject
    lateinit var feedProvider: FeedProvider

    @Inject
    lateinit var navigator: Navigator

    override val trackedScreen: TrackedScreenList = TrackedScreenList.PROGRESS_QUICK_FORCESTOP

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadFeed()

        // The count is both the plural quantity and the format argument. For example, 3 selects
        // the plural form for 3 and inserts 3 into the text.
        viewModel.setTitle(
            resources.getQuantityString(TranslationsR.plurals.quick_stop_progress_header, route.stoppedApplicationCount, route.stoppedApplicationCount)
        )
        handleProgress()
    }

    override fun getIconDrawable(): Drawable? {
        return VectorDrawableCompat.create(resources, R.drawable.ic_force_stop_progress, requireActivity().theme)
    }

    /**
     * Navigates whatever value isAdShown has.
     */
    override fun onAdStateChanged(isAdShown: Boolean) {
        navigator.navigate(
            findNavController(),
            ResultScreenRoute(cleanerQueueId = route.cleanerQueueId),
            navigator.destinationFor<ForceStopProgressRoute>()
        )
    }

    private fun loadFeed() {
        feedProvider.noOp()
    }

    /**
     * Resolved on first access in onViewCreated. A missing argument throws IllegalStateException
     * there rather than failing later.
     */
    private val route by lazy {
        requireArguments().getParcelableCompat("route", ForceStopProgressRoute::class.java)
            ?: throw IllegalStateException("Route argument not found for: ${ForceStopProgressRoute::class.simpleName}")

    }

    private fun handleProgress() {
        // The coroutine is cancelled with the fragment's lifecycle. The isAdded check stops the
        // tick and title update from running once the fragment is detached, because resources
        // requires an attached context.
        lifecycleScope.launch {
            delay(1000)
            if (isAdded) {
                playTickDisappearAnimation()
                viewModel.setTitle(
                    resources.getQuantityString(TranslationsR.plurals.quick_stop_progress_success, route.stoppedApplicationCount, route.stoppedApplicationCount)
                )
            }
        }
        // This runs without waiting for the coroutine, so the progress animation and the
        // one-second delay start together.
        viewModel.animateProgressUpdate(100, 1000)
    }
}
