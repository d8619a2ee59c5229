/*
 * Fetches a set of resource URLs concurrently. cacheUrls starts one async job per URL on the given
 * dispatcher, which is IO by default. Each job runs ResourceRequest.execute with parameters
 * derived from a shared RequestParams, and the awaited url-to-result pairs become a map.
 */
package com.avast.android.campaigns.internal

import com.avast.android.campaigns.internal.http.CachingResult
import com.avast.android.campaigns.internal.http.RequestParams
import com.avast.android.campaigns.internal.http.ResourceRequest
import com.avast.android.campaigns.internal.http.ResourceRequestParams

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

/**
 * Helper methods to simplify parallel downloading.
 */
internal object DownloadResourceHelper {

    /**
     * Wraps the blocking execute call in suspendCoroutine and resumes at once with its result, so
     * the request runs on whatever thread the calling coroutine occupies.
     */
    private suspend fun cacheUrl(
            url: String,
            requestBuilder: ResourceRequest,
            requestParams: RequestParams,
            localCachingState: LocalCachingState
    ): Pair<String, CachingResult> = suspendCoroutine { continuation ->
        val cachingResult = requestBuilder.execute(
                with(requestParams) {
                    // Only analytics and elementId are copied from requestParams; each call gets
                    // its own url.
                    ResourceRequestParams(analytics, url, elementId)
                },
                localCachingState
        )
        continuation.resume(url to cachingResult)
    }

    /**
     * Downloads all urls in parallel and awaits all downloads using [awaitAll].
     */
    suspend fun cacheUrls(
            urls: Set<String>,
            resourceRequest: ResourceRequest,
            requestParams: RequestParams,
            localCachingState: LocalCachingState,
            dispatcher: CoroutineDispatcher = Dispatchers.IO
    ): Map<String, CachingResult> =
            withContext(dispatcher) {
                // Because urls is a Set, the map keys are unique, and an empty set returns an
                // empty map. All jobs share localCachingState, and awaitAll throws if any job
                // throws.
                urls
                        .map { url -> async(dispatcher) { cacheUrl(url, resourceRequest, requestParams, localCachingState) } }
                        .awaitAll()
                        .toMap()
            }
}
