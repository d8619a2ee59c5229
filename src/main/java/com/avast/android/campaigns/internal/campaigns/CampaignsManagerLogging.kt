/*
 * Writes a header, then one line per campaign with its id and category, to both LH.campaignsLog
 * and LH.ipmDevLog.
 */
package com.avast.android.campaigns.internal.campaigns

import com.avast.android.campaigns.campaigns.CampaignsManager
import com.avast.android.campaigns.internal.core.LH
import com.avast.android.campaigns.model.Campaign

internal fun CampaignsManager.logAvailableCampaigns(campaigns: Iterable<Campaign>) {
    LH.campaignsLog.debug("Available campaigns:")
    LH.ipmDevLog.debug("Available campaigns:")
    campaigns.forEach {
        // Built once per campaign so both logs get identical text; an empty iterable logs only the
        // header.
        val loggedMessage = "   Campaign: ${it.campaignId}, category: ${it.category}"
        LH.campaignsLog.debug(loggedMessage)
        LH.ipmDevLog.debug(loggedMessage)
    }
}
