/*
 * Handles closing a campaign screen. Unless the closed campaign was already an exit overlay, it
 * fetches an exit-overlay campaign, saves it under the "campaign" key and restarts from Init with
 * the same catalog action. When there is no such campaign, it falls through to
 * onExitOverlayDismissed.
 */
package com.pritario.feature.licensing.iap

import com.pritario.feature.licensing.LH
import com.pritario.feature.licensing.getExitOfferCampaign
import com.pritario.feature.licensing.iap.PlansViewModel.Plans.Ipm
import com.pritario.feature.licensing.iap.PlansViewModel.UIState

internal suspend fun PlansViewModel.runOnActionCampaignClose(plans: Ipm) {
    // An exit overlay is never followed by another one, so closing it always dismisses.
    val exitOfferCampaign = if (plans.campaign.exitOverlay) {
        null
    } else {
        campaigns.getExitOfferCampaign()
    }

    LH.logger.logDebug("$this.onActionCampaignClose: exitOfferCampaign=$exitOfferCampaign")
    if (exitOfferCampaign != null) {
        savedStateHandle.apply {
            val key = "campaign"
            this[key] = exitOfferCampaign
        }
        val newState = UIState.Init(
            storeCatalogAction = storeCatalogAction,
        )
        publishState(newState, "onActionCampaignClose")
    } else {
        onActionExit()
    }
}
