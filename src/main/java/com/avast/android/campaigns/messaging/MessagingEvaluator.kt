/*
 * Decides whether a messaging item can be used now. Its campaign must be active in the campaigns
 * manager, and its constraints, if present, must evaluate to true. The public evaluate call
 * delegates to these private checks.
 */
package com.avast.android.campaigns.messaging

import com.avast.android.campaigns.campaigns.CampaignsManager
import com.avast.android.campaigns.constraints.ConstraintEvaluator
import com.avast.android.campaigns.constraints.exceptions.ConstraintEvaluationException
import com.avast.android.campaigns.internal.core.LH
import com.avast.android.campaigns.model.Messaging

/**
 * Evaluates if given campaign and [Messaging] can be used right now.
 */
internal class MessagingEvaluator(
    private val constraintHelper: ConstraintEvaluator,
    private val campaignsManager: CampaignsManager
) {

    /**
     * The && short-circuits, so constraints are evaluated only for an active campaign.
     */
    private suspend fun evaluateCampaign(messaging: Messaging): Boolean =
        campaignsManager.isActiveCampaign(messaging.campaignId, messaging.campaignCategory)
                && meetsConstraints(messaging)

    private suspend fun meetsConstraints(messaging: Messaging): Boolean {
        // Missing constraints count as met, while an evaluation exception is logged and counts as
        // not met.
        return messaging.constraints?.let {
            try {
                val evaluator = constraintHelper
                evaluator.evaluate(it)
            } catch (e: ConstraintEvaluationException) {
                LH.campaignsLog.warn(e, "Evaluation failed.")
                false
            }
        } ?: true
    }

    suspend fun evaluate(messaging: Messaging): Boolean {
        return evaluateCampaign(messaging)
    }

}
