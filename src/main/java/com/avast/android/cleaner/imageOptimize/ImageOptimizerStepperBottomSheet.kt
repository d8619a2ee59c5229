/*
 * Shows a bottom sheet of stepper actions. Each action row forwards to the Callback with the host
 * activity and then dismisses the sheet. On creation the sheet refreshes the connected-clouds view
 * model. Each time the linked cloud list changes, it rebuilds one item view per connector, or
 * shows only the connect-cloud row when none are linked. Instances come from show(), which passes
 * the callback and stepper view model into the constructor.
 */
package com.avast.android.cleaner.imageOptimize

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.avast.android.cleaner.databinding.FragmentOptimizerStepperBottomSheetBinding
import com.avast.android.cleaner.fragment.viewmodel.ConnectedCloudsViewModel
import com.avast.android.cleaner.view.BottomSheetCloudItemView
import com.avast.android.cleanercore.cloud.service.CloudConnectorProvider
import com.avast.android.lib.cloud.ICloudConnector
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import eu.inmite.android.fw.DebugLog

class ImageOptimizerStepperBottomSheet(
    private val callback: Callback,
    private val viewModel: ImageOptimizerStepperViewModel,
) : BottomSheetDialogFragment() {

    private lateinit var binding: FragmentOptimizerStepperBottomSheetBinding

    /**
     * Obtained through viewModels(), so each sheet instance has its own connected-clouds state.
     */
    private val connectedCloudsViewModel by viewModels<ConnectedCloudsViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Inflate the layout and keep the binding instance.
        binding = FragmentOptimizerStepperBottomSheetBinding.inflate(
            LayoutInflater.from(requireContext()),
            container,
            false
        )

        // Assign click listeners to actions.
        binding.apply {

            // All three rows follow one pattern: notify the callback with requireActivity(), then
            // close the sheet.
            connectCloud.setOnClickListener {
                callback.onConnectCloud(
                    requireActivity(),
                )
                dismiss()
            }

            secondActionRow.setOnClickListener {
                callback.onSkip(
                    requireActivity(),
                )
                dismiss()
            }

            thirdActionRow.setOnClickListener {
                callback.onCancel(
                    requireActivity(),
                )
                dismiss()
            }

        }

        connectedCloudsViewModel.apply {
            refresh()
            // This observer uses the fragment as its lifecycle owner, while errorEvent below uses
            // viewLifecycleOwner.
            linkedClouds.observe(this@ImageOptimizerStepperBottomSheet) {
                DebugLog.debug("ImageOptimizerStepperBottomSheet.connectedClouds.observe() - clouds count: ${it?.size}")
                updateCloudList(it, binding.root)
            }
            errorEvent.observe(viewLifecycleOwner) {
                connectedCloudsViewModel.showCloudError(requireContext(), it)
            }
        }

        return binding.root
    }

    private fun createCloudView(connector: ICloudConnector): BottomSheetCloudItemView {
        return BottomSheetCloudItemView(requireContext()).apply {
            setData(connector)
            // Every item registers its own observer and picks its entry out of the status map by
            // connector id. An id missing from the map leaves the free-space info unset.
            connectedCloudsViewModel.accountStatuses.observe(this@ImageOptimizerStepperBottomSheet) {
                DebugLog.debug("ImageOptimizerStepperBottomSheet.connectedCloudsFreeStorage.observe() - map size: ${it?.size}")
                it[connector.id]?.let {
                    setFreeSpaceInfo(it)
                }
            }

            // Selecting an item hands the connector's arguments bundle to the callback, then
            // dismisses the sheet.
            setOnClickListener {
                callback.onCloudSelected(
                    requireActivity(),
                    CloudConnectorProvider.createArguments(connector),
                )
                dismiss()
            }
        }
    }

    private fun updateCloudList(
        clouds: List<ICloudConnector>?,
        view: View
    ) {

        // Null and empty lists both count as hidden, which hides the separator and container and
        // shows only the connect row. With two clouds, for example, the connect row is hidden and
        // the container is refilled with two item views.
        val hidden = clouds.isNullOrEmpty()

        binding.apply {

            separatorBinding.root.visibility = if (!hidden) View.VISIBLE else View.GONE
            cloudConnectorContainer.visibility = if (!hidden) View.VISIBLE else View.GONE
            connectCloud.visibility = if (hidden) View.VISIBLE else View.GONE

            if (!hidden) {
                // The container is cleared first, so each new emission replaces the item views
                // instead of appending to them.
                connectedCloudsViewModel.accountStatuses.removeObservers(this@ImageOptimizerStepperBottomSheet)
                cloudConnectorContainer.removeAllViews()
                clouds?.forEach { cloud ->
                    cloudConnectorContainer.addView(createCloudView(cloud))
                }
            }

        }
    }

    companion object {

        /**
         * The sheet is shown with a null tag, so it cannot later be found by tag.
         */
        fun show(parentFragmentManager: FragmentManager, viewModel: ImageOptimizerStepperViewModel, callback: Callback) {
            newInstance(callback, viewModel).show(parentFragmentManager, null)
        }

        private fun newInstance(callback: Callback, viewModel: ImageOptimizerStepperViewModel): ImageOptimizerStepperBottomSheet {
            return ImageOptimizerStepperBottomSheet(callback, viewModel)
        }
    }

    /**
     * Each method is called once per click, just before the sheet dismisses itself.
     */
    interface Callback {

        fun onCancel(activity: Activity)

        fun onCloudSelected(activity: Activity, extras: Bundle?)

        fun onConnectCloud(activity: Activity)

        fun onSkip(activity: Activity)
    }
}
