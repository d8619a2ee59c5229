/*
 * Shows one of three buttons from the layout, chosen by a style string in the fragment arguments,
 * and can relabel it. On click it navigates to an upsell deep link built from those same
 * arguments. The binding lives from onCreateView to onDestroyView. The text and style are read
 * lazily once per instance, so the arguments must be in place before the view is created.
 */
package com.pritario.feature.licensing.upsell

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.pritario.feature.licensing.DeepLink
import com.pritario.feature.licensing.LH
import com.pritario.feature.licensing.R
import com.pritario.feature.licensing.databinding.LicenseFragmentUpsellButtonBinding

class UpsellButtonFragment : Fragment() {

    private var binding: LicenseFragmentUpsellButtonBinding? = null

    private val textResId: Int? by lazy { readTextResId() }
    private val buttonStyle: String by lazy { readButtonStyle() }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        binding = LicenseFragmentUpsellButtonBinding.inflate(inflater, container, false)
        val root = binding!!.root
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding keeps the fragment from holding the destroyed view; the binding!!
        // calls rely on onCreateView having run first.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.apply {
            // "UpsellButtonPrimary" maps to secondButton and "UpsellButtonSecondary" to
            // thirdButton; any other value, including the default "UpsellButtonPremium", maps to
            // firstButton.
            val button = when (buttonStyle) {
                "UpsellButtonPrimary" -> secondButton
                "UpsellButtonSecondary" -> thirdButton
                else -> firstButton
            }
            button.visibility = View.VISIBLE
            button.setOnClickListener(::handleButtonClick)
            // getInt falls back to the default string resource, so textResId is null only when
            // there are no arguments, and then the layout's own text stays.
            textResId?.let { button.text = getString(it) }
        }
    }

    private fun handleButtonClick(view: View) {
        openUpsell()
    }

    private fun openUpsell() {
        // The whole arguments bundle goes into the deep link, so the upsell screen receives the
        // same entry-point extras.
        val upsellUri = DeepLink.fromBundle(DeepLink.Type.UPSELL.uri, arguments).buildUri()
        LH.logger.logDebug("onUpsellClick: $upsellUri")
        findNavController().navigate(upsellUri)
    }

    private fun readTextResId(): Int? =
        arguments?.getInt("entry_point_upsell_button_text_res_id", R.string.license_upsell_button_text)

    private fun readButtonStyle(): String =
        arguments?.getString("entry_point_upsell_button_style") ?: "UpsellButtonPremium"
}
