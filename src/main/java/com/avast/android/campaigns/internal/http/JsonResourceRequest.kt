/*
 * Turns a fetched messaging body of type T into a cached JSON file. processResponse takes the
 * parsed body and passes it to processData. By default processData returns it unchanged;
 * subclasses override it to load referenced resources through loadResource. saveJson then writes
 * the serialize output under the given cache name. All resource loads and the final save for one
 * response share a single LocalCachingState derived from the global one. Every path ends in a
 * CachingResult, and Result chooses between the success, failure and no-content outcomes.
 */
package com.avast.android.campaigns.internal.http

import android.content.Context
import com.avast.android.campaigns.config.persistence.Settings
import com.avast.android.campaigns.internal.CachingState
import com.avast.android.campaigns.internal.FileCache
import com.avast.android.campaigns.internal.LocalCachingState
import com.avast.android.campaigns.internal.core.LH
import com.avast.android.campaigns.internal.http.failures.FailuresStorage
import com.avast.android.campaigns.internal.http.metadata.messaging.data.MessagingMetadataRepository
import com.avast.android.campaigns.internal.http.metadata.resources.data.ResourcesMetadataRepository
import com.avast.android.campaigns.internal.web.IpmApi
import com.avast.android.campaigns.util.Utils
import com.avast.android.utils.device.NetworkUtils
import kotlinx.serialization.StringFormat
import retrofit2.Response

/**
 * [JsonResourceRequest] is a request for downloading messaging JSON file and resources included in this JSON file.
 */
internal abstract class JsonResourceRequest<T : Any>(
    context: Context,
    fileCache: FileCache,
    messagingMetadataRepository: MessagingMetadataRepository,
    resourcesMetadataRepository: ResourcesMetadataRepository,
    failuresStorage: FailuresStorage,
    ipmApi: IpmApi,
    settings: Settings,
    resourceRequest: ResourceRequest,
    protected val jsonSerialization: StringFormat
) : AbstractMessagingRequest<T>(
    context,
    fileCache,
    messagingMetadataRepository,
    resourcesMetadataRepository,
    failuresStorage,
    ipmApi,
    settings,
    resourceRequest
) {

    /**
     * Subclasses turn the processed data back into the text that saveJson writes to disk.
     */
    abstract fun serialize(data: T): String

    /**
     * Names the cache subdirectory for this request family; the value is fixed as "json".
     */
    override fun getCacheDirectory(): String {
        return "json"
    }

    /**
     * Builds the CachingResult for one response. cacheDirName must be non-null whenever
     * processData succeeds, because the success path calls requireNotNull on it and would throw
     * IllegalArgumentException.
     */
    override fun processResponse(
        response: Response<T>,
        startTime: Long,
        requestParams: IpmRequestParams,
        cacheDirName: String?,
        globalCachingState: CachingState
    ): CachingResult {
        // The connection type is captured once and attached to every result built here.
        val connType = NetworkUtils.getConnectionType(context)

        // A null body ends the request as a failure with no local caching state, before any
        // resource is touched.
        val data = response.body()
            ?: return CachingResult.createErrorResult(
                "Failed to parse JSON for: " + requestParams.messagingId,
                cacheDirName,
                startTime,
                requestParams,
                connType,
                null,
                elementId = requestParams.elementId
            )

        // Asset URLs taken from the response; loadResource uses them only to warn about URLs that
        // are missing from this set, not to block them.
        val httpUrls = getAssetBaseUrls(response)

        // One LocalCachingState is created per response, so every resource load in processData and
        // the final saveJson record into the same state.
        val localCachingState = LocalCachingState(globalCachingState)

        val resultData = processData(data, requestParams, httpUrls, localCachingState)

        return when (resultData) {
            is Result.Success<*> -> {
                // Cache Dir Name should not be null here!
                val cacheFileName = requireNotNull(cacheDirName)
                // Success carries its payload as Any?, so it is cast back to T without a runtime
                // check before serialization.
                @Suppress("UNCHECKED_CAST")
                saveJson(
                    requireNotNull(resultData.data) as T,
                    cacheFileName,
                    requestParams,
                    localCachingState
                )
            }
            else -> {
                val message = "Failed to download all resources for: " + requestParams.messagingId
                LH.campaignsLog.debug(message)

                // NoContent and Failure share the log message but map to different CachingResult
                // kinds; any other Result value also falls through to failure.
                if (resultData == Result.NoContent) {
                    CachingResult.createFailureResult(requestParams, connType, startTime, message, cacheDirName)
                } else {
                    CachingResult.createErrorResult(
                        message,
                        cacheDirName,
                        startTime,
                        requestParams,
                        connType,
                        localCachingState,
                        elementId = requestParams.elementId
                    )
                }
            }
        }
    }

    /**
     * The default hook returns the data unchanged and loads no resources. Overrides download
     * referenced resources, rewrite their URLs and return Failure, NoContent or Success with the
     * rewritten data.
     */
    open fun processData(
        data: T,
        requestParams: RequestParams,
        includedResourceUrls: Set<String>,
        localCachingState: LocalCachingState
    ): Result {
        return Result.Success(data)
    }

    /**
     * Loads one referenced resource and reports the outcome as a CachingResult carrying the
     * request's analytics and element id.
     */
    protected fun loadResource(
        url: String?,
        requestParams: RequestParams,
        httpUrls: Set<String>,
        localCachingState: LocalCachingState
    ): CachingResult {
        val startTime = System.currentTimeMillis()
        val connType = NetworkUtils.getConnectionType(context)

        // A null or empty URL yields a failure with an empty cache file name, so cacheFileName is
        // only meaningful on successful results.
        if (url.isNullOrEmpty()) {
            return CachingResult.createErrorResult(
                "Empty URL",
                "",
                startTime,
                requestParams,
                connType,
                localCachingState,
                elementId = requestParams.elementId
            )
        }

        // Only URLs that Utils.isHttpUrl accepts are downloaded; the warning for an unlisted URL
        // does not stop resourceRequest from fetching it.
        return if (Utils.isHttpUrl(url)) {
            if (!httpUrls.contains(url)) {
                LH.campaignsLog.warn("loadResource: Processed URL not found in URL list from headers")
            }
            resourceRequest.execute(ResourceRequestParams(requestParams.analytics, url, requestParams.elementId), localCachingState)
        } else {
            // Non-HTTP URLs are not fetched; a result is built directly with a false flag and the
            // message "Unsupported resource url".
            CachingResult.createResult(
                false, "Unsupported resource url", "", 0, startTime, System.currentTimeMillis(), requestParams, connType,
                localCachingState,
                elementId = requestParams.elementId
            )
        }
    }

    /**
     * Writes the processed data to the messaging file for cacheFileName and reports success or
     * failure using the shared caching state.
     */
    private fun saveJson(
        processedData: T,
        cacheFileName: String,
        requestParams: IpmRequestParams,
        cachingState: LocalCachingState
    ): CachingResult {
        val startTime = System.currentTimeMillis()
        val connType = NetworkUtils.getConnectionType(context)

        // The target file is resolved from the cache name alone, and writeText replaces any
        // earlier content of that file.
        val file = FileCache.getCacheFile(context, cacheFileName)

        LH.campaignsLog
            .debug("Messaging \"" + requestParams.messagingId + "\" downloaded to: " + file.absolutePath)

        var exception: Throwable? = null

        // Any Throwable from serialize or from the write is caught and turned into a failure
        // result instead of propagating.
        try {
            file.writeText(serialize(processedData))
        } catch (e: Throwable) {
            exception = e
            LH.campaignsLog.error("MessagingParser: Cannot write to: $file")
        }

        return if (exception == null) {
            CachingResult.createCachedFileResult(
                cacheFileName,
                0,
                startTime,
                requestParams,
                connType,
                cachingState,
                requestParams.elementId
            )
        } else {
            CachingResult.createErrorResult(
                "Error saving json",
                cacheFileName,
                startTime,
                requestParams,
                connType,
                cachingState,
                elementId = requestParams.elementId
            )
        }
    }

    /**
     * Outcome of processData: Failure when a resource could not be loaded, NoContent for content
     * already cached, and Success carrying the processed data to save.
     */
    interface Result {
        object Failure : Result {}

        object NoContent : Result {}

        data class Success<T>(val data: T) : Result {}
    }
}
