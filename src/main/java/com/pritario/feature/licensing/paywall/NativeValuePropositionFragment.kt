/*
 * Shows the static settings' value proposition (its benefits) in the story viewer before the
 * plans. Closing it opens the plans with the plans layout, campaign and hashtags this screen was
 * opened with; the proposition counts as shown from then on.
 */
package com.pritario.feature.licensing.paywall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.pritario.feature.licensing.Campaign
import com.pritario.feature.licensing.PlansLayout
import com.pritario.feature.licensing.Provider
import com.pritario.feature.licensing.R
import com.pritario.feature.licensing.ValueProposition
import com.pritario.feature.licensing.databinding.LicenseFragmentNativeValuePropositionBinding

internal class NativeValuePropositionFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LicenseFragmentNativeValuePropositionBinding.inflate(inflater, container, false).also { binding ->
            binding.storyViewer.setCancelAction(getString(R.string.choose_plan)) {
                Provider.preferencesFor(requireContext()).markValuePropositionShown()
                showPlansAfterValueProposition()
            }
        }.root

    override fun onResume() {
        super.onResume()
        Provider.analytics.trackValuePropositionDisplayed()
    }

    companion object {
        private const val ARG_PROPOSITION = "value_proposition"

        fun show(
            navController: NavController,
            navOptions: NavOptions?,
            plansLayout: PlansLayout,
            campaign: Campaign?,
            hashtags: String,
            proposition: ValueProposition,
        ) {
            navController.navigate(
                R.id.nativeValuePropositionFragment,
                valuePropositionArgs(plansLayout, campaign, hashtags).apply { putParcelable(ARG_PROPOSITION, proposition) },
                navOptions,
            )
        }
    }
}
