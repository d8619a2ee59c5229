package com.avast.android.campaigns.http.metadata

/**
 * Campaign metadata adds origin, category, identifiers and an encoded list of file names, which
 * CachingState.addMetadata decodes.
 */
interface CampaignMetadata : Metadata {
    val origin: String?

    val category: String?

    val encodedFileNames: String

    val messagingId: String?

    val campaignId: String?
}
