/*
 * What the two value-proposition screens share: the plans layout, campaign and hashtags they are
 * opened with, and leaving for the plans with them.
 */
package com.pritario.feature.licensing.paywall

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.pritario.feature.licensing.Campaign
import com.pritario.feature.licensing.PlansLayout
import com.pritario.feature.licensing.navigateToPlans
import com.pritario.license.provider.model.StoreCatalogAction

private const val ARG_LAYOUT = "plans_layout"
private const val ARG_CAMPAIGN = "campaign"
private const val ARG_HASHTAGS = "hashtags"

internal fun valuePropositionArgs(plansLayout: PlansLayout, campaign: Campaign?, hashtags: String): Bundle =
    bundleOf(ARG_LAYOUT to plansLayout, ARG_CAMPAIGN to campaign, ARG_HASHTAGS to hashtags)

internal val Fragment.valuePropositionCampaign: Campaign? get() = requireArguments().getParcelable(ARG_CAMPAIGN)

/** Replaces the value-proposition screen with the plans, opened with its arguments. */
internal fun Fragment.showPlansAfterValueProposition() {
    val arguments = requireArguments()
    findNavController().popBackStack()
    navigateToPlans(
        plansSpec = arguments.getParcelable<PlansLayout>(ARG_LAYOUT)!!.plansSpec,
        storeCatalogAction = StoreCatalogAction.Purchase,
        campaign = arguments.getParcelable(ARG_CAMPAIGN),
        hashtags = arguments.getString(ARG_HASHTAGS).orEmpty(),
    )
}
