/*
 * Supplies value propositions on top of the shared template messaging provider. It plugs in the
 * messaging manager's value-proposition lookup, keyed by campaign and messaging key. Its fetch and
 * get calls delegate to the base class.
 */
package com.avast.android.campaigns.internal.valueproposition

import com.avast.android.campaigns.campaigns.CampaignsManager
import com.avast.android.campaigns.internal.templatemessaging.BaseTemplateMessagingProvider
import com.avast.android.campaigns.messaging.MessagingManager
import com.avast.android.campaigns.valueproposition.ValuePropositionProvider

class ValuePropositionProviderImpl(
    messagingManager: MessagingManager,
    campaignsManager: CampaignsManager
) : BaseTemplateMessagingProvider(messagingManager, campaignsManager), ValuePropositionProvider {

    /**
     * Supplies the base class hook with the messaging manager's value-proposition lookup for the
     * given campaign and messaging key.
     */
    override suspend fun getMessagingsForCampaign(
        campaignKey: String,
        messagingKey: String
    ) = messagingManager
        .getValuePropositionsForCampaign(campaignKey, messagingKey)

    /**
     * Passes the "ValueProposition" label to the base fetchMessaging along with both keys.
     */
    override suspend fun fetchValueProposition(
        campaignKey: String,
        messagingKey: String
    ) = fetchMessaging(campaignKey, messagingKey, "ValueProposition")

    override suspend fun getValueProposition(key: String) = getMessaging(key)
}
