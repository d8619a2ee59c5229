/*
 * This is the final step: a run button calls onOptimizeClicked with the host activity. The button
 * and description are visible only while the step is selected. The step doesn't override
 * hasCustomDone, so it keeps the base default of false: no done icon and no tap-to-reopen.
 */
package com.avast.android.cleaner.imageOptimize

import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.avast.android.cleaner.databinding.ImageOptimizerStep4Binding
import com.avast.android.cleaner.translations.R
import com.avast.android.ui.view.stepper.VerticalStepperItemView
import com.avast.android.ui.view.stepper.VerticalStepperItemView.State

class ImageOptimizerStep4(
    index: Int,
    fragment: Fragment,
    viewModel: ImageOptimizerStepperViewModel
) : ImageOptimizerStepBase<ImageOptimizerStep4Binding>(index, fragment, viewModel) {

    override fun createBinding(parentView: VerticalStepperItemView): ImageOptimizerStep4Binding =
        ImageOptimizerStep4Binding.inflate(
            LayoutInflater.from(fragment.requireContext()),
            parentView, false
        )

    override fun onStateChanged(state: State, parentView: VerticalStepperItemView) {
        super.onStateChanged(state, parentView)
        val binding = customViewBinding
        binding.btnRun.isVisible = state == State.STATE_SELECTED
        binding.txtDescription.isVisible = state == State.STATE_SELECTED
    }

    override fun describeState(state: State): String = fragment.getString(R.string.image_optimizer_step_4_description)

    override fun bindViews(parentView: VerticalStepperItemView) {
        // The activity is looked up when the button is tapped, not at bind time, so
        // requireActivity runs against the fragment's current host.
        customViewBinding.btnRun.setOnClickListener { viewModel.onOptimizeClicked(fragment.requireActivity()) }
    }
}
