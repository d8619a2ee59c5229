/*
 * Turns a campaign Action into a notification PendingIntent and reads messaging or overlay ids
 * from the action's extras. createPendingIntent builds the intent through createCampaignIntent,
 * which attaches CampaignScreenParameters carrying the messaging's campaign id, category and
 * notification origin. The intent is wrapped only if some activity resolves it, and an absent
 * Optional is returned otherwise.
 */
@file:JvmName("ActionExtensionsKt")

package com.avast.android.campaigns.messaging.notification.extensions

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.avast.android.campaigns.CampaignScreenParameters
import com.avast.android.campaigns.internal.core.LH
import com.avast.android.campaigns.model.Action
import com.avast.android.campaigns.model.Messaging
import com.avast.android.campaigns.tracking.Analytics
import com.avast.android.campaigns.util.Utils
import com.avast.android.purchaseflow.tracking.data.OriginType
import com.avast.android.utils.android.IntentUtils
import com.avast.utils.google.common.base.Optional
import kotlinx.serialization.json.jsonPrimitive

private fun Action.createCampaignIntent(context: Context, analytics: Analytics, messaging: Messaging, extraMessagingId: String, extraOverlayId: String): Intent {
    val intent = this.toIntent(context)
    val campaignId = messaging.campaignId
    val campaignCategory = messaging.campaignCategory

    // Throws IllegalStateException when either the campaign id or the category is null or empty,
    // so createPendingIntent throws for such messaging instead of returning absent.
    check(!(campaignId.isNullOrEmpty() || campaignCategory.isNullOrEmpty())) {
        "CampaignId and CampaignCategory has to be filled."
    }

    // A value under the messaging id key wins, and the overlay id key is only a fallback. With no
    // extras, or neither key present, overlayId stays null.
    val overlayId = intent.extras?.getString(extraMessagingId)
        ?: intent.extras?.getString(extraOverlayId)

    IntentUtils.putParcelableExtra(
        intent,
        "com.avast.android.campaigns.screen_parameters",
        CampaignScreenParameters(
            messagingId = messaging.messagingId,
            originType  = OriginType.NOTIFICATION,
            analyticsSession = analytics,
            campaignCategory = campaignCategory,
            campaignId = campaignId,
            overlayId = overlayId,
        )
    )

    return intent
}

fun Action.createPendingIntent(context: Context, analytics: Analytics, messaging: Messaging, requestCode: Int, extraMessagingId: String,  extraOverlayId: String): Optional<PendingIntent> {
    val intent = createCampaignIntent(context, analytics, messaging, extraMessagingId, extraOverlayId)
    if (Utils.isIntentResolvable(context, intent)) {
        // FLAG_CANCEL_CURRENT cancels an earlier matching PendingIntent with this request code
        // before creating a new one. FLAG_IMMUTABLE stops the holder from changing the intent.
        return Optional.of(PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE))
    }

    LH.campaignsLog.warn("No application activity found, that filters for intent: $intent")
    return Optional.absent()
}

/**
 * Returns the content of the first extra, in list order, whose key equals either id, so neither
 * key takes precedence here as it does in createCampaignIntent. It returns null when extras are
 * null or nothing matches.
 */
fun Action.findExtraValue(extraMessagingId: String, extraOverlayId: String): String? {
    return this.extras?.firstOrNull { it.key == extraMessagingId || it.key == extraOverlayId }
        ?.value
        ?.jsonPrimitive?.content
}
