/*
 * What is stored about one downloaded file: the server's entity tag, the local file name and when
 * it was stored.
 */
package com.avast.android.campaigns.http.metadata

interface Metadata {
    val etag: String?
    val fileName: String?
    val timestamp: Long
}
