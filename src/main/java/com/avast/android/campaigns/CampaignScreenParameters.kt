/*
 * Carries the inputs of a campaign screen request, such as origin, analytics, campaign and
 * messaging IDs, theme override and placement. Only campaignCategory is required, and the other
 * fields default to null or OriginType.UNDEFINED. Being Parcelable, it can be passed between
 * Android components.
 */
package com.avast.android.campaigns

import android.os.Parcelable
import com.avast.android.campaigns.config.RequestedScreenTheme
import com.avast.android.campaigns.tracking.Analytics
import com.avast.android.purchaseflow.tracking.data.OriginType
import kotlinx.parcelize.Parcelize

/**
 * Because campaignCategory has no default and comes after defaulted parameters, callers pass it by
 * name unless they give every earlier argument by position.
 */
@Parcelize
data class CampaignScreenParameters(
    /**
     * A client-specific origin of the screen request.
     */
    val origin: String? = null,

    /**
     * Type of the assigned origin, [OriginType.UNDEFINED] by default.
     */
    val originType: OriginType = OriginType.UNDEFINED,

    /**
     * Analytics information
     */
    val analyticsSession: Analytics? = null,

    /**
     * The category of the campaign to be used
     */
    val campaignCategory: String,

    /**
     * Optional ID of the campaign.
     */
    val campaignId: String? = null,

    /**
     * Optional ID of the messaging campaign.
     */
    val messagingId: String? = null,

    /**
     * Optional theme override for the screen.
     */
    val appThemeOverride: RequestedScreenTheme? = null,

    /**
     * String identifier of the placement of the screen
     */
    val placement: String? = null,

    /**
     * Optional ID of the overlay the screen was opened from (a notification tap).
     */
    val overlayId: String? = null,
) : Parcelable
