/*
 * A bottom sheet with two policy links: each button opens its page through a shared helper,
 * passing this fragment, and then closes the sheet. The view binding exists only between
 * onCreateView and onDestroyView.
 */
package com.pritario.feature.licensing.paywall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pritario.feature.licensing.databinding.LicenseFragmentPolicyLinksBinding
import com.pritario.feature.licensing.openSiteDirectoryAltPage
import com.pritario.feature.licensing.openSiteDirectoryPage

class PolicyLinksDialogFragment : BottomSheetDialogFragment() {
    private var binding: LicenseFragmentPolicyLinksBinding? = null
    /**
     * A non-null shortcut to binding that works only while the view exists; outside that window
     * the !! throws.
     */
    private val b get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = LicenseFragmentPolicyLinksBinding.inflate(inflater, container, false).let {
        binding = it
        it.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment keeps no reference to a view hierarchy that has been destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        b.firstButton.setOnClickListener {
            openSiteDirectoryPage()
            dismiss()
        }
        b.secondButton.setOnClickListener {
            openSiteDirectoryAltPage()
            dismiss()
        }
    }

    companion object
}

/** Shows the policy links sheet over this fragment, tagged with the sheet's class name. */
internal fun Fragment.showPolicyLinksDialog() {
    PolicyLinksDialogFragment().show(childFragmentManager, "PolicyLinksDialogFragment")
}
