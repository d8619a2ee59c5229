/*
 * Callback contract for a campaign fragment request: it delivers the ready fragment with a
 * messaging key that may be null, or one error kind with the campaign id.
 */
package com.avast.android.campaigns

import androidx.fragment.app.Fragment

interface RequestCampaignFragmentListener {

    enum class CampaignError {
        ERROR_CAMPAIGN_NOT_FOUND,
        ERROR_CAMPAIGN_SCREEN_NOT_READY,
        ERROR_CAMPAIGN_LOAD_FAILED,
        ERROR_CAMPAIGN_FRAGMENT_NOT_FOUND,
        ERROR_CAMPAIGN_NOT_FOUND_IN_CACHE,
        ERROR_CAMPAIGN_SCREEN_RESULT_NOT_FOUND
    }

    fun onCampaignFragmentReady(fragment: Fragment, messagingKey: MessagingKey?)

    fun onCampaignError(error: CampaignError, campaignId: String)
}
