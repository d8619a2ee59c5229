/*
 * Stored metadata of one downloaded messaging: its key parts, content (screen) id, A/B test and the
 * file names of the resources its page uses.
 */
package com.avast.android.campaigns.internal.http.metadata.messaging.domain

import com.avast.android.campaigns.http.metadata.Metadata

internal interface MessagingMetadata : Metadata {
    val campaign: String?
    val category: String?
    val messagingId: String?
    val contentId: String?
    val ipmTest: String?
    val encodedResourceFilenames: String?

    /**
     * The screen id reported in tracking is the content id of the messaging.
     */
    val screenId: String?
        get() = contentId
}
