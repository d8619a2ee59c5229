/*
 * Implements ResourcesMetadataLocalDataSource by handing every call unchanged to an injected data
 * source of the same type. It holds no state of its own, so it can be injected wherever that
 * interface is expected.
 */
package com.avast.android.campaigns.internal.http.metadata.resources.data

import com.avast.android.campaigns.http.metadata.Metadata
import com.avast.android.campaigns.internal.http.metadata.resources.domain.ResourcesMetadata
import javax.inject.Singleton

@Singleton
internal class ResourcesMetadataRepository(
    private val localDataSource: ResourcesMetadataLocalDataSource
) : ResourcesMetadataLocalDataSource {
    /**
     * Whatever the delegate does for this call, including removing rows, happens here too.
     */
    override fun hasResourceMetadata(url: String?): Boolean {
        return localDataSource.hasResourceMetadata(url)
    }

    override fun saveMetadata(metadata: Metadata?) {
        return localDataSource.saveMetadata(metadata)
    }

    override fun getResourcesMetadata(url: String?): ResourcesMetadata? {
        return localDataSource.getResourcesMetadata(url)
    }

    override fun saveResourcesMetadata(metadata: ResourcesMetadata) {
        return localDataSource.saveResourcesMetadata(metadata)
    }
}
