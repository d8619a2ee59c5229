/*
 * Maps a possibly null campaign's type string to CampaignType, falling back to UNKNOWN. It can
 * also map to the tracking campaign type, where any unresolved value becomes UNDEFINED.
 */
@file:JvmName("CampaignMapperKt")

package com.avast.android.campaigns.messaging.notification.mapper

import com.avast.android.campaigns.model.Campaign
import com.avast.android.notifications.api.TrackingInfo
import com.avast.android.purchaseflow.tracking.data.CampaignType

fun Campaign?.toCampaignType() =
    this?.campaignType?.let {
        CampaignType.fromString(it)
    } ?: CampaignType.UNKNOWN

fun Campaign?.toTrackingCampaignType(): TrackingInfo.CampaignType =
    (this?.campaignType?.let {
        CampaignType.fromString(it)
    }).toTrackingCampaignType()
