/*
 * Stores and reads messaging metadata rows through a DAO taken from the campaigns database. Domain
 * MessagingMetadata objects are copied into MessagingMetadataEntity through its builder before
 * they are inserted or deleted. Most methods are blocking wrappers that run suspend DAO calls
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

class MessagingMetadataRoomDataSource(campaignsDatabase: CampaignsDatabase) :
    MessagingMetadataLocalDataSource {

    /**
     * The DAO is fetched once at construction and shared by every method below.
     */
    private val messagingMetadataDao: MessagingMetadataDao = campaignsDatabase.messagingMetadataDao

    override fun existMessagingMetadataFlow(campaign: String, category: String, messagingId: String): Flow<Boolean> {
        // The DAO value is read as a count: any nonzero value, such as 1 or 3, maps to true, and 0
        // maps to false.
        return messagingMetadataDao.observeMetadata(messagingId, campaign, category).map { it != 0 }
    }

    override suspend fun findMetadataByKey(key: MessagingKey): MessagingMetadataEntity? {
        // Splits the key into campaign id, category and messaging id, so the result matches
        // getMessagingMetadata called with the same three parts.
        return getMessagingMetadata(key.campaignKey.campaignId, key.campaignKey.category, key.messagingId)
    }

    override fun existMessagingMetadata(campaign: String, category: String, messagingId: String): Boolean {
        // Takes only the first emission of the observing query, giving a one-time answer, and
        // blocks until it arrives.
        return runBlocking { messagingMetadataDao.observeMetadata(messagingId, campaign, category).first() != 0 }
    }

    override fun putMessagingMetadata(metadata: MessagingMetadata) {
        LH.campaignsLog.verbose("MetadataDBStorage: put $metadata")

        // Copies each domain field into a new entity; any MessagingMetadata field not set here is
        // not stored.
        val messagingMetadata = MessagingMetadataEntity.builder()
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

        runBlocking {
            messagingMetadataDao.insertMetadata(messagingMetadata)
        }
    }

    override fun deleteMetadata(metadata: Metadata) {
        // An entity already has the DAO's type and is deleted as it is; the early return keeps it
        // out of the branches below.
        if (metadata is MessagingMetadataEntity) {
            runBlocking { messagingMetadataDao.deleteMetadata(metadata) }
            return
        }

        if (metadata is MessagingMetadata) {
            // A domain object is rebuilt into an entity with the same builder chain as
            // putMessagingMetadata; the DAO decides which stored row this entity matches.
            val entity =
                MessagingMetadataEntity.builder().setEtag(metadata.etag).setTimestamp(metadata.timestamp)
                    .setFileName(metadata.fileName)
                    .setCategory(metadata.category).setCampaign(metadata.campaign)
                    .setContentId(metadata.contentId)
                    .setIpmTest(metadata.ipmTest).setMessagingId(metadata.messagingId)
                    .setEncodedResourceFilenames(metadata.encodedResourceFilenames)
                    .build()
            runBlocking {
                messagingMetadataDao.deleteMetadata(entity)
            }
        } else {
            // Any other Metadata type is only logged: nothing is deleted and no exception is
            // thrown.
            LH.campaignsLog.error("Not a messaging metadata DAO instance")
        }
    }

    override fun deleteMessagingMetadata(fileName: String): Boolean {
        return deleteMessagingMetadataByFileName(fileName)
    }

    override fun getMessagingMetadataWithAbTest(abTest: String): List<MessagingMetadataEntity> {
        LH.campaignsLog.verbose("MetadataDBStorage: look up messaging metadata for AB test: $abTest")

        val result = runBlocking {
            messagingMetadataDao.findByAbTest(abTest)
        }

        LH.campaignsLog.debug("MetadataDBStorage: found ${result.size} items.")

        return result
    }

    private fun deleteMessagingMetadataByFileName(fileName: String): Boolean {
        return runBlocking {
            // True only when at least one row was removed, so a count of 2 gives true and a count
            // of 0 gives false.
            messagingMetadataDao.deleteByFileName(fileName) > 0
        }
    }

    override fun getMessagingFilename(campaignId: String, category: String, messagingId: String): String {
        return runBlocking {
            messagingMetadataDao.getMessagingFilename(messagingId, campaignId, category)
        }
    }

    override suspend fun getMessagingMetadata(campaign: String, category: String, messagingId: String): MessagingMetadataEntity? {
        LH.campaignsLog.verbose(
            "MetadataDBStorage: look up messaging metadata for campaign: $campaign, category: $category, " +
                "content id: $messagingId"
        )

        // apply returns the lookup result unchanged, which is null when no row matches, and only
        // adds logging.
        return messagingMetadataDao.findMetadata(messagingId, campaign, category).apply {
            if (this == null) {
                LH.campaignsLog.debug("MetadataDBStorage: Messaging metadata not found")
            } else {
                LH.campaignsLog.debug("MetadataDBStorage: found $this")
            }
        }
    }

    /**
     * Removes every messaging metadata row, not just the etag values, by calling
     * deleteAllMetadata.
     */
    fun clearETags() {
        runBlocking {
            messagingMetadataDao.deleteAllMetadata()
        }
    }
}
