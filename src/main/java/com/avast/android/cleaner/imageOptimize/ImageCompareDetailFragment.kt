/*
 * Shows a full-screen before/after comparison of an optimized image, sharing its view model with
 * the host activity. On view creation it tints the up arrow, sets the title, wires touch handlers
 * on both image views, postpones the shared-element enter transition until the original preview
 * has an image, and passes preview and zoom setup to ImageCompareSetupHelper. The single menu item
 * is shown only when the view model reports more than one image. Tapping it calls reset and
 * disables it until the status reports both images ready again.
 */
package com.avast.android.cleaner.imageOptimize

import android.net.Uri
import android.os.Bundle
import android.transition.ChangeBounds
import android.transition.ChangeImageTransform
import android.transition.Fade
import android.transition.TransitionSet
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.ActionBar
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.os.bundleOf
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.activityViewModels
import com.avast.android.cleaner.R
import com.avast.android.cleaner.activity.BaseBindingActivity
import com.avast.android.cleaner.databinding.FragmentImageCompareDetailBinding
import com.avast.android.cleaner.delegates.fragmentViewBinding
import com.avast.android.cleaner.fragment.BaseToolbarFragment
import eu.inmite.android.fw.DebugLog

class ImageCompareDetailFragment : BaseToolbarFragment(R.layout.ﹺ) {
    companion object {
        /**
         * The title is stored under "title" and read back in onViewCreated as the action bar
         * title.
         */
        fun newInstance(title: String): ImageCompareDetailFragment {
            return ImageCompareDetailFragment().apply {
                arguments = bundleOf(
                    "title" to title
                )
            }
        }
    }

    private val binding by fragmentViewBinding(FragmentImageCompareDetailBinding::bind)
    /**
     * Scoped to the activity, so image count, status and preview results are those shared by the
     * activity's other screens.
     */
    private val viewModel by activityViewModels<ImageOptimizerPreviewViewModel>()
    /**
     * Both flags are read only in onPrepareOptionsMenu, so every change is followed by
     * invalidateOptionsMenu to reapply them.
     */
    private var hasMultipleImages = false
    private var optionEnabled = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The root is cast to ViewGroup so the progress container can be set up inside it.
        return super.onCreateView(inflater, container, savedInstanceState)!!.also { view ->
            initProgressContainer(view as ViewGroup, R.id.ᙆ)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any exception during setup is logged and the activity is finished. A null action bar
        // skips only the title and click wiring; the transition and observers still run.
        runCatching {
            (activity as BaseBindingActivity).supportActionBar?.let { actionBar ->
                AppCompatResources.getDrawable(requireContext(), com.avast.android.ui.R.drawable.ᒽ)?.let { drawable ->
                    DrawableCompat.setTint(drawable, ContextCompat.getColor(requireContext(), com.avast.android.ui.R.color.ʽ))
                    actionBar.setHomeAsUpIndicator(drawable)
                }
                // A missing key gives an empty title; missing arguments give null.
                actionBar.title = arguments?.getString("title", "")
                setupImageClicks(actionBar)
            }
            setupFragmentTransition()

            // Each observer is tied to viewLifecycleOwner, so it stops when the view is destroyed,
            // not when the fragment is.
            viewModel.imageCountLiveData.observe(viewLifecycleOwner, ::onImageCountChanged)
            ImageCompareSetupHelper.observePreviewResults(this, binding.imageBefore, binding.imageAfter)
            ImageCompareSetupHelper.setupZoomableImages(this, binding.imageBefore, binding.imageAfter)
            viewModel.statusLiveData.observe(viewLifecycleOwner, ::onImageStatusChanged)

        }.exceptionOrNull()?.let {
            DebugLog.wtf("ImageCompareDetailFragment.onViewCreated() failed", it)
            requireActivity().finish()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.ˏ, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menu.findItem(R.id.ˈ)?.apply {
            icon?.let {
                DrawableCompat.setTint(it, ContextCompat.getColor(requireContext(), com.avast.android.ui.R.color.ʽ))
            }
            // Visibility follows the image count, while enabling follows the reset-and-ready
            // cycle.
            isVisible = hasMultipleImages
            isEnabled = optionEnabled
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.ˈ) {
            // The item stays disabled from here until onImageStatusChanged sees both images ready.
            viewModel.reset()
            optionEnabled = false
            requireActivity().invalidateOptionsMenu()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun setupImageClicks(actionBar: ActionBar) {
        // A plain tap on either image toggles the bar.
        val toggleActionBar: (View) -> Unit = { _ -> if (actionBar.isShowing) actionBar.hide() else actionBar.show() }
        // Hides the action bar once the user keeps dragging the image for a while
        val touchAction: (View, MotionEvent) -> Boolean = { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_MOVE) {
                // The time is measured from the initial ACTION_DOWN. A move 450 ms after
                // touch-down hides the bar, while one at 300 ms does not. The listener returns
                // false, so click and zoom handling still get the event.
                if ((event.eventTime - event.downTime) > 400)
                    actionBar.hide()
            }
            false
        }

        binding.imageBefore.findViewById<View>(R.id.ﻪ).apply {
            setOnTouchListener { v, event -> touchAction(v, event) }
            setOnClickListener { view -> toggleActionBar(view) }
        }
        binding.imageAfter.findViewById<View>(R.id.ﻪ).apply {
            setOnTouchListener { v, event -> touchAction(v, event) }
            setOnClickListener { view -> toggleActionBar(view) }
        }
    }

    private fun setupFragmentTransition() {
        // The enter transition waits until the preview image is available
        postponeEnterTransition()

        sharedElementEnterTransition = TransitionSet().apply {
            ordering = TransitionSet.ORDERING_TOGETHER
            addTransition(ChangeBounds())
            addTransition(ChangeImageTransform())
            // Entry and return both last 500 ms, and the return simply fades out.
            duration = 500
        }
        sharedElementReturnTransition = Fade(Fade.OUT).apply {
            duration = 500
        }

        viewModel.originalResultData.observe(viewLifecycleOwner) { previewResult ->
            if (previewResult.image != Uri.EMPTY) {
                // Waiting for the next pre-draw starts the transition only after the new image has
                // been laid out.
                view?.doOnPreDraw {
                    startPostponedEnterTransition()
                }
            }
        }
    }

    private fun onImageCountChanged(count: Int) {
        // A count of 1 hides the item, and 2 or more shows it.
        hasMultipleImages = count > 1
        requireActivity().invalidateOptionsMenu()
    }

    private fun onImageStatusChanged(status: ImageOptimizerPreviewViewModel.ImageStatus) {
        // Both flags must be true. This handler only ever enables the option and never disables
        // it.
        if (status.originalImageReady && status.targetImageReady) {
            DebugLog.debug("ImageCompareDetailFragment.onViewCreated() - onBothImageReadyCallback")
            optionEnabled = true
            requireActivity().invalidateOptionsMenu()
        }
    }
}
