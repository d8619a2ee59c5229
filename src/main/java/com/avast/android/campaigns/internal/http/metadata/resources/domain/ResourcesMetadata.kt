/*
 * Stored metadata of one downloaded resource (image, font, script) identified by its URL.
 */
package com.avast.android.campaigns.internal.http.metadata.resources.domain

import com.avast.android.campaigns.http.metadata.Metadata

internal interface ResourcesMetadata : Metadata {
    val resourceUrl: String?
}
