/*
 * Lets the user pick what happens to the original images, and for upload-and-delete shows the
 * chosen cloud account. The step observes two LiveData values, selectedAction and cloudConnector,
 * and fills in a summary line and a cloud line from them. firstLayout holds the summary and
 * secondLayout is shown while no action is chosen. bt0 and the extra button both open the options
 * bottom sheet, and bt1 calls checkHeicAndProceed. Before it shows a cloud account, hasEnoughSpace
 * compares that account's total space with the size already queued for it.
 */
package com.avast.android.cleaner.imageOptimize

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.avast.android.cleaner.databinding.ImageOptimizerStep3Binding
import com.avast.android.cleaner.fragment.viewmodel.ConnectedCloudsViewModel
import com.avast.android.cleaner.translations.R
import com.avast.android.cleanercore.cloud.enums.CloudStorage
import com.avast.android.cleanercore.cloud.service.CloudItemQueue
import com.avast.android.cleanercore2.operation.ImageOptimizeOperation
import com.avast.android.lib.cloud.ICloudConnector
import com.avast.android.ui.view.stepper.VerticalStepperItemView
import com.avast.android.ui.view.stepper.VerticalStepperItemView.State
import com.google.android.material.button.MaterialButton
import eu.inmite.android.fw.DebugLog

class ImageOptimizerStep3(
    index: Int,
    fragment: Fragment,
    optimizerViewModel: ImageOptimizerStepperViewModel,
    private val cloudsViewModel: ConnectedCloudsViewModel,
    private val cloudItemQueue: CloudItemQueue
) : ImageOptimizerStepBase<ImageOptimizerStep3Binding>(index, fragment, optimizerViewModel) {

    override fun createBinding(parentView: VerticalStepperItemView): ImageOptimizerStep3Binding =
        ImageOptimizerStep3Binding.inflate(LayoutInflater.from(fragment.requireContext()), parentView, false)

    override fun onStateChanged(state: State, parentView: VerticalStepperItemView) {
        super.onStateChanged(state, parentView)
        val binding = customViewBinding
        // The branches cover every State value: normal collapses the step, selected depends on
        // whether an action exists, and done shows a read-only summary.
        when (state) {
            State.STATE_NORMAL -> {
                binding.secondLayout.visibility = View.GONE
                binding.firstLayout.visibility = View.GONE
            }
            State.STATE_SELECTED -> {
                // This reads the current LiveData value directly, so reselecting the step shows
                // the right layout without waiting for the observer to fire. The nothing-selected
                // branch leaves the stepper buttons' visibility as it was.
                if (viewModel.selectedAction.value != null) {
                    // something selected -> showing stepper buttons
                    binding.secondLayout.visibility = View.GONE
                    binding.firstLayout.visibility = View.VISIBLE
                    binding.stepperButtons.root.visibility = View.VISIBLE
                } else {
                    // nothing selected
                    binding.secondLayout.visibility = View.VISIBLE
                    binding.firstLayout.visibility = View.GONE
                }
            }
            // The done state keeps the summary but hides the buttons, so the choice can't be
            // changed from here.
            State.STATE_DONE -> {
                binding.secondLayout.visibility = View.GONE
                binding.firstLayout.visibility = View.VISIBLE
                binding.stepperButtons.root.visibility = View.GONE
            }
        }
    }

    override fun describeState(state: State): String = fragment.getString(R.string.image_optimizer_step3_description)

    override fun hasCustomDone(): Boolean = true

    override fun bindViews(parentView: VerticalStepperItemView) {
        val binding = customViewBinding
        // A null action changes nothing, so the previous summary text and layout stay as they
        // were.
        viewModel.selectedAction.observe(fragment) { selectedAction ->
            selectedAction?.let {
                // The layouts are swapped only while the step is selected, so a collapsed step
                // doesn't expand when the value arrives. In the done state firstLayout is already
                // visible.
                if (parentView.state == State.STATE_SELECTED) {
                    binding.secondLayout.visibility = View.GONE
                    binding.firstLayout.visibility = View.VISIBLE
                }
                // The cloud observer below also sets this view's visibility, so whichever of the
                // two observers runs last decides whether the line is shown.
                binding.txtSelectedCloud.visibility =
                    if (selectedAction == ImageOptimizeOperation.ActionWithOriginalImages.UPLOAD_AND_DELETE) View.VISIBLE else View.GONE
                binding.secondText.text = when (selectedAction) {
                    ImageOptimizeOperation.ActionWithOriginalImages.UPLOAD_AND_DELETE ->
                        fragment.getString(R.string.image_optimizer_step3_delete_after_replace)
                    ImageOptimizeOperation.ActionWithOriginalImages.NO_ACTION ->
                        fragment.getString(R.string.image_optimizer_step3_keep_original)
                    ImageOptimizeOperation.ActionWithOriginalImages.DELETE ->
                        fragment.getString(R.string.image_optimizer_step3_remove_original)
                }
            }
        }

        viewModel.cloudConnector.observe(fragment) { cloud: ICloudConnector? ->
            val cloudTag = cloud?.tag
            val accountName = cloud?.accountName
            DebugLog.debug("ImageOptimizerStep3.selectedCloud.observe() - cloud: $cloud, $cloudTag, $accountName")
            // Without a connector the cloud line is hidden, whatever action is selected.
            if (cloud == null) {
                binding.txtSelectedCloud.visibility = View.GONE
            } else {
                val cloudType = fragment.getString(CloudStorage.getByConnector(cloud).titleResId)
                // check if cloud has enough space
                if (!hasEnoughSpace(cloud, CloudStorage.getByConnector(cloud))) {
                    binding.txtSelectedCloud.visibility = View.GONE
                    Toast.makeText(
                        fragment.requireContext(),
                        com.avast.android.cleaner.translations.R.string.dashboard_cloud_storage_not_enough_space,
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    binding.txtSelectedCloud.text = fragment.getString(
                        com.avast.android.cleaner.translations.R.string.image_optimizer_step3_subtitle_cloud,
                        cloudType,
                        if (TextUtils.isEmpty(cloud.tag)) cloud.accountName else cloud.tag
                    )
                    binding.txtSelectedCloud.visibility = View.VISIBLE
                }
            }
        }
        val clickListener = View.OnClickListener {
            ImageOptimizerStepperBottomSheet.show(fragment.parentFragmentManager, viewModel, viewModel.getStepperCallback())
        }
        // The elements are typed nullable and each one is called with a safe call, so a null
        // button is skipped instead of failing.
        val buttons = listOf<MaterialButton?>(binding.stepperButtons.bt0, binding.button)
        buttons.forEach {
            it?.setOnClickListener(clickListener)
        }
        binding.stepperButtons.bt1.setOnClickListener {
            viewModel.checkHeicAndProceed()
        }
        // set stepper button text in this step
        binding.stepperButtons.bt0.text = fragment.getString(R.string.image_optimizer_step3_cloud_options)
    }

    private fun hasEnoughSpace(connector: ICloudConnector, storage: CloudStorage): Boolean {
        val status = cloudsViewModel.accountStatuses.value
        // If the statuses haven't loaded or this connector's id has no entry, the method returns
        // true, so missing data never triggers the warning.
        val totalSpace = status?.get(connector.id) ?: return true
        val usedSize = cloudItemQueue.sizeForAccount(storage, connector.tag)
        // Equal sizes count as enough. For example, a total of 10 with 10 queued returns true,
        // while a total of 10 with 12 queued returns false and the toast is shown.
        return totalSpace >= usedSize
    }
}
