/*
 * Defines a base tracker for campaign messaging screens in which subclasses supply startTracking
 * and stopTracking. The shared code decides from the placement whether to ask an exit overlay
 * provider for an overlay, and forwards any result into a send channel tagged as an EXIT_OVERLAY
 * screen. Parameters describes the screen the tracker belongs to and converts itself into
 * CampaignScreenParameters.
 */
package com.avast.android.campaigns.fragment.base.viewModel

import com.avast.android.campaigns.CampaignExitOverlayProvider
import com.avast.android.campaigns.CampaignScreenParameters
import com.avast.android.campaigns.ScreenType
import com.avast.android.campaigns.TypedScreenRequestKeyResult
import com.avast.android.campaigns.config.RequestedScreenTheme
import com.avast.android.campaigns.tracking.Analytics
import com.avast.android.purchaseflow.tracking.data.OriginType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.withContext

/**
 * Base tracker that requests an exit overlay for purchase screens and sends the result to [sendChannel].
 */
@Suppress("TooGenericExceptionCaught")
public abstract class CampaignMessagingTracker protected constructor(
    private val sendChannel: SendChannel<TypedScreenRequestKeyResult>,
    private val exitOverlayProvider: CampaignExitOverlayProvider,
    private val parameters: Parameters
) {
    public abstract fun startTracking()
    public abstract fun stopTracking()

    public open suspend fun requestExitOverlayIfNeeded() {
        // Only the placements purchase_screen and post_purchase_upsell request an overlay; any
        // other placement returns without calling the provider.
        if (parameters.placement in listOf("purchase_screen", "post_purchase_upsell")) {
            requestExitOverlay(createScreenParameters())
        }
    }

    public open fun createScreenParameters(): CampaignScreenParameters {
        // with(Parameters) brings the companion's extension into scope; originType is then
        // replaced by OTHER whatever value parameters holds.
        return with(Parameters) { parameters.toScreenParameters() }.copy(originType = OriginType.OTHER)
    }

    public open suspend fun requestExitOverlay(parameters: CampaignScreenParameters) {
        // Both provider calls and the send run on the main dispatcher, and send suspends until the
        // channel accepts the result, so the caller waits until then.
        withContext(Dispatchers.Main) {
            // An overlay is requested only when the provider agrees; a null request result sends
            // nothing.
            if (!exitOverlayProvider.shouldShowExitOverlay(parameters)) return@withContext
            val exitOverlayRequestResult = exitOverlayProvider.requestExitOverlay(parameters)
            if (exitOverlayRequestResult != null) {
                sendChannel.send(
                    TypedScreenRequestKeyResult(
                        type = ScreenType.EXIT_OVERLAY,
                        screenRequestKeyResult = exitOverlayRequestResult
                    )
                )
            }
        }
    }

    public interface Parameters {
        public val origin: String?
        public val requestedTheme: RequestedScreenTheme?
        public val campaignId: String
        public val analyticsSession: Analytics?
        public val campaignCategory: String
        public val originType: OriginType
        public val placement: String

        public companion object {
            /**
             * placement is not passed, so the created parameters keep the default placement of
             * CampaignScreenParameters.
             */
            public fun Parameters.toScreenParameters(): CampaignScreenParameters {
                return CampaignScreenParameters(
                    campaignId = campaignId,
                    campaignCategory = campaignCategory,
                    origin = origin,
                    originType = originType,
                    analyticsSession = analyticsSession,
                    appThemeOverride = requestedTheme
                )
            }
        }
    }
}
