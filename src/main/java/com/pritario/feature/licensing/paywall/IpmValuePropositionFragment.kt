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
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.pritario.feature.licensing.Campaign
import com.pritario.feature.licensing.PlansLayout
import com.pritario.feature.licensing.Provider
import com.pritario.feature.licensing.R
import com.pritario.feature.licensing.databinding.LicenseFragmentIpmValuePropositionBinding
import kotlinx.coroutines.launch

internal class IpmValuePropositionFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LicenseFragmentIpmValuePropositionBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = showPlansAfterValueProposition()
        })
        if (savedInstanceState != null) return
        viewLifecycleOwner.lifecycleScope.launch {
            val category = valuePropositionCampaign?.category
            val proposition = category?.let {
                Provider.campaigns.getValueProposition(it, Provider.analyticsSession.toString())
            }
            if (proposition == null) {
                showPlansAfterValueProposition()
            } else {
                Provider.analytics.trackValuePropositionDisplayed()
                childFragmentManager.beginTransaction().replace(R.id.fragment_container, proposition).commit()
            }
        }
    }

    companion object {
        fun show(
            navController: NavController,
            navOptions: NavOptions?,
            plansLayout: PlansLayout,
            campaign: Campaign?,
            hashtags: String,
        ) {
            navController.navigate(
                R.id.ipmValuePropositionFragment,
                valuePropositionArgs(plansLayout, campaign, hashtags),
                navOptions,
            )
        }
    }
}
