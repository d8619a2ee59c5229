/*
 * Lets callers first check whether an exit overlay should be shown for given screen parameters and
 * then request it, getting back a result that holds the key of the screen request.
 */
package com.avast.android.campaigns

interface CampaignExitOverlayProvider {
    fun shouldShowExitOverlay(campaignParameters: CampaignScreenParameters): Boolean

    /**
     * Requests an exit overlay screen.
     *
     * @param campaignParameters The parameters used to request a campaign screen.
     *
     * @param listener Optional receiver of the requested screen, null by default.
     * @return the result holding the key of the screen request, or null when no overlay is available.
     */
    fun requestExitOverlay(
        campaignParameters: CampaignScreenParameters,
        listener: IMessagingFragmentReceiver? = null
    ): ScreenRequestKeyResult?
}
