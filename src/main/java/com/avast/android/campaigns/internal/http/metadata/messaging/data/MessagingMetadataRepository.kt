/*
 * Exposes messaging metadata by implementing MessagingMetadataLocalDataSource and passing every
 * call, with its arguments, straight to an injected data source of the same type. It adds no
 * caching, mapping or checks: null arguments, null results, suspension and the returned Flow all
 * come unchanged from the delegate. Any change in behaviour therefore belongs in the data source
 * implementation.
 */
package com.avast.android.campaigns.internal.http.metadata.messaging.data

import com.avast.android.campaigns.MessagingKey
import com.avast.android.campaigns.http.metadata.Metadata
import com.avast.android.campaigns.internal.http.metadata.messaging.domain.MessagingMetadata
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

/**
 * Holds no state besides the delegate, so one shared instance serves all callers.
 */
@Singleton
internal class MessagingMetadataRepository(
    private val localDataSource: MessagingMetadataLocalDataSource
) : MessagingMetadataLocalDataSource {
    override fun getMessagingId(campaignId: String, category: String, messagingId: String): String? {
        return localDataSource.getMessagingId(campaignId, category, messagingId)
    }

    override fun getMetadataForCampaign(campaignId: String?): List<MessagingMetadata> {
        return localDataSource.getMetadataForCampaign(campaignId)
    }

    /**
     * Suspends exactly as long as the delegate's removal does.
     */
    override suspend fun removeMetadata(campaignId: String?, category: String?, messagingId: String?) {
        localDataSource.removeMetadata(campaignId, category, messagingId)
    }

    override fun containsCampaign(campaignId: String?): Boolean {
        return localDataSource.containsCampaign(campaignId)
    }

    override fun saveMetadata(metadata: Metadata?) {
        localDataSource.saveMetadata(metadata)
    }

    override fun updateMetadata(metadata: MessagingMetadata) {
        localDataSource.updateMetadata(metadata)
    }

    override fun hasMessagingMetadata(campaignId: String?, category: String?, messagingId: String?): Boolean {
        return localDataSource.hasMessagingMetadata(campaignId, category, messagingId)
    }

    override suspend fun findMetadataByKey(key: MessagingKey?): MessagingMetadata? {
        return localDataSource.findMetadataByKey(key)
    }

    override fun observeMetadata(campaignId: String?, category: String?, messagingId: String?): Flow<Boolean> {
        return localDataSource.observeMetadata(campaignId, category, messagingId)
    }
}
