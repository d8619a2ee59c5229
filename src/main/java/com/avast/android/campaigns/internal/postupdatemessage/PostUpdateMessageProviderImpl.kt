/*
 * Narrows the shared template-messaging flow to post-update messages: the base class finds the
 * campaign for a category and turns the chosen messaging into a fragment, while this subclass only
 * supplies the candidate list.
 */
package com.avast.android.campaigns.internal.postupdatemessage

import com.avast.android.campaigns.campaigns.CampaignsManager
import com.avast.android.campaigns.internal.templatemessaging.BaseTemplateMessagingProvider
import com.avast.android.campaigns.messaging.MessagingManager
import com.avast.android.campaigns.model.Messaging
import com.avast.android.campaigns.postupdatemessage.PostUpdateMessageProvider

internal class PostUpdateMessageProviderImpl(
    messagingManager: MessagingManager,
    campaignsManager: CampaignsManager,
) : BaseTemplateMessagingProvider(
    messagingManager,
    campaignsManager,
),
    PostUpdateMessageProvider {

    override suspend fun loadMessagings(
        campaignId: String,
        category: String
    ): List<Messaging> {
        // An empty list here makes the base class report that no messaging exists.
        return messagingManager.getPostUpdateMessagesForCampaign(
            campaignId,
            category
        )
    }

    override suspend fun hasPostUpdateMessage(category: String) = hasMessaging(category)

    override suspend fun getPostUpdateMessage(category: String, sessionId: String) =
        provideFragment(category, sessionId, "PostUpdateMessage")
}
