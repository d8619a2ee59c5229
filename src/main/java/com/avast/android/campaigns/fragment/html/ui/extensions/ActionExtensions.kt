/*
 * Builds the launch intent for a campaign action and attaches the screen parameters that identify
 * the messaging and where it was opened from.
 */
package com.avast.android.campaigns.fragment.html.ui.extensions

import android.content.Context
import android.content.Intent
import com.avast.android.campaigns.CampaignScreenParameters
import com.avast.android.campaigns.MessagingKey
import com.avast.android.campaigns.fragment.html.ui.mapper.mapPlacementToOriginType
import com.avast.android.campaigns.model.Action
import com.avast.android.utils.android.IntentUtils

internal fun Action.createActionIntent(
    context: Context,
    messagingKey: MessagingKey,
    campaignScreenParameters: CampaignScreenParameters
): Intent {
    val intent = toIntent(context)
    // Placement "overlay" maps to the OVERLAY origin. A blank category becomes "default" and a
    // blank campaign id becomes null, so neither is stored blank.
    IntentUtils.putParcelableExtra(
        intent,
        "com.avast.android.campaigns.screen_parameters",
        CampaignScreenParameters(
            messagingId = messagingKey.messagingId,
            originType = campaignScreenParameters.placement.mapPlacementToOriginType(),
            analyticsSession = campaignScreenParameters.analyticsSession,
            campaignCategory = messagingKey.campaignKey.category.takeIf { !it.isBlank() } ?: "default",
            campaignId = messagingKey.campaignKey.campaignId.takeIf { !it.isBlank() }
        )
    )
    return intent
}
