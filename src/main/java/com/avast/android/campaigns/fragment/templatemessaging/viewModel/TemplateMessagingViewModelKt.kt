/*
 * Helpers that turn campaign screen parameters and a messaging slide into the keys, screen type
 * and analytics record used by the template messaging view model.
 */
package com.avast.android.campaigns.fragment.templatemessaging.viewModel

import com.avast.android.campaigns.CampaignKey
import com.avast.android.campaigns.CampaignScreenParameters
import com.avast.android.campaigns.MessagingKey
import com.avast.android.campaigns.fragment.templatemessaging.tracking.AnalyticsInfo
import com.avast.android.campaigns.internal.templatemessaging.model.TemplateMessagingSlide
import com.avast.android.campaigns.tracking.Analytics

/**
 * Throws IllegalArgumentException when messagingId or campaignId is null.
 */
internal fun CampaignScreenParameters.toMessagingKey() = MessagingKey(
    requireNotNull(messagingId),
    CampaignKey(requireNotNull(campaignId), campaignCategory)
)

internal fun String?.toScreenType(): TemplateMessagingViewModel.ScreenType {
    // A null or unrecognised placement yields UNKNOWN.
    return when (this) {
        "value_proposition" ->
            TemplateMessagingViewModel.ScreenType.VALUE_PROPOSITION
        "post_update_message" ->
            TemplateMessagingViewModel.ScreenType.POST_UPDATE_MESSAGE
        else -> TemplateMessagingViewModel.ScreenType.UNKNOWN
    }
}

internal fun TemplateMessagingSlide.toAnalytics(
    screenParameters: CampaignScreenParameters
): AnalyticsInfo {
    // When the parameters carry no session, a new Analytics instance supplies the session id.
    val analyticsSession: Analytics = screenParameters.analyticsSession ?: Analytics()

    return AnalyticsInfo(
        analyticsSession.sessionId,
        requireNotNull(screenParameters.campaignId),
        screenParameters.campaignCategory,
        requireNotNull(screenParameters.messagingId),
        "${analytics?.testId}:${analytics?.testVariant}",
        template.name,
        screenParameters.placement.toScreenType()
    )
}
