/*
 * Shows a bottom sheet asking the user to confirm leaving onboarding, and reports the choice as an
 * OnboardingCloseConfirmationOption through setResult. newInstance stores the ExitConfirmation in
 * the arguments bundle. The sheet reads it lazily when the view is built, to pick the subtitle
 * text. Every way out of the sheet ends in a setResult call: the two buttons, the header close
 * button, or cancelling the dialog.
 */
package com.pritario.feature.licensing.paywall

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pritario.appsdk.setResult
import com.pritario.feature.licensing.ExitConfirmation
import com.pritario.feature.licensing.R
import com.pritario.feature.licensing.databinding.LicenseFragmentOnboardingCloseConfirmationBinding
import com.pritario.feature.licensing.getStringByName
import com.pritario.licensing.analytics.Analytics

internal class OnboardingCloseConfirmationDialogFragment : BottomSheetDialogFragment() {
    /**
     * Reads the bundle only on first access, which happens in onViewCreated. requireArguments
     * throws if the fragment was built without newInstance, so create it through the companion.
     */
    private val exitConfirmationLazy = lazy { loadExitConfirmation() }
    private val exitConfirmation: ExitConfirmation? by exitConfirmationLazy
    /**
     * Non-null only between onCreateView and onDestroyView. The binding getter throws a
     * NullPointerException if it is used outside that window.
     */
    private var _binding: LicenseFragmentOnboardingCloseConfirmationBinding? = null
    private val binding get() = _binding!!

    private fun createClickListener(
        option: OnboardingCloseConfirmationOption,
    ): View.OnClickListener {
        return View.OnClickListener { onOptionSelected(option, it) }
    }

    /**
     * Shared by all three buttons: it publishes the option, then dismisses. dismiss does not run
     * onCancel, so a button click reports only its own option and not CANCEL as well.
     */
    private fun onOptionSelected(option: OnboardingCloseConfirmationOption, view: View) {
        setResult(option)
        dismiss()
    }

    private fun loadExitConfirmation(): ExitConfirmation? =
        requireArguments().getParcelable("exit_confirmation")

    /**
     * Runs when the dialog is cancelled by a back press or a tap outside the sheet, and reports
     * the same result as the cancel buttons.
     */
    override fun onCancel(dialog: DialogInterface) {
        setResult(OnboardingCloseConfirmationOption.CANCEL)
        super.onCancel(dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LicenseFragmentOnboardingCloseConfirmationBinding.inflate(
            inflater,
            container,
            false,
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding means the fragment keeps no reference to the destroyed view
        // hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // The title is a format string filled in with a second string resource.
            secondTextView.text = getString(
                R.string.license_close_confirmation_title,
                getString(R.string.license_close_confirmation_title_argument)
            )
            // The subtitle is looked up by resource name from the ExitConfirmation. A missing
            // argument or a null name throws here.
            firstTextView.text = requireContext().getStringByName(exitConfirmation?.subTitleResName!!)

            // The header close button and the primary button both mean CANCEL; only the secondary
            // text button maps to CLOSE_APP.
            with(bottomSheetHeader) {
                setCloseButtonOnClickListener(createClickListener(OnboardingCloseConfirmationOption.CANCEL))
            }

            with(anchoredButton) {
                setPrimaryButtonOnClickListener(createClickListener(OnboardingCloseConfirmationOption.CANCEL))
                setSecondaryTextButtonOnClickListener(createClickListener(OnboardingCloseConfirmationOption.CLOSE_APP))
            }
        }

        // Logged on every onViewCreated, so a view rebuilt after a configuration change is counted
        // again.
        Analytics.getInstance().trackCloseConfirmationDisplayed()
    }

    companion object {
        /**
         * Stores the ExitConfirmation under the same key that loadExitConfirmation reads; the two
         * keys must stay identical.
         */
        internal fun newInstance(exitConfirmation: ExitConfirmation): OnboardingCloseConfirmationDialogFragment {
            return OnboardingCloseConfirmationDialogFragment().apply {
                arguments = bundleOf("exit_confirmation" to exitConfirmation)
            }
        }
    }
}
