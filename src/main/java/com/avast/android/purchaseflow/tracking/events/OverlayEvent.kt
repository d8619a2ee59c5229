/*
 * Describes one step of an overlay messaging (shown, closed, action tapped, page error) with its
 * campaign, theme and web-view version. The suffix comes from the chosen EventType.
 */
package com.avast.android.purchaseflow.tracking.events

import com.avast.android.purchaseflow.tracking.data.CampaignType
import com.avast.android.purchaseflow.tracking.data.MessagingPlacement
import com.avast.android.purchaseflow.tracking.data.ScreenTheme

data class OverlayEvent(
    val sessionId: String,
    val eventType: EventType,
    val messagingId: String,
    val campaignId: String,
    val campaignCategory: String,
    val campaignType: CampaignType,
    private val ipmTest: String?,
    val screenTheme: ScreenTheme? = null,
    val webViewVersion: String? = null,
    val errorMessage: String? = null,
    val messagingPlacement: MessagingPlacement = MessagingPlacement.OVERLAY,
) : BasePurchaseFlowEvent(sessionId) {

    enum class EventType(val eventName: String) {
        SHOWN("overlay_shown"),
        CLOSED("overlay_closed"),
        ACTION_TAPPED("overlay_action_tapped"),
        PAGE_ERROR("overlay_page_error"),
    }

    /**
     * Splits the IPM test info at ':' and passes both parts to [block] when there are exactly two.
     */
    fun useIpmTestPair(block: (key: String, variant: String) -> Unit) {
        ipmTest?.split(":")?.takeIf { it.size == 2 }?.let { block(it[0], it[1]) }
    }

    override val eventSuffix: String
        get() = eventType.eventName
}
