/*
 * Runs one cache-aware HTTP fetch for a campaign request and turns every outcome into a
 * CachingResult. execute first looks for the expected file name in the shared CachingState. On a
 * miss it gets metadata, builds a retrofit call through the subclass hooks and maps the status
 * code: 200 goes through processResponse and storeResponse, and 304 reuses the metadata. 204,
 * other failures and exceptions fall back to an earlier cached file when isCacheValid finds one.
 * Subclasses supply file naming, metadata lookup, call creation, response processing, storage and
 * discarding. The base class only records file names, metadata and states into the CachingState it
 * is handed, and calls discardRequest on hard errors.
 */
package com.avast.android.campaigns.internal.http

import android.content.Context
import com.avast.android.campaigns.config.persistence.Settings
import com.avast.android.campaigns.http.metadata.Metadata
import com.avast.android.campaigns.internal.CachingState
import com.avast.android.campaigns.internal.FileCache
import com.avast.android.campaigns.internal.LocalCachingState
import com.avast.android.campaigns.internal.core.LH
import com.avast.android.campaigns.internal.http.failures.FailuresStorage
import com.avast.android.campaigns.internal.http.metadata.messaging.data.MessagingMetadataRepository
import com.avast.android.campaigns.internal.http.metadata.messaging.domain.MessagingMetadata
import com.avast.android.campaigns.internal.http.metadata.resources.data.ResourcesMetadataRepository
import com.avast.android.campaigns.internal.web.IpmApi
import com.avast.android.utils.device.NetworkUtils
import java.io.IOException
import java.net.HttpURLConnection
import kotlinx.coroutines.runBlocking
import retrofit2.Call
import retrofit2.Response

/**
 * T is the retrofit response body type and R the request parameters; subclasses reach the injected
 * collaborators only through the protected getters below.
 */
internal abstract class AbstractOkHttpRequest<out T, R: RequestParams>(
    protected val context: Context,
    protected val fileCache: FileCache,
    protected val messagingMetadataRepository: MessagingMetadataRepository,
    protected val resourcesMetadataRepository: ResourcesMetadataRepository,
    protected val failuresStorage: FailuresStorage,
    protected val ipmApi: IpmApi,
    protected val settings: Settings
) {

    /**
     * The caller owns cachingState: each path adds file names, metadata or local states to it, so
     * it must be read after the call returns. startTime and connectionType are taken before any
     * work and end up in whichever result is built.
     */
    open fun execute(request: R, cachingState: CachingState): CachingResult {
        LH.campaignsLog.verbose("Executing request: $request")

        val startTime = System.currentTimeMillis()
        val connectionType = NetworkUtils.getConnectionType(context)

        // A null response asks the subclass for the name it can derive from the request alone;
        // matching it against names already in cachingState lets a repeated request for the same
        // file skip the network.
        val expectedFileName = getCacheFileName(request, null)

        val cacheHit = cachingState.containsFileName(expectedFileName)
        if (cacheHit) {
            // A hit returns a ready, cached result without fetching metadata or building a call.
            return createAlreadyCachedResult(request, expectedFileName, cachingState, startTime, connectionType)
        }

        val metadata = getMetadata(request)

        if (request is IpmRequestParams) {
            LH.ipmDevLog.debug("IPM request has the following parameters based on received Shepherd config: ${request.describeParams()}")
        }

        val call = createCall(request, metadata)

        // The URL is read before executing so the final error message can name it even when
        // execute throws.
        val url = call.request().url.toString()
        // Stays empty unless an exception is caught; it is appended to the fallback error message.
        var exception = ""
        try {
            LH.campaignsLog.verbose("Executing API request to URL: $url, with params: $request and metadata: $metadata")
            val response = call.execute()
            LH.campaignsLog.verbose("Response: $response")

            if (request is IpmRequestParams) {
                logResponse(response, request)
            }

            response.code().let { code ->
                if (response.isSuccessful) {
                    // Only 200 carries a body to process; a 2xx code other than 200 or 204 leaves
                    // this block without returning and falls through to the cache check after the
                    // try.
                    if (code == HttpURLConnection.HTTP_OK) {
                        return handleSuccessfulResponse(request, response, startTime, cachingState)
                    } else if (code == HttpURLConnection.HTTP_NO_CONTENT) {
                        // 204 means no content was sent; an earlier cached file is reused when one
                        // exists, otherwise the result is the unresolved failure flagged ready and
                        // already cached.
                        if (isCacheValid(metadata)) {
                            return handleCachedFailure(request, response, connectionType, startTime, metadata, cachingState)
                        } else {
                            return buildUnresolvedResult(request, response, connectionType, startTime)
                        }
                    }
                } else if (code == HttpURLConnection.HTTP_NOT_MODIFIED) {
                    // 304 relies on the metadata used to build the call; if it is null,
                    // requireNotNull throws IllegalArgumentException, which the RuntimeException
                    // handler catches, so control reaches the fallback below.
                    return createNotModifiedResult(request, connectionType, startTime, requireNotNull(metadata), cachingState)
                } else {
                    if (isCacheValid(metadata)) {
                        return handleCachedFailure(request, response, connectionType, startTime, metadata, cachingState)
                    } else {
                        // With no usable cache, a 4xx code such as 404 yields the unresolved
                        // result, which keeps the request, while 5xx and other codes build an
                        // error result that calls discardRequest.
                        if (clientErrorRange.contains(code)) {
                            return buildUnresolvedResult(request, response, connectionType, startTime)
                        }
                        return buildErrorResult(request, response, connectionType, startTime, "")
                    }
                }
            }
        } catch (e: IOException) {
            exception = e.toString()
            LH.campaignsLog.wtf(e, "Execute request failed: $exception")
        } catch (e: RuntimeException) {
            exception = e.toString()
            LH.campaignsLog.error(e, "Execute request failed: $exception")
        }

        // Reached after an exception or an unmatched 2xx code; a cached file still gives a ready
        // result, otherwise an error naming the URL and exception text is returned.
        if (isCacheValid(metadata)) {
            return handleCachedFailure(request, null, connectionType, startTime, metadata, cachingState)
        } else {
            return buildErrorResult(request, null, connectionType, startTime, "Request to: $url failed with error: $exception")
        }
    }

    /**
     * The subclass names the file from the response and processes it. On success fileName must be
     * non-null, because storeResponse takes a non-null name, and the name with its local state is
     * recorded before the body is stored. On failure the local state is still merged, and the
     * request is discarded unless the result is flagged both already cached and ready.
     */
    private fun handleSuccessfulResponse(
        request: R,
        response: Response<T>,
        startTime: Long,
        cachingState: CachingState
    ): CachingResult {
        val fileName = getCacheFileName(request, response)
        val cachingResult = processResponse(response, startTime, request, fileName, cachingState)

        if (cachingResult.isSuccessful) {
            requireNotNull(fileName)
            cachingState.addFileNameAndState(fileName, cachingResult.localCachingState)
            storeResponse(response, request, fileName, cachingResult.localCachingState)
            return cachingResult
        }

        cachingState.mergeState(cachingResult.localCachingState)
        if (!cachingResult.isAlreadyCached) {
            discardRequest(request)
        }

        return cachingResult
    }

    private fun buildErrorResult(
        request: R,
        response: Response<T>?,
        connectionType: String?,
        startTime: Long,
        errorMessage: String
    ): CachingResult {
        val fileName = getCacheFileName(request, response)
        // Every hard error discards the request through the subclass before the result is built;
        // no local caching state is attached.
        discardRequest(request)

        return CachingResult.createErrorResult(
            "Request to failed with error: " + errorMessage,
            fileName,
            startTime,
            request,
            connectionType,
            null,
            request.elementId
        )
    }

    /**
     * Returns a successful, ready result pointing at an earlier cached file. With metadata, its
     * file name is used and the metadata is recorded; without it, the name comes from the subclass
     * and only that name is added.
     */
    private fun handleCachedFailure(
        request: R,
        response: Response<T>?,
        connectionType: String?,
        startTime: Long,
        metadata: Metadata?,
        cachingState: CachingState
    ): CachingResult {
        LH.campaignsLog.verbose("Request failed with error, but is already cached")
        val fileName: String?
        if (metadata == null) {
            fileName = getCacheFileName(request, response)
            cachingState.addFileName(fileName)
        } else {
            fileName = metadata.fileName
            cachingState.addMetadata(metadata)
        }

        return CachingResult.createCachedFileResult(
            fileName,
            CachingResult.FLAG_IS_READY,
            startTime,
            request,
            connectionType,
            null,
            request.elementId
        )
    }

    /**
     * Builds a failed result flagged ready and already cached, without discarding the request or
     * touching cachingState.
     */
    private fun buildUnresolvedResult(
        request: R,
        response: Response<T>?,
        connectionType: String?,
        startTime: Long
    ): CachingResult {
        val fileName = getCacheFileName(request, response)

        return CachingResult.createFailureResult(
            request,
            connectionType,
            startTime,
            "IPM was not able to resolve content",
            fileName
        )
    }

    /**
     * A 304 counts as success: the existing metadata is recorded and the result carries
     * FLAG_IS_CACHED only, so its isReady is false.
     */
    private fun createNotModifiedResult(
        request: R,
        connectionType: String?,
        start: Long,
        metadata: Metadata,
        cachingState: CachingState
    ): CachingResult {
        cachingState.addMetadata(metadata)

        return CachingResult.createSuccessResult(
            metadata.fileName,
            start,
            request,
            connectionType,
            request.elementId
        )
    }

    /**
     * Records the name and returns a successful result with flags 17, FLAG_IS_CACHED plus
     * FLAG_IS_READY.
     */
    private fun createAlreadyCachedResult(
            request: R,
            fileName: String?,
            cachingState: CachingState,
            start: Long,
            connectionType: String?
    ): CachingResult {
        LH.campaignsLog.verbose("Resource $request, fileName: $fileName already cached.")
        cachingState.addFileName(fileName)

        return CachingResult.createCachedFileResult(
                fileName,
                CachingResult.FLAG_IS_CACHED
                        or CachingResult.FLAG_IS_READY,
                start,
                request,
                connectionType,
                null,
                request.elementId
        )
    }

    /**
     * True only when metadata exists and its file is present in fileCache. When the file is
     * missing, the metadata is removed from the messaging and resources repositories before
     * returning false, so the next request sends no entity tag for a file that is gone.
     */
    protected open fun isCacheValid(metadata: Metadata?): Boolean {
        if (metadata == null) {
            // no metadata = no cache
            return false
        }

        // test if there is already cached file
        val fileCached = fileCache.isCached(metadata.fileName ?: return false)
        if (fileCached) {
            return true
        } else {
            (metadata as? MessagingMetadata)?.let {
                runBlocking { messagingMetadataRepository.removeMetadata(it.campaign, it.category, it.messagingId) }
            }
            // hasResourceMetadata deletes the resource rows stored under this file name.
            resourcesMetadataRepository.hasResourceMetadata(metadata.fileName)
            return false
        }
    }

    /**
     * A null response means the name must come from the request alone, as in the lookup at the
     * start of execute.
     */
    protected abstract fun getCacheFileName(request: R, response: Response<@UnsafeVariance T>?): String?

    protected abstract fun getMetadata(request: R): Metadata?

    protected abstract fun createCall(request: R, metadata: Metadata?): Call<@UnsafeVariance T>

    /**
     * Its result decides the path in handleSuccessfulResponse: isSuccessful leads to
     * storeResponse, and isAlreadyCached spares the request from discardRequest.
     */
    protected abstract fun processResponse(response: Response<@UnsafeVariance T>, start: Long, request: R, fileName: String?, cachingState: CachingState): CachingResult

    protected abstract fun storeResponse(response: Response<@UnsafeVariance T>, request: R, fileName: String, cachingState: LocalCachingState?)

    /**
     * Called on hard errors and on unsuccessful processed responses that are not flagged already
     * cached.
     */
    protected abstract fun discardRequest(request: R)







    companion object {
        /**
         * Marks the 4xx codes that, without a valid cache, give the unresolved result instead of
         * an error.
         */
        private val clientErrorRange = 400..499
        private val ETAG_HEADER = "ETag"

        @JvmStatic
        protected val headerName: String
            get() = ETAG_HEADER
    }
}
