/*
 * First step of the image optimizer stepper: shows the photos chosen for optimizing as a strip
 * and opens the list of optimizable photos to change the choice. The step goes on when the
 * stepper screen comes back from that list.
 */
package com.avast.android.cleaner.imageOptimize

import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.avast.android.cleaner.databinding.ImageOptimizerStep1Binding
import com.avast.android.cleaner.listAndGrid.fragments.CollectionFilterRoute
import com.avast.android.cleaner.listAndGrid.fragments.FilterEntryPoint
import com.avast.android.cleaner.main.MainActivityNavigator
import com.avast.android.ui.view.stepper.VerticalStepperItemView
import com.avast.android.ui.view.stepper.VerticalStepperItemView.State

class ImageOptimizerStep1(
    index: Int,
    fragment: Fragment,
    viewModel: ImageOptimizerStepperViewModel
) : ImageOptimizerStepBase<ImageOptimizerStep1Binding>(index, fragment, viewModel) {

    override fun createBinding(parentView: VerticalStepperItemView): ImageOptimizerStep1Binding =
        ImageOptimizerStep1Binding.inflate(LayoutInflater.from(fragment.requireContext()), parentView, false)

    override fun onStateChanged(state: State, parentView: VerticalStepperItemView) {
        super.onStateChanged(state, parentView)
        // The chosen photos stay visible once the step is done; the button only while it is
        // selected.
        customViewBinding.button.isVisible = state == State.STATE_SELECTED
        customViewBinding.contentLayout.isVisible = state != State.STATE_NORMAL
    }

    override fun describeState(state: State): String =
        fragment.getString(com.avast.android.cleaner.translations.R.string.image_optimizer_step1_description)

    override fun hasCustomDone(): Boolean = true

    override fun bindViews(parentView: VerticalStepperItemView) {
        val binding = customViewBinding
        binding.button.setOnClickListener {
            MainActivityNavigator.openCollectionFilter(
                fragment.requireContext(),
                CollectionFilterRoute(FilterEntryPoint.OPTIMIZABLE)
            )
            viewModel.requestGoToNextStep()
        }
        viewModel.selectedItems.observe(fragment) { items ->
            binding.imagesStrip.populate(items, MAX_VISIBLE_IMAGES)
        }
    }

    companion object {
        private const val MAX_VISIBLE_IMAGES = 4
    }
}
