/*
 * Identifies one messaging among all campaigns by pairing its id with a campaign key, and can be
 * stored as JSON or passed in Android bundles. Companion factories build keys from a
 * failed-resource record, a messaging model, or a JSON set.
 */
package com.avast.android.campaigns

import android.os.Parcelable
import com.avast.android.campaigns.db.FailedIpmResourceEntity
import com.avast.android.campaigns.model.Messaging
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.StringFormat
import kotlinx.serialization.decodeFromString

/**
 * This class identifies specific messaging within all campaigns. It consists of two parts:
 *
 * - Messaging Id
 * - Campaign key
 */

@Serializable
@Parcelize
data class MessagingKey(val messagingId: String, val campaignKey: CampaignKey) : Parcelable {

    companion object {

        /**
         * Rebuilds the campaign key from the record's campaign id and category fields.
         */
        fun fromFailedResource(failedResource: FailedIpmResourceEntity): MessagingKey = MessagingKey(
            messagingId = failedResource.messagingId,
            campaignKey = CampaignKey(
                campaignId = failedResource.campaign,
                category = failedResource.category
            )
        )

        fun fromPojo(pojo: Messaging): MessagingKey = MessagingKey(
            messagingId = pojo.messagingId,
            campaignKey = CampaignKey(campaignId = pojo.campaignId, category = pojo.campaignCategory)
        )

        /**
         * Parses JSON string to a set of MessagingKey, or null when parsing fails
         */
        fun fromJsonSet(json: String, jsonSerialization: StringFormat): Set<MessagingKey>? = runCatching {
            // Any decoding failure returns null instead of throwing. Duplicate entries merge into
            // one key, because data-class equality compares both fields.
            jsonSerialization.decodeFromString<Set<MessagingKey>>(json)
        }.getOrNull()
    }
}
