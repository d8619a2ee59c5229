/*
 * Shows the media dashboard, made of a top summary, a photo analysis strip, large video and
 * optimizable segments and a folder list. Five fragment-scoped view models feed these parts: each
 * is observed in onViewCreated and asked to refresh on every onResume, and each observer pushes
 * its latest value into one custom view. When the top segment's loading flag first turns false,
 * the fragment reveals the content and plays a timed chain of entrance animations. A companion
 * flag then stops that chain from running again for any later instance.
 */
package com.avast.android.cleaner.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.avast.android.cleaner.R
import com.avast.android.cleaner.activity.TrackedScreen
import com.avast.android.cleaner.databinding.FragmentMediaDashboardBinding
import com.avast.android.cleaner.databinding.MediaDashboardTopSegmentBinding
import com.avast.android.cleaner.delegates.fragmentViewBinding
import com.avast.android.cleaner.fragment.viewmodel.LargeVideoSegmentViewModel
import com.avast.android.cleaner.fragment.viewmodel.MediaDashboardFoldersViewModel
import com.avast.android.cleaner.fragment.viewmodel.MediaTopSegmentViewModel
import com.avast.android.cleaner.fragment.viewmodel.OptimizableSegmentViewModel
import com.avast.android.cleaner.fragment.viewmodel.PhotoAnalysisSegmentViewModel
import com.avast.android.cleaner.navigation.FragmentDestination
import com.avast.android.cleaner.photoCleanup.PhotoAnalysisEnabledStateLiveData
import com.avast.android.cleaner.tracking.screens.TrackedScreenList
import com.github.mikephil.charting.animation.Easing
import eu.inmite.android.fw.DebugLog
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.annotations.Injected

/**
 * Each view model below is created through the injected component's factory and kept for this
 * fragment's lifetime, so a view recreation reuses the same instances.
 */
@FragmentDestination
@Injected
class MediaDashboardFragment : BaseDashboardFragment(R.layout.fragment_media_dashboard), TrackedFragment {

    private val topSegmentViewModel by viewModels<MediaTopSegmentViewModel>(
        factoryProducer = { ComponentHolder.requireAppComponent(this::class).viewModelFactory }
    )
    private val photoAnalysisViewModel by viewModels<PhotoAnalysisSegmentViewModel>(
        factoryProducer = { ComponentHolder.requireAppComponent(this::class).viewModelFactory }
    )
    private val optimizableViewModel by viewModels<OptimizableSegmentViewModel>(
        factoryProducer = { ComponentHolder.requireAppComponent(this::class).viewModelFactory }
    )
    private val largeVideoViewModel by viewModels<LargeVideoSegmentViewModel>(
        factoryProducer = { ComponentHolder.requireAppComponent(this::class).viewModelFactory }
    )
    private val foldersViewModel by viewModels<MediaDashboardFoldersViewModel>(
        factoryProducer = { ComponentHolder.requireAppComponent(this::class).viewModelFactory }
    )
    private val binding by fragmentViewBinding(FragmentMediaDashboardBinding::bind)
    private val topBinding by fragmentViewBinding(MediaDashboardTopSegmentBinding::bind)
    /**
     * Observed only in onViewCreated, where it decides whether the disabled photo analysis card is
     * shown.
     */
    private val photoAnalysisEnabledState = PhotoAnalysisEnabledStateLiveData()

    val isTopSegmentShown = true
    fun isScrollContainerEnabled() = false

    /**
     * Built from the binding on every read, so it may only be used while the view exists, and its
     * order sets the animation order of the segments.
     */
    private val segmentViews
        get() = arrayOf<View>(
            binding.largeVideoSegment,
            binding.optimizableSegment
        )

    val isAnalysisEnabled = true
    override fun getScrollContainer(): ViewGroup = binding.scrollContainer
    override val trackedScreen: TrackedScreen = TrackedScreenList.MEDIA_OVERVIEW

    /**
     * Refreshes all five sources on every resume, which also covers returning from other screens;
     * the observers from onViewCreated then redraw whatever changed.
     */
    override fun onResume() {
        super.onResume()
        topSegmentViewModel.refreshData()
        photoAnalysisViewModel.refreshData()
        optimizableViewModel.refreshData()
        largeVideoViewModel.refreshData()
        foldersViewModel.refreshData()
    }

    /**
     * The observers use viewLifecycleOwner, so they are dropped with the view and registered again
     * when the view is recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeTopSegment()
        observePhotoAnalysisGroups()
        observeOptimizable()
        observeLargeVideos()
        observeFolders()
        binding.disabledPhotoAnalysisCard.setMessage(com.avast.android.cleaner.translations.R.string.photo_analysis_disabled_media_description)
        photoAnalysisEnabledState.observe(viewLifecycleOwner) {
            // The card is the inverse of the enabled state: hidden when photo analysis is on and
            // shown when it is off.
            binding.disabledPhotoAnalysisCard.visibility = if (it.isEnabled) View.GONE else View.VISIBLE
        }
    }

    private fun observeFolders() {
        foldersViewModel.folders.observe(viewLifecycleOwner) {
            binding.foldersView.setFolders(it)
            // The button is given the folder count taken from the same emitted list.
            binding.foldersView.setButton(it.size)
        }
    }

    private fun observeLargeVideos() {
        largeVideoViewModel.liveData.observe(viewLifecycleOwner) {
            binding.largeVideoSegment.setVideos(it)
        }
    }

    private fun observeOptimizable() {
        optimizableViewModel.liveData.observe(viewLifecycleOwner) {
            binding.optimizableSegment.setOptimizableInfo(it ?: return@observe)
        }
    }

    private fun observePhotoAnalysisGroups() {
        photoAnalysisViewModel.liveData.observe(viewLifecycleOwner) {
            DebugLog.debug("MediaDashboardFragment.setPhotoAnalysisSegmentView() - photoAnalysisGroupsInfo: $it")
            binding.photoAnalysisView.setImages(it)
        }

    }

    /**
     * A true loading value shows progress. The first false value hides it, makes the content
     * layout visible and starts the entrance animations, unless the companion flag shows they
     * already ran.
     */
    private fun observeTopSegment() {

        topSegmentViewModel.loadingState.observe(viewLifecycleOwner) {
            if (it) {
                showProgress()
            } else {
                hideProgress()
                binding.linearLayout.visibility = View.VISIBLE
                if (!junkScrollAnimated) {
                    startEntranceAnimations()
                }
            }
        }

        topSegmentViewModel.liveData.observe(viewLifecycleOwner) {
            binding.topSegmentView.setMediaInfo(it)
        }
    }

    /**
     * Timing example: if timeoutMillis were 1000, delayMillis is 1200. The photo text and info
     * fade in at 1200, the outer image containers move at 1400 and the inner ones at 1600. The
     * visible segments then start at 1800 and 2000, each lasting 400.
     */
    private fun startEntranceAnimations() {
        val scrollView = binding.scrollContainer

        setScrollTouchBlocked(scrollView, false)

        animateTopSegmentViews()

        val delayMillis = timeoutMillis + 200
        // Runs when the top animation has had time to finish, but only while the fragment is still
        // attached, so a late callback does not touch a detached fragment.
        binding.scrollContainer.postDelayed({
            if (isAdded) {
                setScrollTouchBlocked(binding.scrollContainer, true)
            }
        }, delayMillis.toLong())

        val startDelayMillis = animatePhotoAnalysisViews(delayMillis)

        // Visible segments animate one after another
        segmentViews.filter { it.visibility == View.VISIBLE }.forEachIndexed { index, view ->
            animateElements(startDelayMillis + 200 * index, 400, view)
        }

        // Set after the animations are scheduled, so every later loading-finished event in this
        // process skips them, including those in new fragment instances.
        junkScrollAnimated = true
    }

    /**
     * Animates the photo analysis strip in two waves and returns the delay at which the next
     * element should start, 200 after the second wave begins.
     */
    private fun animatePhotoAnalysisViews(delayMillis: Int): Int {
        val photoAnalysisView = binding.photoAnalysisView.photoAnalysisBinding

        animateElements(delayMillis, views = *arrayOf(photoAnalysisView.text))
        animateElements(delayMillis, views = *arrayOf(photoAnalysisView.infoItem))

        val offset = delayMillis + 200

        // Offsets are half of each container's measured width. In right-to-left layouts the signs
        // are mirrored so the motion matches the reading direction.
        if (resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            animateElements(offset, -photoAnalysisView.fourthImagesContainer.measuredWidth / 2f, 0f, views = *arrayOf(photoAnalysisView.fourthImagesContainer))
            animateElements(offset, photoAnalysisView.firstImagesContainer.measuredWidth / 2f, 0f, views = *arrayOf(photoAnalysisView.firstImagesContainer))

            animateElements(delayMillis + 400, -photoAnalysisView.thirdImagesContainer.measuredWidth / 2f, 0f, views = *arrayOf(photoAnalysisView.thirdImagesContainer))
            animateElements(delayMillis + 400, photoAnalysisView.secondImagesContainer.measuredWidth / 2f, 0f, views = *arrayOf(photoAnalysisView.secondImagesContainer))
        } else {
            animateElements(offset, photoAnalysisView.fourthImagesContainer.measuredWidth / 2f, 0f, views = *arrayOf(photoAnalysisView.fourthImagesContainer))
            animateElements(offset, -photoAnalysisView.firstImagesContainer.measuredWidth / 2f, 0f, views = *arrayOf(photoAnalysisView.firstImagesContainer))

            animateElements(delayMillis + 400, photoAnalysisView.thirdImagesContainer.measuredWidth / 2f, 0f, views = *arrayOf(photoAnalysisView.thirdImagesContainer))
            animateElements(delayMillis + 400, -photoAnalysisView.secondImagesContainer.measuredWidth / 2f, 0f, views = *arrayOf(photoAnalysisView.secondImagesContainer))
        }

        return delayMillis + 600
    }

    /**
     * The pie chart's animateSweep call gets timeoutMillis with linear easing, the same duration that sets
     * delayMillis for everything after the top segment. In right-to-left layouts linearLayout3 and
     * cardView3 swap both their delays and the signs of their horizontal offsets.
     */
    private fun animateTopSegmentViews() {
        val view = topBinding
        view.pieChart.animateSweep(timeoutMillis, Easing.Linear)
        if (resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            animateElements(mediumDelayMillis, view.linearLayout3.measuredWidth / 2f, 0f, views = *arrayOf(view.linearLayout3))
            animateElements(pollIntervalMillis, -view.cardView3.measuredWidth / 2f, 0f, views = *arrayOf(view.cardView3))
        } else {
            animateElements(pollIntervalMillis, -view.linearLayout3.measuredWidth / 2f, 0f, views = *arrayOf(view.linearLayout3))
            animateElements(mediumDelayMillis, view.cardView3.measuredWidth / 2f, 0f, views = *arrayOf(view.cardView3))
        }

        // Only cardView2 gets a vertical offset, a negative half of its measured height. The three
        // elements after it use zero offsets and differ only in their delays.
        animateElements(shortDelayMillis, 0f, -view.cardView2.measuredHeight / 2f, views = *arrayOf(view.cardView2))
        animateElements(longDelayMillis, 0f, 0f, views = *arrayOf(view.linearLayout2))
        animateElements(firstStepMillis, 0f, 0f, views = *arrayOf(view.textView1))
        animateElements(secondStepMillis, 0f, 0f, views = *arrayOf(view.textView2))
    }

    companion object {
        /**
         * Held in the companion object, so it is shared by all instances for the process lifetime,
         * and nothing here resets it.
         */
        private var junkScrollAnimated = false
    }
}
