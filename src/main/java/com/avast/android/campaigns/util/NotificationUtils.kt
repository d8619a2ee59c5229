/*
 * Joins the campaign id, category and messaging id with colons into one identifier.
 */
package com.avast.android.campaigns.util

internal object NotificationUtils {
    @JvmStatic fun buildNotificationId(campaignId: String, campaignCategory: String, messagingId: String) =
        "$campaignId:$campaignCategory:$messagingId"
}
