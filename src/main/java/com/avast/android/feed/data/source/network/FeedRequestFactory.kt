/*
 * Builds the IPM client parameters of a feed request for a feed id and the current license config.
 */
package com.avast.android.feed.data.source.network

import com.avast.android.feed.params.LicenseConfig
import com.avast.mobile.ipm.ClientParameters

interface FeedRequestFactory {
    fun createClientParameters(feedId: String, config: LicenseConfig?): ClientParameters
}
