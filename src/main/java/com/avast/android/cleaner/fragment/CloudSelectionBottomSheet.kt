/*
 * Shows a bottom sheet with one row per connected cloud provider and passes the tapped provider to
 * a callback before the sheet closes. When the view is created it asks the view model to refresh,
 * then rebuilds the rows each time linkedClouds emits. Each row picks its own free-space figure
 * out of accountStatuses by provider id. Errors published by the view model are shown through the
 * view model itself. Callers open the sheet through show, which hands the callback and view model
 * to the constructor.
 */
package com.avast.android.cleaner.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentManager
import com.avast.android.cleaner.R
import com.avast.android.cleaner.databinding.FragmentBottomSheetBinding
import com.avast.android.cleaner.delegates.fragmentViewBinding
import com.avast.android.cleaner.fragment.viewmodel.ConnectedCloudsViewModel
import com.avast.android.cleaner.view.BottomSheetCloudItemView
import com.avast.android.lib.cloud.ICloudConnector
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.avast.android.cleaner.translations.R as TranslationsR

@StabilityInferred(parameters = 8)
class CloudSelectionBottomSheet(
    private val callback: Callback,
    private val cloudsViewModel: ConnectedCloudsViewModel
): BottomSheetDialogFragment() {

    /**
     * Binds to the view returned by onCreateView, so it can only be read once that view exists, as
     * in onViewCreated.
     */
    private val binding by fragmentViewBinding(FragmentBottomSheetBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return LayoutInflater.from(requireContext()).inflate(R.layout.fragment_bottom_sheet, container, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.headerRow.setTitle(TranslationsR.string.cloud_selection_bs_title)

        // Requests fresh data, and the observers registered below receive whatever the view model
        // then publishes.
        cloudsViewModel.refresh()

        cloudsViewModel.linkedClouds.observe(this) {
            showClouds(it)
        }

        cloudsViewModel.errorEvent.observe(viewLifecycleOwner) {
            cloudsViewModel.showCloudError(requireContext(), it)
        }
    }

    private fun showClouds(
        cloudProviders: List<ICloudConnector>?
    ) {
        // A null list leaves any existing rows in place. Any other list clears the rows and their
        // status observers first, so repeated emissions replace entries rather than duplicating them.
        if (cloudProviders != null) {
            cloudsViewModel.accountStatuses.removeObservers(this)
            binding.linearLayout.removeAllViews()
            for (provider in cloudProviders) {
                val cloudItemView = createCloudItemView(provider)
                binding.linearLayout.addView(cloudItemView)
            }
        }
    }

    private fun createCloudItemView(
        provider: ICloudConnector
    ): BottomSheetCloudItemView {
        val cloudItemView = BottomSheetCloudItemView(requireContext())
        cloudItemView.setData(provider)
        // Every row has its own observer and looks up only its provider's id. If the map has no
        // entry for that id, the row's free-space info is left unchanged.
        cloudsViewModel.accountStatuses.observe(this) { statusMap ->
            val freeSpace = statusMap[provider.getId()] ?: return@observe
            cloudItemView.setFreeSpaceInfo(freeSpace)
        }
        cloudItemView.setOnClickListener {
            // The callback runs before dismiss, so the selection is delivered while the sheet is
            // still attached.
            callback.onCloudSelected(provider)
            dismiss()
        }

        return cloudItemView
    }

    interface Callback {
        fun onCloudSelected(cloudProvider: ICloudConnector)
    }

    companion object {
        /**
         * Shows the sheet on the given manager with no tag.
         */
        fun show(
            parentFragmentManager: FragmentManager,
            viewModel: ConnectedCloudsViewModel,
            callback: Callback
        ) {
            val bottomSheetFragment = CloudSelectionBottomSheet(callback, viewModel)
            bottomSheetFragment.show(parentFragmentManager, null)
        }
    }
}
