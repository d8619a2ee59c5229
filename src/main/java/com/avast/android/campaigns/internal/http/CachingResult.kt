/*
 * Holds the outcome of one caching attempt together with the analytics fields needed to report it.
 * Status lives in a bit mask, read through isReady, isAlreadyCached and a private isCached. The
 * companion factories set both the flags and endTime, which they take from the clock at creation.
 * createResult copies campaign or resource fields depending on the request type, while the
 * WithAnalytics variants take those fields directly.
 */
package com.avast.android.campaigns.internal.http

import com.avast.android.campaigns.internal.LocalCachingState
import com.avast.android.campaigns.tracking.Analytics

/**
 * flags stays private, so callers see it only through the derived booleans below. Campaign fields
 * are null for resource requests, and resourceUrl is null for IPM ones.
 */
internal data class CachingResult(
    // data about the result
    val isSuccessful: Boolean,
    val error: String?,

    val cacheFileName: String?,
    private val flags: Int,
    val startTime: Long,
    val endTime: Long,

    // analytics data
    val analytics: Analytics,
    val campaignId: String? = null,
    val campaignCategory: String? = null,
    val messagingId: String? = null,
    val resourceUrl: String? = null,

    val connectivity: String?,

    val localCachingState: LocalCachingState?,
    val elementId: Int
) {
    /**
     * FLAG_IS_CACHED is 16, so flags 17 from an already-cached hit make both this and isReady
     * true.
     */
    private val isCached: Boolean = (flags and FLAG_IS_CACHED) == FLAG_IS_CACHED

    val isReady: Boolean = (flags and FLAG_IS_READY) == FLAG_IS_READY

    /**
     * Both bits must be set: 257 from createFailureResult gives true, while 256 alone or 1 alone
     * gives false.
     */
    val isAlreadyCached: Boolean =
        (flags and (FLAG_IS_ALREADY_CACHED or FLAG_IS_READY)) == (FLAG_IS_ALREADY_CACHED or FLAG_IS_READY)

    companion object {
        // Each flag is a separate bit (16, 1 and 256), so they combine with or and are tested with
        // and without affecting each other.
        const val FLAG_IS_CACHED = 1 shl 4
        const val FLAG_IS_READY = 1 shl 0
        const val FLAG_IS_ALREADY_CACHED = 1 shl 8

        fun createCachedFileResult(
            fileName: String?,
            flags: Int,
            start: Long,
            request: RequestParams,
            connectivityType: String?,
            localCachingState: LocalCachingState?,
            elementId: Int
        ): CachingResult {
            // Always successful with no error; the caller's flags decide readiness.
            return createResult(true, null, fileName, flags, start, System.currentTimeMillis(), request,
                connectivityType, localCachingState, elementId)
        }

        fun createSuccessResult(
            fileName: String?,
            start: Long,
            request: RequestParams,
            connectivityType: String?,
            elementId: Int
        ): CachingResult {
            // Uses FLAG_IS_CACHED alone, so isReady and isAlreadyCached are false and no local
            // caching state is attached.
            return createResult(true, null, fileName, FLAG_IS_CACHED, start, System.currentTimeMillis(), request, connectivityType,
                null, elementId)
        }

        fun createResultWithAnalytics(
            isSuccessful: Boolean,
            error: String?,
            cacheFileName: String?,
            flags: Int,
            startTime: Long,
            endTime: Long,
            analytics: Analytics,
            campaignId: String?,
            campaignCategory: String?,
            messagingId: String?,
            resourceUrl: String?,
            connectivityType: String?,
            localCachingState: LocalCachingState?,
            elementId: Int
        ): CachingResult {
            return CachingResult(isSuccessful, error, cacheFileName, flags, startTime, endTime,
                analytics, campaignId, campaignCategory, messagingId, resourceUrl, connectivityType,
                localCachingState, elementId)
        }

        fun createResult(
            successful: Boolean,
            error: String?,
            fileName: String?,
            flags: Int,
            start: Long,
            end: Long,
            request: RequestParams,
            connectivityType: String?,
            localCachingState: LocalCachingState?,
            elementId: Int
        ): CachingResult {
            // The when has no else branch, so these two types must cover every RequestParams. IPM
            // results fill the campaign fields and leave resourceUrl null, and resource results do
            // the opposite.
            return when (request) {
                is IpmRequestParams -> {
                    CachingResult(successful, error, fileName, flags, start, end,
                        request.analytics, campaignId = request.campaign,
                        campaignCategory = request.campaignCategory, messagingId = request.messagingId,
                        resourceUrl = null, connectivityType, localCachingState, elementId)
                }
                is ResourceRequestParams -> {
                    CachingResult(successful, error, fileName, flags, start, end,
                        request.analytics, resourceUrl = request.resourceUrl, connectivity = connectivityType,
                        localCachingState = localCachingState, elementId = elementId)
                }
            }
        }

        fun createErrorResultWithAnalytics(
            error: String?,
            cacheFileName: String?,
            startTime: Long,
            analytics: Analytics,
            campaignId: String?,
            campaignCategory: String?,
            messagingId: String?,
            resourceUrl: String?,
            connectivityType: String?,
            localCachingState: LocalCachingState?,
            elementId: Int
        ): CachingResult {
            // Flags are 0, so isReady and isAlreadyCached are both false.
            return createResultWithAnalytics(false, error, cacheFileName, 0, startTime, System.currentTimeMillis(),
                analytics, campaignId, campaignCategory, messagingId, resourceUrl, connectivityType,
                localCachingState, elementId)
        }

        fun createErrorResult(
            error: String?,
            cacheFileName: String?,
            start: Long,
            request: RequestParams,
            connectivityType: String?,
            localCachingState: LocalCachingState?,
            elementId: Int
        ): CachingResult {
            // Same zero flags as above, but analytics and campaign fields come from the request.
            return createResult(false, error, cacheFileName, 0, start, System.currentTimeMillis(), request,
                connectivityType, localCachingState, elementId)
        }

        fun createFailureResult(
            request: RequestParams,
            connectivityType: String?,
            start: Long,
            error: String?,
            cacheFileName: String?
        ): CachingResult {
            // Failed but flagged ready and already cached (257). The as? casts leave the campaign
            // fields null for resource requests, and resourceUrl null for IPM ones.
            return createResultWithAnalytics(
                false, error, cacheFileName, FLAG_IS_ALREADY_CACHED or FLAG_IS_READY,
                start, System.currentTimeMillis(), request.analytics, (request as? IpmRequestParams)?.campaign,
                (request as? IpmRequestParams)?.campaignCategory, (request as? IpmRequestParams)?.messagingId,
                (request as? ResourceRequestParams)?.resourceUrl,
                connectivityType, null, request.elementId
            )
        }
    }
}
