/*
 * Shows the campaign's own value proposition (the campaigns library's screen for the campaign's
 * category) before the plans. When the campaign has none, or the user leaves it, the plans open
 * with the plans layout, campaign and hashtags this screen was opened with.
 */
package com.pritario.feature.licensing.paywall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.pritario.feature.licensing.Campaign
import com.pritario.feature.licensing.PlansLayout
import com.pritario.feature.licensing.Provider
import com.pritario.feature.licensing.R
import com.pritario.feature.licensing.databinding.LicenseFragmentIpmValuePropositionBinding
import com.pritario.feature.licensing.navigateToPlans
import com.pritario.license.provider.model.StoreCatalogAction
import kotlinx.coroutines.launch

internal class IpmValuePropositionFragment : Fragment() {

    private val plansLayout: PlansLayout get() = requireArguments().getParcelable(ARG_LAYOUT)!!
    private val campaign: Campaign? get() = requireArguments().getParcelable(ARG_CAMPAIGN)
    private val hashtags: String get() = requireArguments().getString(ARG_HASHTAGS).orEmpty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LicenseFragmentIpmValuePropositionBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = showPlans()
        })
        if (savedInstanceState != null) return
        viewLifecycleOwner.lifecycleScope.launch {
            val category = campaign?.category
            val proposition = category?.let {
                Provider.campaigns.getValueProposition(it, Provider.analyticsSession.toString())
            }
            if (proposition == null) {
                showPlans()
            } else {
                Provider.analytics.trackValuePropositionDisplayed()
                childFragmentManager.beginTransaction().replace(R.id.fragment_container, proposition).commit()
            }
        }
    }

    private fun showPlans() {
        findNavController().popBackStack()
        navigateToPlans(
            plansSpec = plansLayout.plansSpec,
            storeCatalogAction = StoreCatalogAction.Purchase,
            campaign = campaign,
            hashtags = hashtags,
        )
    }

    companion object {
        private const val ARG_LAYOUT = "plans_layout"
        private const val ARG_CAMPAIGN = "campaign"
        private const val ARG_HASHTAGS = "hashtags"

        fun show(
            navController: NavController,
            navOptions: NavOptions?,
            plansLayout: PlansLayout,
            campaign: Campaign?,
            hashtags: String,
        ) {
            navController.navigate(
                R.id.ipmValuePropositionFragment,
                bundleOf(ARG_LAYOUT to plansLayout, ARG_CAMPAIGN to campaign, ARG_HASHTAGS to hashtags),
                navOptions,
            )
        }
    }
}
