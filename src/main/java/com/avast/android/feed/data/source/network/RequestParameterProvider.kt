/*
 * Supplies the per-request values (guid, test group, product, profile, partner, screen density)
 * of a feed request.
 */
package com.avast.android.feed.data.source.network

interface RequestParameterProvider {
    fun createRequestParameters(): RequestParameters
}
