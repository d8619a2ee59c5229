/*
 * Immutable set of identifiers and the screen type that the tracker attaches to every
 * template-messaging event it sends.
 */
package com.avast.android.campaigns.fragment.templatemessaging.tracking

import com.avast.android.campaigns.fragment.templatemessaging.viewModel.TemplateMessagingViewModel

data class AnalyticsInfo(
    val sessionId: String,
    val campaignId: String,
    val campaignCategory: String,
    val messagingId: String,
    val ipmTest: String,
    val template: String,
    val screenType: TemplateMessagingViewModel.ScreenType,
)
