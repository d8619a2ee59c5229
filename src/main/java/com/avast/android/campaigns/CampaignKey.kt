/*
 * Identifies a campaign by ID and category, can go in a Parcel or through kotlinx serialization,
 * sorts without regard to case, and can decode a set of keys from JSON.
 */
package com.avast.android.campaigns

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.StringFormat
import kotlinx.serialization.decodeFromString

@Serializable
@Parcelize
data class CampaignKey(
    val campaignId: String,
    val category: String,
) : Parcelable, Comparable<CampaignKey> {

    /**
     * Orders by campaignId ignoring case, then by category ignoring case, so comparing ("a","X")
     * with ("A","x") gives 0 even though equals compares exact strings.
     */
    override fun compareTo(other: CampaignKey): Int {
        val idComparison = campaignId.compareTo(other.campaignId, ignoreCase = true)
        if (idComparison != 0) return idComparison
        return category.compareTo(other.category, ignoreCase = true)
    }

    companion object {
        // Decodes a set of keys from JSON, or returns null when decoding fails.
        fun decodeSetOrNull(json: String, jsonSerialization: StringFormat): Set<CampaignKey>? {
            return runCatching {
                jsonSerialization.decodeFromString<Set<CampaignKey>>(json)
            }.getOrNull()
        }
    }
}
