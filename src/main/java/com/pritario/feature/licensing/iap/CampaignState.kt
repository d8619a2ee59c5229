/*
 * Holds the outcome of requesting a campaign fragment: either an error kind with a message, or the
 * fragment to show.
 */
package com.pritario.feature.licensing.iap

import androidx.fragment.app.Fragment
import com.avast.android.campaigns.RequestCampaignFragmentListener

sealed class CampaignState {
    data class Error(val campaignError: RequestCampaignFragmentListener.CampaignError, val message: String) : CampaignState()
    data class Success(val fragment: Fragment) : CampaignState()
}
