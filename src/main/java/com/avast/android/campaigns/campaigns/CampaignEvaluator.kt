/*
 * Selects, for each category, the highest-priority campaign whose constraint holds, running the
 * work on the IO dispatcher. getActiveCampaigns groups campaigns by category and sorts each group
 * with comparePriority. It then asks isActive about each campaign in turn until one passes, and
 * isActive delegates to the ConstraintEvaluator.
 */
package com.avast.android.campaigns.campaigns

import com.avast.android.campaigns.constraints.ConstraintEvaluator
import com.avast.android.campaigns.internal.core.LH
import com.avast.android.campaigns.model.Campaign
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CampaignEvaluator(
    private val constraintEvaluator: ConstraintEvaluator
) {

    /**
     * A campaign with no constraint counts as active. Any throwable from evaluation is logged and
     * treated as inactive, so one failing constraint only drops that campaign.
     */
    private suspend fun isActive(campaign: Campaign): Boolean = try {
        campaign.constraint?.let {
            constraintEvaluator.evaluate(it)
        } ?: true

    } catch (throwable: Throwable) {
        LH.campaignsLog.error(throwable, "Evaluation failed.")
        false
    }

    /**
     * The result holds at most one campaign per category, and categories with no active campaign
     * add nothing. Empty input yields an empty set. Within a group, evaluation stops at the first
     * active campaign, so lower-priority ones are never evaluated.
     */
    suspend fun getActiveCampaigns(campaigns: Set<Campaign>): HashSet<Campaign> =
        withContext(Dispatchers.IO) {
            // Group campaigns by category -> user can see only one campaign of category at the time
            val categories = campaigns.groupBy { it.category }

            // Set for active campaigns
            val activeCampaigns = hashSetOf<Campaign>()

            // Iterate through categories & convert them to the list of evaluated campaigns
            for (campaignsFromCategory in categories.values) {

                // Sort campaigns by priority
                campaignsFromCategory.sortedWith(::comparePriority).apply {

                    // Find the first active campaign and gather in the set
                    firstOrNull { isActive(it) }
                        ?.let { activeCampaigns.add(it) }
                }
            }

            // Return set of active campaigns
            activeCampaigns
        }

    companion object {
        /**
         * Sorts by descending priority: for priorities 5 and 2 this returns 2 - 5 = -3, so the
         * priority-5 campaign comes first.
         */
        private fun comparePriority(campaign: Campaign, campaign2: Campaign) = campaign2.priority - campaign.priority
    }
}
