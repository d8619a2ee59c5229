/*
 * Stores and reads messaging metadata rows through a DAO taken from the campaigns database. Domain
 * MessagingMetadata objects are copied into MessagingMetadataEntity through its builder before
 * they are inserted. Most methods are blocking wrappers that run suspend DAO calls
 * inside runBlocking, so the calling thread waits until the query finishes. Existence checks reuse
 * the observeMetadata query, either as a Flow or by taking its first value. The DAO takes its
 * arguments as messagingId, campaign, category, while the public methods take campaign, category,
 * messagingId, so the calls reorder them.
 */
package com.avast.android.campaigns.internal.http.metadata.messaging.data.room

import com.avast.android.campaigns.MessagingKey
import com.avast.android.campaigns.db.CampaignsDatabase
import com.avast.android.campaigns.http.metadata.Metadata
import com.avast.android.campaigns.internal.core.LH
import com.avast.android.campaigns.internal.http.metadata.messaging.data.MessagingMetadataLocalDataSource
import com.avast.android.campaigns.internal.http.metadata.messaging.domain.MessagingMetadata
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

internal class MessagingMetadataRoomDataSource(campaignsDatabase: CampaignsDatabase) :
    MessagingMetadataLocalDataSource {

    /**
     * The DAO is fetched once at construction and shared by every method below.
     */
    private val messagingMetadataDao: MessagingMetadataDao = campaignsDatabase.getMessagingMetadataDao()

    override fun getMessagingId(campaignId: String, category: String, messagingId: String): String? =
        runBlocking { messagingMetadataDao.getMessagingFilename(messagingId, campaignId, category) }

    override fun getMetadataForCampaign(campaignId: String?): List<MessagingMetadata> =
        runBlocking { messagingMetadataDao.findByCampaign(campaignId) }

    override suspend fun removeMetadata(campaignId: String?, category: String?, messagingId: String?) {
        messagingMetadataDao.findMetadata(messagingId, campaignId, category)?.let {
            LH.campaignsLog.verbose("MetadataDBStorage: remove $it")
            messagingMetadataDao.deleteMetadata(it)
        }
    }

    override fun containsCampaign(campaignId: String?): Boolean = getMetadataForCampaign(campaignId).isNotEmpty()

    /**
     * Only messaging metadata is stored here; any other kind is logged and dropped.
     */
    override fun saveMetadata(metadata: Metadata?) {
        if (metadata is MessagingMetadata) {
            updateMetadata(metadata)
        } else {
            LH.campaignsLog.error("Not a messaging metadata instance: $metadata")
        }
    }

    override fun updateMetadata(metadata: MessagingMetadata) {
        LH.campaignsLog.verbose("MetadataDBStorage: put $metadata")
        val entity = metadata as? MessagingMetadataEntity ?: MessagingMetadataEntity.builder()
            .setEtag(metadata.etag)
            .setTimestamp(metadata.timestamp)
            .setFileName(metadata.fileName)
            .setCategory(metadata.category)
            .setCampaign(metadata.campaign)
            .setContentId(metadata.contentId)
            .setIpmTest(metadata.ipmTest)
            .setMessagingId(metadata.messagingId)
            .setEncodedResourceFilenames(metadata.encodedResourceFilenames)
            .build()
        runBlocking { messagingMetadataDao.insertMetadata(entity) }
    }

    override fun hasMessagingMetadata(campaignId: String?, category: String?, messagingId: String?): Boolean =
        runBlocking { observeMetadata(campaignId, category, messagingId).first() }

    override suspend fun findMetadataByKey(key: MessagingKey?): MessagingMetadata? {
        key ?: return null
        return messagingMetadataDao.findMetadata(key.messagingId, key.campaignKey.campaignId, key.campaignKey.category)
            .also { LH.campaignsLog.debug("MetadataDBStorage: found $it for $key") }
    }

    override fun observeMetadata(campaignId: String?, category: String?, messagingId: String?): Flow<Boolean> =
        messagingMetadataDao.observeMetadata(messagingId, campaignId, category).map { it != 0 }

    fun getMessagingMetadataWithAbTest(abTest: String): List<MessagingMetadataEntity> =
        runBlocking { messagingMetadataDao.findByAbTest(abTest) }

    fun deleteMessagingMetadata(fileName: String): Boolean =
        runBlocking { messagingMetadataDao.deleteByFileName(fileName) > 0 }

    /**
     * Forgets the stored entity tags of all messagings, so they are downloaded again.
     */
    fun clearETags() {
        runBlocking { messagingMetadataDao.deleteAllMetadata() }
    }
}
