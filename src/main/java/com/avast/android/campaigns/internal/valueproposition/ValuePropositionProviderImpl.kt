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

internal class ValuePropositionProviderImpl(
    messagingManager: MessagingManager,
    campaignsManager: CampaignsManager
) : BaseTemplateMessagingProvider(messagingManager, campaignsManager), ValuePropositionProvider {

    override suspend fun loadMessagings(campaignId: String, category: String) =
        messagingManager.getValuePropositionsForCampaign(campaignId, category)

    override suspend fun hasValueProposition(category: String) = hasMessaging(category)

    override suspend fun getValueProposition(category: String, sessionId: String) =
        provideFragment(category, sessionId, "ValueProposition")
}
