/*
 * Shows a bottom sheet listing the steps for deleting the account and reports the user's choice to
 * the caller through setResult with a DeleteAccountDialogOption. The cancel button and cancelling
 * the sheet both report CANCEL. The portal button reports OPEN_PORTAL. Each button sets its result
 * and then dismisses the sheet. The step texts are built in onViewCreated, parsed as HTML and
 * passed to DeleteAccountStepsAdapter as an array.
 */
package com.pritario.feature.licensing.about

import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pritario.appsdk.setResult
import com.pritario.feature.licensing.R
import com.pritario.feature.licensing.databinding.LicenseFragmentDeleteAccountBinding

/**
 * A bottom sheet dialog fragment that presents instructions for deleting the user account.
 */

class DeleteAccountDialogFragment : BottomSheetDialogFragment() {
    private var binding: LicenseFragmentDeleteAccountBinding? = null

    private fun requireBinding() = binding!!

    override fun onCancel(
        dialog: DialogInterface,
    ) {
        // Back presses and outside taps cancel the dialog without going through onCancelClicked,
        // so CANCEL is also reported here.
        setResult(DeleteAccountDialogOption.CANCEL)
        super.onCancel(dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = LicenseFragmentDeleteAccountBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Only the first step takes a format argument, which is filled from stringFormatArg before
        // the HTML is parsed.
        val steps = arrayListOf(
            String.format(
                resources.getString(R.string.stringStepOne),
                resources.getString(R.string.stringFormatArg)
            ),
            resources.getString(R.string.stringStepTwo),
            resources.getString(R.string.stringStepThree),
            resources.getString(R.string.stringStepFour),
        )
        // Flag 0 is Html.FROM_HTML_MODE_LEGACY, so markup in the step strings shows as styled
        // text.
        requireBinding().steps.adapter = DeleteAccountStepsAdapter(steps.map { Html.fromHtml(it, 0) }
            .toTypedArray())

        requireBinding().cancelButton.setOnClickListener { onCancelClicked(it) }
        requireBinding().openPortalButton.setOnClickListener { onOpenPortalClicked(it) }
    }

    private fun onCancelClicked(
        v: View,
    ) {
        setResult(DeleteAccountDialogOption.CANCEL)
        // Calling dismiss does not call onCancel, so a button press reports one result only.
        dismiss()
    }

    private fun onOpenPortalClicked(
        v: View,
    ) {
        setResult(DeleteAccountDialogOption.OPEN_PORTAL)
        dismiss()
    }
}
