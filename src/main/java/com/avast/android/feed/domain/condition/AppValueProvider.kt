/*
 * Holds values supplied from outside and answers condition comparisons against them: a set of app
 * values, a single version string and active campaigns. Each setter replaces its stored value
 * outright. Each compare method returns false while its value is null, and otherwise delegates to
 * the operator helpers.
 */
package com.avast.android.feed.domain.condition

import com.avast.android.feed.domain.condition.operator.evaluate
import com.avast.android.feed.domain.condition.operator.evaluateSingle
import com.avast.android.feed.domain.model.conditions.OperatorType
import com.avast.android.feed.domain.usecase.getfeed.AppValueInfo
import com.avast.android.feed.params.conditions.ActiveCampaignValue

class AppValueProvider : AppValueInfo {

    private var appValues: Set<String>? = null
    private var singleValue: String? = null
    private var campaigns: Set<ActiveCampaignValue>? = null

    override fun compareAppValue(operatorType: OperatorType, backendValue: String): Boolean {
        // The set is turned into a list so the multi-value evaluate overload can match the backend
        // value against every entry.
        return appValues?.let {
            evaluate(operatorType, backendValue, it.toList())
        } ?: false
    }

    override fun setAppValues(values: Set<String>?) {
        appValues = values
    }

    override fun setAppValueKey(versionName: String?) {
        singleValue = versionName
    }

    override fun compareAppVersion(operatorType: OperatorType, backendValue: String): Boolean {
        return singleValue?.let {
            evaluateSingle(operatorType, backendValue, it)
        } ?: false
    }

    override fun compareAppLabel(operatorType: OperatorType, backendValue: String): Boolean {
        // Each campaign becomes "id:category", so id 7 in category promo gives "7:promo". The
        // backend value is then evaluated against that list.
        return campaigns?.let { campaigns ->
            evaluate(operatorType, backendValue,
                    campaigns.toList().map { "${it.campaignId}:${it.campaignCategory}" })
        } ?: false
    }

    /**
     * These campaigns are the ones compareAppLabel reads.
     */
    override fun setExcludedAppValues(campaigns: Set<ActiveCampaignValue>?) {
        this.campaigns = campaigns
    }
}
