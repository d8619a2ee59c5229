/*
 * Declares the local store for metadata of downloaded resources, looked up by url.
 */
package com.avast.android.campaigns.internal.http.metadata.resources.data

import com.avast.android.campaigns.http.metadata.Metadata
import com.avast.android.campaigns.internal.http.metadata.resources.domain.ResourcesMetadata

/**
 * saveMetadata accepts any Metadata and leaves it to the implementation which kinds it stores,
 * while saveResourcesMetadata takes the resource type directly.
 */
internal interface ResourcesMetadataLocalDataSource {
    /**
     * Deletes metadata for a resource in given url, returns true when any was deleted.
     */
    fun hasResourceMetadata(url: String?): Boolean

    /**
     * Save metadata.
     */
    fun saveMetadata(metadata: Metadata?)

    /**
     * Loads resource metadata for a resource in given url.
     */
    fun getResourcesMetadata(url: String?): ResourcesMetadata?

    /**
     * Save resource metadata.
     */
    fun saveResourcesMetadata(metadata: ResourcesMetadata)
}
