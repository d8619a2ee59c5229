/*
 * Top-level definitions document that maps capitalised serialized keys onto version, campaigns and
 * messaging lists.
 */
package com.avast.android.campaigns.data.pojo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CampaignDefinitions(
    @SerialName("Version") val version: String,
    @SerialName("Campaigns") val campaigns: List<Campaign>,
    @SerialName("Messaging") val messaging: List<Messaging>
) {
    /**
     * An empty Version makes construction, and so decoding, throw IllegalArgumentException.
     */
    init {
        require(version.isNotEmpty())
    }
}
