/*
 * Told the keys of the active campaigns every time the set of active campaigns is re-evaluated.
 */
package com.avast.android.campaigns

fun interface ActiveCampaignsListener {
    fun onActiveCampaignsChanged(activeCampaigns: List<CampaignKey>)
}
