/*
 * Converts a purchase-flow CampaignType to the notifications tracking type. Only RECURRING and
 * SEASONAL carry over, while null and every other value map to UNDEFINED.
 */
@file:JvmName("CampaignTypeMapperKt")

package com.avast.android.campaigns.messaging.notification.mapper

import com.avast.android.notifications.api.TrackingInfo
import com.avast.android.purchaseflow.tracking.data.CampaignType

fun CampaignType?.toTrackingCampaignType() =
    when (this) {
        CampaignType.RECURRING -> TrackingInfo.CampaignType.RECURRING
        CampaignType.SEASONAL -> TrackingInfo.CampaignType.SEASONAL
        else -> TrackingInfo.CampaignType.UNDEFINED
    }
