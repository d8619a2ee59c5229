/*
 * Defines the contract between a plans screen and whatever backs it: the screen triggers purchase,
 * selection and navigation callbacks through it, and reads the current campaign, catalog action
 * and plan data.
 */
package com.pritario.feature.licensing.iap

import com.avast.android.campaigns.RequestCampaignFragmentListener
import com.avast.android.campaigns.fragment.purchases.domain.PurchaseListener
import com.pritario.feature.licensing.Campaign
import com.pritario.license.provider.model.StoreCatalogAction
import com.pritario.license.provider.model.StoreCatalogItem

interface PlansAction {
    fun startPurchase(planId: String, listener: PurchaseListener)
    fun selectItem(item: StoreCatalogItem)
    fun dismiss()
    fun retry()
    fun onCampaignError(campaignError: RequestCampaignFragmentListener.CampaignError, message: String)
    fun refresh()

    /**
     * campaign and the plan name may be absent; the catalog action and the plans always have a
     * value.
     */
    val campaign: Campaign?
    val catalogAction: StoreCatalogAction
    val plans: List<StoreCatalogItem>
    val planId: String
    val planName: String?
}
