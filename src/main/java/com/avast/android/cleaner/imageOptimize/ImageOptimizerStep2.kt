/*
 * Shows the optimizer's current scale factor and compression level as one step of a vertical
 * stepper, with two buttons underneath. The first button opens the settings screen and then calls
 * requestGoToNextStep. The second calls checkHeicAndProceed. Both texts are rewritten from the
 * optimizerSettings LiveData on each emission. The step's state decides which parts are visible.
 */
package com.avast.android.cleaner.imageOptimize

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import com.avast.android.cleaner.R
import com.avast.android.cleaner.databinding.ImageOptimizerStep2Binding
import com.avast.android.ui.view.stepper.VerticalStepperItemView
import com.avast.android.ui.view.stepper.VerticalStepperItemView.State

class ImageOptimizerStep2(
    index: Int,
    fragment: Fragment,
    viewModel: ImageOptimizerStepperViewModel
) : ImageOptimizerStepBase<ImageOptimizerStep2Binding>(index, fragment, viewModel) {

    override fun createBinding(parentView: VerticalStepperItemView): ImageOptimizerStep2Binding =
        ImageOptimizerStep2Binding.inflate(LayoutInflater.from(fragment.requireContext()), parentView, false)

    override fun onStateChanged(state: State, parentView: VerticalStepperItemView) {
        super.onStateChanged(state, parentView)
        val binding = customViewBinding
        // The description and buttons appear only while the step is selected. The screen-size and
        // compression summaries also stay visible in the done state, so a finished step still
        // shows the values it chose. The normal state hides all four.
        binding.txtDescription.visibility = if (state == State.STATE_SELECTED) View.VISIBLE else View.GONE
        binding.stepperButtons.root.visibility = if (state == State.STATE_SELECTED) View.VISIBLE else View.GONE
        binding.screenSizeContainer.visibility = if (state != State.STATE_NORMAL) View.VISIBLE else View.GONE
        binding.compressionContainer.visibility = if (state != State.STATE_NORMAL) View.VISIBLE else View.GONE
    }

    override fun describeState(state: State): String =
        fragment.getString(com.avast.android.cleaner.translations.R.string.image_optimizer_step2_description)

    /**
     * Returning true makes the base class show its done icon and lets a tap on that icon make this
     * the current step again.
     */
    override fun hasCustomDone(): Boolean = true

    override fun bindViews(parentView: VerticalStepperItemView) {
        val binding = customViewBinding
        // One tap does two things in order: it starts the settings activity and then asks the view
        // model to advance the stepper.
        binding.stepperButtons.bt0.setOnClickListener {
            fragment.requireActivity().apply {
                ImageOptimizerSettingsActivity.start(this)
            }
            viewModel.requestGoToNextStep()
        }
        binding.stepperButtons.bt1.setOnClickListener {
            viewModel.checkHeicAndProceed()
        }
        // The observer is bound to the fragment's lifecycle. Every emission overwrites both
        // summary texts, so they always match the latest settings value.
        viewModel.optimizerSettings.observe(fragment) {
            binding.thirdText.text = fragment.getString(
                R.string.image_optimizer_step2_scale_factor,
                ImagesOptimizeUtil.formatScale(it.scaleFactor)
            )
            binding.firstText.text = fragment.getString(
                com.avast.android.cleaner.translations.R.string.image_optimizer_step2_gallery_compression_level,
                it.compression
            )
        }
    }
}
