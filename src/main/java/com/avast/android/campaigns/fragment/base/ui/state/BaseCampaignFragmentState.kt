/*
 * Holds the parcelable state of a campaign screen fragment, with a default for every field so a
 * state can be built from partial arguments. From these fields it derives a messaging key and
 * builds CampaignScreenParameters for the rest of the campaigns API.
 */
package com.avast.android.campaigns.fragment.base.ui.state

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import com.avast.android.campaigns.CampaignKey
import com.avast.android.campaigns.CampaignScreenParameters
import com.avast.android.campaigns.MessagingKey
import com.avast.android.campaigns.config.RequestedScreenTheme
import com.avast.android.campaigns.model.options.MessagingOptions
import com.avast.android.campaigns.tracking.Analytics
import com.avast.android.purchaseflow.tracking.data.OriginType
import com.avast.android.utils.android.IntentUtils
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class BaseCampaignFragmentState(
    val origin: String? = null,
    val originType: OriginType = defaultOriginType,
    val analyticsSession: Analytics = createDefaultAnalytics(),
    val campaignCategory: String = "default",
    val campaignId: String = "nocampaign",
    val messagingId: String = "purchase_screen",
    val appThemeOverride: RequestedScreenTheme? = null,
    val placement: String = "unknown",
    val messagingOptions: MessagingOptions? = null
) : Parcelable {

    /**
     * Not written to the parcel, so it is rebuilt in the constructor from messagingId, campaignId
     * and campaignCategory and stays consistent after restoring. With all defaults, it pairs
     * purchase_screen with campaign nocampaign in category default.
     */
    @IgnoredOnParcel
    public val messagingKey: MessagingKey = MessagingKey(
        messagingId,
        CampaignKey(
            campaignId = campaignId,
            category = campaignCategory
        )
    )

    /**
     * messagingOptions is dropped here, and every other field maps one to one.
     */
    public fun toScreenParameters(): CampaignScreenParameters {
        return CampaignScreenParameters(
            origin = origin,
            originType = originType,
            analyticsSession = analyticsSession,
            campaignCategory = campaignCategory,
            campaignId = campaignId,
            messagingId = messagingId,
            appThemeOverride = appThemeOverride,
            placement = placement
        )
    }

    /**
     * createDefaultAnalytics runs each time a state is built without an analyticsSession, so each
     * such state gets its own Analytics instance.
     */
    private companion object {
        private val defaultOriginType = OriginType.UNDEFINED

        @SuppressLint("VisibleForTests")
        fun createDefaultAnalytics() : Analytics = Analytics()
    }
}

/**
 * Builds the state from a campaign fragment's arguments: the screen parameters stored under
 * "com.avast.android.campaigns.screen_parameters" and the options under "messaging_options".
 * Missing values keep the state's defaults.
 */
internal fun bundleToState(bundle: Bundle): BaseCampaignFragmentState {
    val parameters = IntentUtils.getParcelableFromBundle(
        bundle, "com.avast.android.campaigns.screen_parameters", CampaignScreenParameters::class.java
    )
    val options = IntentUtils.getParcelableFromBundle(bundle, "messaging_options", MessagingOptions::class.java)
    val defaults = BaseCampaignFragmentState()
    return BaseCampaignFragmentState(
        origin = parameters?.origin,
        originType = parameters?.originType ?: defaults.originType,
        analyticsSession = parameters?.analyticsSession ?: defaults.analyticsSession,
        campaignCategory = parameters?.campaignCategory ?: defaults.campaignCategory,
        campaignId = parameters?.campaignId ?: defaults.campaignId,
        messagingId = parameters?.messagingId ?: defaults.messagingId,
        appThemeOverride = parameters?.appThemeOverride,
        placement = parameters?.placement ?: defaults.placement,
        messagingOptions = options,
    )
}
