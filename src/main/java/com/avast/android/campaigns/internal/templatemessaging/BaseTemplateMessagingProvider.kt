/*
 * Turns a campaign category into a template messaging screen. Both entry points first look up the
 * campaign for the category through the campaigns manager, then ask the subclass's loadMessagings
 * for candidates. hasMessaging only checks that some exist, while provideFragment picks one,
 * attaches session analytics and builds the fragment. A missing campaign or an empty candidate
 * list ends in false or null rather than an exception from here.
 */
package com.avast.android.campaigns.internal.templatemessaging

import androidx.fragment.app.Fragment
import com.avast.android.campaigns.CampaignScreenParameters
import com.avast.android.campaigns.campaigns.CampaignsManager
import com.avast.android.campaigns.fragment.templatemessaging.ui.TemplateMessagingFragment
import com.avast.android.campaigns.internal.core.LH
import com.avast.android.campaigns.messaging.MessagingManager
import com.avast.android.campaigns.model.Messaging
import com.avast.android.campaigns.tracking.Analytics

internal abstract class BaseTemplateMessagingProvider(
    protected val messagingManager: MessagingManager,
    private val campaignsManager: CampaignsManager,
) {

    protected abstract suspend fun loadMessagings(
        campaignId: String,
        category: String
    ): List<Messaging>


    protected suspend fun hasMessaging(
        category: String
    ): Boolean {
        // Unlike provideFragment, a missing campaign yields false silently, with no log.
        val campaign = campaignsManager.findCampaignByCategory(category)
            ?: return false

        return loadMessagings(
            campaignId = campaign.campaignId,
            category = campaign.category
        ).isNotEmpty()
    }

    protected suspend fun provideFragment(
        category: String,
        sessionId: String,
        source: String
    ): Fragment? {
        val campaign = campaignsManager.findCampaignByCategory(category)
        if (campaign == null) {
            LH.campaignsLog.warn("$source: No active campaign for category: $category")
            return null
        }

        // maxByOrNull returns null on an empty list and, on ties, the first element with the
        // highest priorityLevel; for priorities 1, 3, 3 the first messaging with 3 wins.
        val highestPriorityMessaging = loadMessagings(
            campaignId = campaign.campaignId,
            category = category
        ).maxByOrNull { it.getPriorityLevel() }

        if (highestPriorityMessaging == null) {
            LH.campaignsLog.warn("$source: No messaging found for campaign: $category")
            return null
        }

        val analytics = Analytics.create(sessionId)
        val fullScreenParameters = highestPriorityMessaging.withScreenParameters(
            CampaignScreenParameters(
                analyticsSession = analytics,
                campaignCategory = category
            )
        )

        return TemplateMessagingFragment.newInstance(fullScreenParameters)
    }
}
