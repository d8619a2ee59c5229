/*
 * Stores resource metadata in Room through the ResourcesMetadataDao fetched from CampaignsDatabase
 * at construction. Upserts and reads call blocking DAO methods, and saveResourcesMetadata wraps
 * the suspend insert in runBlocking. Every method therefore blocks the calling thread until the
 * database is done.
 */
package com.avast.android.campaigns.internal.http.metadata.resources.data.room

import com.avast.android.campaigns.db.CampaignsDatabase
import com.avast.android.campaigns.http.metadata.Metadata
import com.avast.android.campaigns.internal.core.LH
import com.avast.android.campaigns.internal.http.metadata.resources.data.ResourcesMetadataLocalDataSource
import com.avast.android.campaigns.internal.http.metadata.resources.domain.ResourcesMetadata
import kotlinx.coroutines.runBlocking

internal class ResourcesMetadataRoomDataSource(campaignsDatabase: CampaignsDatabase) :
    ResourcesMetadataLocalDataSource {

    private val dao: ResourcesMetadataDao = campaignsDatabase.getResourcesMetadataDao()

    /**
     * Answers hasResourceMetadata by deleting: two rows for a url give 2, so true, and a repeat
     * call then gives 0, so false.
     */
    private fun deleteResource(fileName: String?) = fileName != null && dao.delete(fileName) > 0

    override fun hasResourceMetadata(url: String?): Boolean {
        return deleteResource(url)
    }

    override fun saveMetadata(metadata: Metadata?) {
        // Entities are also ResourcesMetadata, so that case must come first for them to be stored
        // as they are. Other ResourcesMetadata are copied field by field, and null or any other
        // Metadata only logs an error.
        when (metadata) {
            is ResourceMetadataEntity -> dao.upsertResource(metadata)
            is ResourcesMetadata -> dao.upsertResource(ResourceMetadataEntity.builder()
                .withEtag(metadata.etag)
                .withTimestamp(metadata.timestamp)
                .withFileName(metadata.fileName)
                .withResourceUrl(metadata.resourceUrl)
                .build())
            else -> LH.campaignsLog.error("Not a resource metadata DAO instance")
        }
    }

    override fun getResourcesMetadata(url: String?): ResourcesMetadata? {
        LH.campaignsLog.verbose("MetadataDBStorage: look up resources metadata for url $url")
        return url?.let { dao.get(it) }?.also {
            LH.campaignsLog.debug("MetadataDBStorage: found $it")
        }
    }

    override fun saveResourcesMetadata(metadata: ResourcesMetadata) {
        LH.campaignsLog.verbose("MetadataDBStorage: put $metadata")
        val entity = ResourceMetadataEntity.builder()
            .withEtag(metadata.etag)
            .withTimestamp(metadata.timestamp)
            .withFileName(metadata.fileName)
            .withResourceUrl(metadata.resourceUrl)
            .build()
        // Blocks until the insert finishes; REPLACE swaps out any row with the same key.
        runBlocking {
            dao.insertResource(entity)
        }
    }
}
