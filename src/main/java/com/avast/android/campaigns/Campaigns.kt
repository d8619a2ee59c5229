/*
 * Declares the main campaigns API, which also inherits the exit-overlay, value-proposition and
 * post-update-message provider contracts. Implementations report and perform initialization with
 * optional offer and purchase-history providers, map a category name that may be null to a
 * concrete one, and expose category status, campaigns and events as flows. Screens are requested
 * with parameters, license information and a listener for the resulting campaign fragment.
 */
package com.avast.android.campaigns

import com.avast.android.campaigns.offers.data.SubscriptionOffersProvider
import com.avast.android.campaigns.postupdatemessage.PostUpdateMessageProvider
import com.avast.android.campaigns.purchases.data.PurchaseHistoryProvider
import com.avast.android.campaigns.valueproposition.ValuePropositionProvider
import com.avast.android.purchaseflow.tracking.data.LicenseInformation
import kotlinx.coroutines.flow.Flow

interface Campaigns : CampaignExitOverlayProvider, ValuePropositionProvider, PostUpdateMessageProvider {

    /**
     * A sealed class representing the status of a campaign category.
     *
     * - [Active]: The campaign category is active; [Active.isPurchaseScreenReady] tells whether the
     *   purchase screen is ready.
     * - [InActive]: The campaign category is inactive.
     */
    sealed class CampaignCategoryStatus {
        data class Active(val isPurchaseScreenReady: Boolean) : CampaignCategoryStatus()
        data object InActive : CampaignCategoryStatus()
    }

    fun isInitialized(): Boolean
    fun initialize(subscriptionOffersProvider: SubscriptionOffersProvider?, purchaseHistoryProvider: PurchaseHistoryProvider?)
    /**
     * Takes a nullable category and always returns a non-null category string.
     */
    fun resolveCategory(category: String?): String
    fun observeCategoryStatus(category: String?): Flow<CampaignCategoryStatus>
    /**
     * The star projection leaves the element type open, so collectors of this flow and of
     * observeEvents receive values typed as Any?.
     */
    fun observeCampaigns(): Flow<*>

    fun observeEvents(): Flow<*>

    /**
     * Requests a campaign screen.
     *
     * @param listener Listener of the requested campaign fragment
     */
    fun showRequestCampaign(
        parameters: CampaignScreenParameters,
        licenseInformation: LicenseInformation?,
        listener: RequestCampaignFragmentListener
    )

    /**
     * Shows a campaign screen.
     *
     * @param listener Listener of the requested campaign fragment
     */
    fun showCampaignScreen(
        parameters: CampaignScreenParameters,
        licenseInformation: LicenseInformation?,
        listener: RequestCampaignFragmentListener
    )
}
