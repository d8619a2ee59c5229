/*
 * Declares the local store for per-messaging metadata, where one entry is addressed by campaign
 * id, category and messaging id. Most calls block, while removeMetadata and findMetadataByKey are
 * suspend and need a coroutine; observeMetadata returns a Flow for following one entry over time.
 * Metadata goes in as the general Metadata type and comes out as MessagingMetadata. Many
 * parameters here are nullable, whereas the MessagingMetadataDao queries take non-null strings, so
 * an implementation built on that DAO must deal with null before querying.
 */
package com.avast.android.campaigns.internal.http.metadata.messaging.data

import com.avast.android.campaigns.MessagingKey
import com.avast.android.campaigns.http.metadata.Metadata
import com.avast.android.campaigns.internal.http.metadata.messaging.domain.MessagingMetadata
import kotlinx.coroutines.flow.Flow

internal interface MessagingMetadataLocalDataSource {
    /**
     * Returns messagingId related to the passed campaign id, category and messaging id.
     *
     * @param campaignId messaging campaignId to be looked for
     * @param category messaging category to be looked for
     * @param messagingId messaging messagingId to be looked for
     *
     * @return messagingId matching the passed parameters or null if not found
     */
    fun getMessagingId(campaignId: String, category: String, messagingId: String): String?

    /**
     * Returns list of metadata for a passed campaign id.
     *
     * @param campaignId campaign id to be looked for
     *
     * @return list of metadata matching the passed campaign id
     */
    fun getMetadataForCampaign(campaignId: String?): List<MessagingMetadata>

    /**
     * Remove a metadata object identified by the passed campaign id, category and messaging id.
     */
    suspend fun removeMetadata(campaignId: String?, category: String?, messagingId: String?)

    /**
     * Returns true if metadata related to a passed campaign id exist.
     *
     * @param campaignId looked-for campaign id
     *
     * @return true if metadata related to a passed campaign id exist
     */
    fun containsCampaign(campaignId: String?): Boolean

    /**
     * Save a metadata row related to a passed messaging.
     */
    fun saveMetadata(metadata: Metadata?)

    /**
     * Unlike saveMetadata, takes a non-null MessagingMetadata rather than the general nullable
     * Metadata type, so an entry read through this interface can be written back.
     */
    fun updateMetadata(metadata: MessagingMetadata)

    /**
     * Returns true when a passed messaging has metadata stored.
     *
     * @param campaignId campaign id of the messaging to be looked for
     * @param category category of the messaging to be looked for
     * @param messagingId id of the messaging to be looked for
     *
     * @return true when a passed messaging has metadata stored
     */
    fun hasMessagingMetadata(campaignId: String?, category: String?, messagingId: String?): Boolean

    /**
     * Returns metadata of a passed messaging if exist.
     *
     * @param key messaging key
     *
     * @return metadata of a passed messaging if exist otherwise null
     */
    suspend fun findMetadataByKey(key: MessagingKey?): MessagingMetadata?

    fun observeMetadata(campaignId: String?, category: String?, messagingId: String?): Flow<Boolean>
}
