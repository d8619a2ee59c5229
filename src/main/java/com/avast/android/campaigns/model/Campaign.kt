/*
 * Holds one campaign's identity, priority, display constraint and purchase screen settings, built
 * from parsed data by the companion's fromPojo. The constructor rejects an empty id or category,
 * so every instance carries both. Equality and hashing cover all seven fields.
 */
package com.avast.android.campaigns.model

import com.avast.android.campaigns.constraints.Constraint
import com.avast.android.campaigns.constraints.parsers.ConstraintConverter
import com.avast.android.purchaseflow.tracking.util.validOrNull

class Campaign internal constructor(
    val campaignId: String,
    val category: String,
    val priority: Int,
    internal val constraint: Constraint?,
    val purchaseScreenId: String,
    val isNoPurchaseScreen: Boolean,
    val campaignType: String?
) {
    init {
        // require throws IllegalArgumentException with the given message, so fromPojo also fails
        // when the parsed id or category is empty.
        require(campaignId.isNotEmpty()) { "\"campaignId\" is mandatory field" }
        require(category.isNotEmpty()) { "\"category\" is mandatory field" }
    }

    companion object {
        internal fun fromPojo(
            pojo: com.avast.android.campaigns.data.pojo.Campaign,
            constraintConverter: ConstraintConverter,
            isFinished: Boolean
        ): Campaign = with(pojo) {
            Campaign(
                campaignId = id,
                category = category,
                priority = priority,
                constraint = if (isFinished) {
                    genConstraints?.let { constraintConverter.convert(it) }
                } else {
                    constraints?.let { constraintConverter.convert(it) }
                },
                purchaseScreenId = defaultPurchaseScreenId?.validOrNull() ?: "purchase_screen",
                isNoPurchaseScreen = noPurchaseScreen,
                campaignType = campaignType
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Campaign) return false

        return campaignId == other.campaignId
                && category == other.category
                && priority == other.priority
                && constraint == other.constraint
                && purchaseScreenId == other.purchaseScreenId
                && isNoPurchaseScreen == other.isNoPurchaseScreen
                && campaignType == other.campaignType
    }

    /**
     * Uses the same fields as equals, with 0 for a null constraint or campaign type, so equal
     * campaigns hash alike.
     */
    override fun hashCode(): Int {
        var result = campaignId.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + priority.hashCode()
        result = 31 * result + (constraint?.hashCode() ?: 0)
        result = 31 * result + purchaseScreenId.hashCode()
        result = 31 * result + isNoPurchaseScreen.hashCode()
        result = 31 * result + (campaignType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Campaign(" +
                "campaignId=$campaignId, " +
                "category=$category, " +
                "priority=$priority, " +
                "constraint=$constraint, " +
                "purchaseScreenId=$purchaseScreenId, " +
                "isNoPurchaseScreen=$isNoPurchaseScreen, " +
                "campaignType=$campaignType)"
    }
}

/**
 * The key that identifies this campaign: its id and category.
 */
fun Campaign.toCampaignKey() = com.avast.android.campaigns.CampaignKey(campaignId, category)
