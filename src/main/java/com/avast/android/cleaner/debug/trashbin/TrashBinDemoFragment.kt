/*
 * Shows a demo screen whose four buttons call trash bin actions on TrashBinDemoViewModel. The view
 * model reports back through two LiveData values. Status text goes straight into the text view. A
 * non-null intent sender is launched through the result launcher, and that result comes back to
 * the view model as a status message. Below API 30 the buttons are disabled and the status
 * explains why.
 */
package com.avast.android.cleaner.debug.trashbin

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import com.avast.android.cleaner.R
import com.avast.android.cleaner.databinding.FragmentTrashBinDemoBinding
import com.avast.android.cleaner.delegates.fragmentViewBinding
import com.avast.android.cleaner.fragment.BaseToolbarFragment

class TrashBinDemoFragment : BaseToolbarFragment(R.layout.ᗮ) {

    private val binding by fragmentViewBinding(FragmentTrashBinDemoBinding::bind)

    private val viewModel by viewModels<TrashBinDemoViewModel>()

    /**
     * Registered in a property initializer, so registration happens while the fragment is being
     * constructed. The Activity Result API requires this to happen before the fragment is created.
     */
    private val intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
            // Only RESULT_OK counts as success; a cancel or any other code reports "Operation
            // failed".
            viewModel.setStatus(
                if (it.resultCode == Activity.RESULT_OK) {
                    "Operation completed"
                } else {
                    "Operation failed"
                },
            )
        }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setTitle("Trash Bin Demo")

        viewModel.status.observe(viewLifecycleOwner) {
            binding.textView.text = it
        }
        viewModel.intentSender.observe(viewLifecycleOwner) {
            // A null value is skipped, so clearing the sender in the view model launches nothing.
            if (it != null) {
                intentSenderLauncher.launch(
                    IntentSenderRequest.Builder(it).build(),
                )
            }
        }

        // 30 is the same level as Build.VERSION_CODES.R, which the fallback message names.
        if (Build.VERSION.SDK_INT >= 30) {
            with(binding) {
                // The buttons are not wired in name order. fourthButton adds items, firstButton
                // restores, thirdButton empties and secondButton purges.
                fourthButton.setOnClickListener { viewModel.addItems(requireContext()) }
                firstButton.setOnClickListener { viewModel.restore(requireContext()) }
                thirdButton.setOnClickListener { viewModel.empty(requireContext()) }
                secondButton.setOnClickListener { viewModel.purge(requireContext()) }
            }
        } else {
            // The same four buttons are listed so that none stays clickable on older API levels.
            listOf(
                binding.fourthButton,
                binding.firstButton,
                binding.thirdButton,
                binding.secondButton,
            ).forEach {
                it.isEnabled = false
            }
            viewModel.setStatus("This feature requires API ${Build.VERSION_CODES.R} or above")
        }
    }
}
