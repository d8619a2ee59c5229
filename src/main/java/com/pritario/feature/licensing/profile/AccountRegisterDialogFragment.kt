/*
 * Dialog that offers to register a license and names the provider in its subtitle. The primary
 * header button navigates to the register-license deep link and then dismisses; the close button
 * or a touch outside only dismisses. The view binding exists only between onCreateView and
 * onDestroyView.
 */
package com.pritario.feature.licensing.profile

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.pritario.feature.licensing.DeepLink
import com.pritario.feature.licensing.Provider
import com.pritario.feature.licensing.R
import com.pritario.feature.licensing.databinding.LicenseFragmentAccountRegisterBinding
import com.pritario.feature.licensing.getStringByName

internal class AccountRegisterDialogFragment : DialogFragment() {
    private var binding: LicenseFragmentAccountRegisterBinding? = null
    /**
     * Resolved on first use, which happens in onViewCreated, because requireContext needs the
     * fragment to be attached.
     */
    private val providerId: String by lazy { Provider.getConfig(requireContext()).providerId }
    private val requireBinding get() = binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext()).apply {
            // A transparent window background leaves only the inflated layout visible instead of
            // the default dialog frame.
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            setCanceledOnTouchOutside(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = LicenseFragmentAccountRegisterBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the old view tree after it is destroyed;
        // requireBinding throws if it is used after this point.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Show the dialog full width at the bottom of the screen
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }

        requireBinding.header.setContentAlignmentCenter(true)
        requireBinding.header.setButtonGroupPrimaryClickListener(::onRegisterClick)
        requireBinding.header.setSubtitle(
            getString(
                R.string.license_account_register_subtitle,
                requireContext().getStringByName(providerId)
            )
        )
        requireBinding.closeButton.setOnClickListener(::onCancelClick)
    }

    private fun onRegisterClick(view: View) {
        // Navigation starts before dismiss, while the fragment is still attached and
        // findNavController can still resolve.
        findNavController().navigate(DeepLink.Type.REGISTER_LICENSE.toUri())
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }
}
