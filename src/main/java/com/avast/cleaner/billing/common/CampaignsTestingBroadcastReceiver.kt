/*
 * Fires a campaign notification on demand from a broadcast. It requires the CAMPAIGN_NOTIFICATION
 * action and three string extras, and checks that notifications are enabled. It then passes a
 * MessagingKey to CampaignsImpl and reports the outcome through the broadcast result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.avast.cleaner.billing.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import com.avast.android.campaigns.CampaignKey
import com.avast.android.campaigns.CampaignsImpl
import com.avast.android.campaigns.MessagingKey
import eu.inmite.android.fw.DebugLog

class CampaignsTestingBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != "com.avast.cleaner.CAMPAIGN_NOTIFICATION") return

        // A missing extra throws IllegalStateException via error(), so no result code is set.
        val campaignCategory = intent.getStringExtra("campaign_category")
            ?: error("campaign_category is missing")

        val campaign = intent.getStringExtra("campaign")
            ?: error("campaign is missing")

        val messagingId = intent.getStringExtra("messaging_id")
            ?: error("messaging_id is missing")

        // resultCode and resultData reach the sender only for ordered broadcasts: -1 marks
        // disabled notifications and 0 marks success.
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            DebugLog.d("CampaignsTestingBroadcastReceiver - onReceive() - Notifications are disabled")
            resultCode = -1
            resultData = "Notifications are disabled"
            return
        }

        DebugLog.d("CampaignsTestingBroadcastReceiver - onReceive() - Firing notification: $messagingId, campaign: $campaign, category: $campaignCategory")
        CampaignsImpl.handleMessagingKey(MessagingKey(messagingId, CampaignKey(campaign, campaignCategory)))

        resultCode = 0
        resultData = "Firing notification: $messagingId, campaign: $campaign, category: $campaignCategory"
    }
}
