/*
 * Downloads a single resource by URL and writes its response body into the file cache, turning
 * each outcome into a CachingResult instead of throwing. All methods share one key, the resource
 * URL. getMetadata reads metadata by it, and createCall sends that metadata's etag.
 * getCacheFileName hashes the URL into the cache file name. storeResponse saves the new etag,
 * receive time and file name under the same URL, so a later request for that URL finds them.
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
import com.avast.android.campaigns.internal.http.metadata.resources.data.ResourcesMetadataRepository
import com.avast.android.campaigns.internal.http.metadata.resources.data.room.ResourceMetadataEntity
import com.avast.android.campaigns.internal.web.IpmApi
import com.avast.android.utils.device.NetworkUtils
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

/**
 * The body type is a raw ResponseBody because the resource is saved as bytes rather than parsed;
 * every dependency is passed straight to the base class.
 */
internal open class ResourceRequest(context: Context,
                      fileCache: FileCache,
                      messagingMetadataRepository: MessagingMetadataRepository,
                      resourcesMetadataRepository: ResourcesMetadataRepository,
                      failuresStorage: FailuresStorage,
                      ipmApi: IpmApi,
                      settings: Settings)
    : AbstractOkHttpRequest<ResponseBody, ResourceRequestParams>(context,
        fileCache,
        messagingMetadataRepository,
        resourcesMetadataRepository,
        failuresStorage,
        ipmApi,
        settings) {

    override fun processResponse(response: Response<ResponseBody>, timestamp: Long, requestParams: ResourceRequestParams,
                                 cacheFileName: String?, globalCachingState: CachingState): CachingResult {
        // The connection type is read once so that the success result and both error results carry
        // the same value. A null file name gives an error result without reading the response.
        return NetworkUtils.getConnectionType(context).let { connection ->
            if (cacheFileName != null) {
                try {
                    cacheResponseBody(response, cacheFileName, timestamp, requestParams, connection)
                } catch (e: Exception) {
                    CachingResult.createErrorResult(e.message, cacheFileName, timestamp, requestParams, connection, null, requestParams.elementId)
                }
            } else {
                CachingResult.createErrorResult("Caching filename was `null`", cacheFileName, timestamp, requestParams, connection, null, requestParams.elementId)
            }
        }
    }

    private fun cacheResponseBody(response: Response<ResponseBody>, cacheFileName: String, timestamp: Long,
                                  requestParams: ResourceRequestParams, connection: String): CachingResult {
        // A null body gives an error result. Otherwise the use blocks close the body and its
        // source even if writing throws, and the exception goes on to the catch in
        // processResponse.
        val body = response.body()
        if (body != null) {
            body.use {
                it.source().use {
                    // The success result below is reached only after this write returns without
                    // throwing.
                    FileCache.writeToFile(FileCache.getCacheFile(context, cacheFileName), it)
                }
                LH.campaignsLog.debug("File $cacheFileName saved.")
                return CachingResult.createCachedFileResult(cacheFileName, 0, timestamp, requestParams, connection, null, requestParams.elementId)
            }
        } else {
            return CachingResult.createErrorResult("Empty response body", cacheFileName, timestamp, requestParams, connection, null, requestParams.elementId)
        }
    }

    override fun createCall(requestParams: ResourceRequestParams, metadata: Metadata?): Call<ResponseBody> {
        requestParams.resourceUrl.let { resourceUrl ->
            LH.campaignsLog.debug("Creating resource request call with resource URL $resourceUrl")
            // Sends the etag from stored metadata, or null when nothing has been stored for this
            // URL yet.
            return ipmApi.getResource(resourceUrl, metadata?.etag)
        }
    }

    override fun getCacheFileName(requestParams: ResourceRequestParams, response: Response<ResponseBody>?): String {
        // The name depends only on the URL and ignores the response, so every download of one URL
        // gets the same cache file name.
        return FileCache.hashResourceUrl(requestParams.resourceUrl)
    }

    override fun discardRequest(requestParams: ResourceRequestParams) {
        // nothing to do
    }

    override fun getMetadata(requestParams: ResourceRequestParams): Metadata? {
        return resourcesMetadataRepository.getResourcesMetadata(requestParams.resourceUrl)
    }

    override fun storeResponse(response: Response<ResponseBody>, requestParams: ResourceRequestParams, cacheFileName: String, state: LocalCachingState?) {
        // The etag comes from the raw response header and is null when that header is absent. The
        // timestamp is the time the response was received, not the timestamp passed to
        // processResponse.
        val resourceMetadataEntity = ResourceMetadataEntity.builder()
            .withEtag(response.raw().header(headerName))
            .withResourceUrl(requestParams.resourceUrl)
            .withTimestamp(response.raw().receivedResponseAtMillis)
            .withFileName(cacheFileName)
            .build()

        // Stores the metadata synchronously on the calling thread
        runBlocking { resourcesMetadataRepository.saveResourcesMetadata(resourceMetadataEntity) }
    }
}
