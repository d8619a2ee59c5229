/*
 * Models the fire_messaging tracking event, which carries messaging and campaign details plus an
 * optional IPM test string that callers can read only through parseIpmTest.
 */
package com.avast.android.purchaseflow.tracking.events

import com.avast.android.purchaseflow.tracking.data.CampaignType
import com.avast.android.purchaseflow.tracking.data.MessagingPlacement

/**
 * Should be sent when we fire a message.
 */
data class MessagingFiredEvent(
    val sessionId: String,

    // Common data
    val messagingId: String,
    val messagingType: MessagingPlacement,

    // Campaigns data
    val campaignId: String,
    val campaignCategory: String,
    val campaignType: CampaignType,

    private val ipmTest: String?,

) : BasePurchaseFlowEvent(sessionId) {

    /**
     * Splits the IPM test info at ':' and passes both parts to [block] when there are exactly two.
     */
    fun parseIpmTest(block: (variant: String, treatment: String) -> Unit) {
        // A null ipmTest skips the block. For example, "v1:t2" yields variant v1 and treatment t2,
        // while "a:b:c" or a string with no ':' gives the wrong number of parts and is ignored.
        ipmTest?.split(":")?.let { list ->
            if (list.size == 2) {
                block(list[0], list[1])
            }
        }
    }

    private val eventName = "fire_messaging"

    override val eventSuffix: String
        get() = eventName

    companion object
}
