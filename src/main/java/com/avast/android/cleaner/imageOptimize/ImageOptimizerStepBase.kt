/*
 * Base class for the optimizer's stepper items. It creates each item's view binding, wires its
 * listeners and manages the title icon in the done state. createView stores the binding in
 * customViewBinding and only then calls bindViews, so subclasses can use the binding there and
 * later in onStateChanged. If onStateChanged ran before createView, reading the lateinit field
 * would throw. Subclasses opt in to the done icon and to reopening by returning true from
 * hasCustomDone.
 */
package com.avast.android.cleaner.imageOptimize

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.avast.android.ui.R
import com.avast.android.ui.view.stepper.Step
import com.avast.android.ui.view.stepper.VerticalStepperItemView
import com.avast.android.ui.view.stepper.VerticalStepperItemView.State

abstract class ImageOptimizerStepBase<T : ViewBinding>(
    private val index: Int,
    protected val fragment: Fragment,
    protected val viewModel: ImageOptimizerStepperViewModel
) : Step {

    /**
     * Loading lazily means requireContext is first called when a done icon is needed, by which
     * point the fragment must be attached or the call throws.
     */
    private val icon: Drawable? by lazy {
        AppCompatResources.getDrawable(fragment.requireContext(), R.drawable.don_t_show_icon)
    }
    protected lateinit var customViewBinding: T

    abstract fun createBinding(parentView: VerticalStepperItemView): T

    override fun createView(context: Context, parentView: VerticalStepperItemView): View {
        // This assignment must come before bindViews, because every subclass reads
        // customViewBinding there.
        customViewBinding = createBinding(parentView)

        bindViews(parentView)
        // a finished step can be reopened by tapping its title icon
        parentView.setTitleIconOnClickListener {
            if (hasCustomDone() && parentView.state == State.STATE_DONE) {
                // Writing this step's index to currentStep is how the reopen request reaches the
                // view model. LiveData.value must be set on the main thread, which is where click
                // listeners run.
                viewModel.currentStep.value = index
            }
        }

        return customViewBinding.root
    }

    abstract fun bindViews(parentView: VerticalStepperItemView)

    override fun onStateChanged(state: State, parentView: VerticalStepperItemView) {
        // Passing null clears the icon, so a step that leaves the done state, or never opts in,
        // shows no title icon.
        parentView.setTitleIcon(if (hasCustomDone() && state == State.STATE_DONE) icon else null)
    }

    open fun hasCustomDone(): Boolean = false
}
