/*
 * Downloads an IPM HTML screen, rewrites the resource URLs it references to locally cached copies,
 * and stores the page in the file cache under its ETag. createCall builds the request from the
 * encoded client parameters and the ETag held in the metadata. processResponse then reads the body,
 * optionally caches the assets the page uses, and turns the outcome into a CachingResult. A
 * missing body or a read error yields an error result. A missing ETag or a failed rewrite goes
 * through handleDownloadFailure, which discards the campaign when the error result is flagged and
 * otherwise reports an error.
 */
package com.avast.android.campaigns.internal.http

import android.content.Context
import com.avast.android.campaigns.config.persistence.Settings
import com.avast.android.campaigns.http.metadata.Metadata
import com.avast.android.campaigns.internal.CachingState
import com.avast.android.campaigns.internal.DownloadResourceHelper
import com.avast.android.campaigns.internal.FileCache
import com.avast.android.campaigns.internal.LocalCachingState
import com.avast.android.campaigns.internal.core.LH
import com.avast.android.campaigns.internal.http.failures.FailuresStorage
import com.avast.android.campaigns.internal.http.metadata.messaging.data.MessagingMetadataRepository
import com.avast.android.campaigns.internal.http.metadata.resources.data.ResourcesMetadataRepository
import com.avast.android.campaigns.internal.web.IpmApi
import com.avast.android.campaigns.internal.web.URLToLocalResource
import com.avast.android.campaigns.util.HtmlUtils
import com.avast.android.campaigns.util.Result
import com.avast.android.campaigns.util.ResultError
import com.avast.android.campaigns.util.ResultOk
import com.avast.android.utils.device.NetworkUtils
import com.avast.android.utils.io.FileUtils
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.StringFormat
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import java.io.IOException
import kotlin.time.TimeSource

/**
 * The response type is ResponseBody, so the page arrives as raw text. stringFormat is only used
 * when substituting variables in the HTML.
 */
internal open class HtmlMessagingRequest(context: Context,
                                fileCache: FileCache,
                                messagingMetadataRepository: MessagingMetadataRepository,
                                resourcesMetadataRepository: ResourcesMetadataRepository,
                                failuresStorage: FailuresStorage,
                                ipmApi: IpmApi,
                                settings: Settings,
                                resourceRequest: ResourceRequest,
                                private val stringFormat: StringFormat) : AbstractMessagingRequest<ResponseBody>(context,
    fileCache,
    messagingMetadataRepository,
    resourcesMetadataRepository,
    failuresStorage,
    ipmApi,
    settings,
    resourceRequest) {

    /**
     * Returned by getCacheDirectory. The page file itself is located through FileCache.getCacheFile
     * with the ETag.
     */
    private val cacheDirectoryName = "html"

    private fun describeRequest(requestParams: IpmRequestParams): String {
        // For example, messagingId "promo" gives the suffix ", promo", and an empty id adds
        // nothing.
        val messagingIdSuffix = requestParams.run { if (messagingId.isEmpty()) "" else ", $messagingId" }
        return "Html screen for campaign: ${requestParams.campaign}, category: ${requestParams.campaignCategory}$messagingIdSuffix"
    }

    /**
     * Written as an extension on the response so that both the body and the response passed to
     * getAssetBaseUrls are reachable. Every failure becomes a CachingResult rather than an
     * exception.
     */
    private fun Response<ResponseBody>.cacheHtmlPage(startTimestamp: Long, requestParams: IpmRequestParams, etag: String?, globalCachingState: CachingState): CachingResult {
        val connectionType = NetworkUtils.getConnectionType(context)
        val html: String = try {
            // use closes the body after string() reads the whole page into memory. A null body
            // returns the "Page not in response" error.
            body()?.use {
                it.string()
            } ?: return CachingResult.createErrorResult("Page not in response", etag, startTimestamp, requestParams, connectionType, null, requestParams.elementId)
        } catch (e: IOException) {
            return CachingResult.createErrorResult(e.message, etag, startTimestamp, requestParams, connectionType, null, requestParams.elementId)
        }
        // A per-page state derived from the global one. It is passed to cacheUrls and carried into
        // the success or error result.
        val localCachingState = LocalCachingState(globalCachingState)
        val result = if (settings.isResourceCachingEnabled()) {
            val assets = getAssetBaseUrls(this)
            cacheResources(assets, requestParams, localCachingState, html)
        } else {
            // With resource caching off, the unmodified HTML is carried as the value of an error
            // result, together with the reason.
            Result.makeError<String, Any>(html, "Caching disabled for resources used in HTML.")
        }
        // The value can be null. The empty-string fallback only matters when the result is ok and
        // the page gets written.
        val rawContent = result.value ?: ""
        return saveHtmlResult(etag, requestParams, result, connectionType, startTimestamp, localCachingState, rawContent)
    }

    /**
     * First download all urls for replace and then just replace the values of them
     */
    private fun cacheResources(includedResourceUrls: Set<String>, requestParams: IpmRequestParams, localCachingState: LocalCachingState, html: String): Result<String, Any> {
        // runBlocking holds the calling thread until every URL has been attempted. The monotonic
        // time mark keeps the logged duration unaffected by wall-clock changes.
        val downloadedUrls = runBlocking {
            val timeMark = TimeSource.Monotonic.markNow()
            val cached = DownloadResourceHelper.cacheUrls(includedResourceUrls, resourceRequest, requestParams, localCachingState)
            LH.campaignsLog.debug("Downloading cache for ${requestParams.campaign}:${requestParams.messagingId} took: ${timeMark.elapsedNow()}")
            cached
        }
        // URLToLocalResource pairs each original URL with its downloaded copy, and
        // replaceVariables substitutes matches of the variable pattern using that mapping.
        return HtmlUtils.replaceVariables(html, HtmlUtils.variablePattern, stringFormat, URLToLocalResource(includedResourceUrls, downloadedUrls))
    }

    private fun saveHtmlResult(etag: String?, requestParams: IpmRequestParams, result: Result<String, Any>, connectionType: String, startTimestamp: Long, localCachingState: LocalCachingState, rawContent: String): CachingResult =
        try {
            // Without an ETag there is no file name to cache under, so even a successful rewrite
            // is reported through handleDownloadFailure.
            if (etag == null) {
                handleDownloadFailure(requestParams, result, connectionType, startTimestamp, etag, localCachingState)
            } else {
                when (result) {
                    is ResultOk<*, *> -> {
                        // we have proper etag, let's save this html to file.
                        val file = FileCache.getCacheFile(context, etag)
                        FileUtils.writeString(file, rawContent)
                        LH.campaignsLog.debug("${describeRequest(requestParams)} saved to ${file.absolutePath}")
                        CachingResult.createCachedFileResult(etag, 0, startTimestamp, requestParams, connectionType, localCachingState, elementId = requestParams.elementId)
                    }
                    is ResultError<*, *> -> handleDownloadFailure(requestParams, result, connectionType, startTimestamp, etag, localCachingState)
                }
            }
        } catch (e: IOException) {
            // An IOException from writing the file becomes an error result that still keeps the
            // local caching state.
            CachingResult.createErrorResult(e.message, etag, startTimestamp, requestParams, connectionType, localCachingState, elementId = requestParams.elementId)
        }

    private fun handleDownloadFailure(requestParams: IpmRequestParams, result: Result<String, Any>, connectionType: String, startTimestamp: Long, etag: String?, localCachingState: LocalCachingState): CachingResult {
        // Only an error result whose error flag is set discards the campaign. For example, a page
        // rewritten fine but lacking an ETag arrives as ResultOk and falls through to a plain
        // error.
        if (result is ResultError<*, *> && result.error == true) {
            // discard campaign
            val message = "${describeRequest(requestParams)} download failed!"
            LH.campaignsLog.debug(message)
            // Unlike the error path below, the discard result carries no localCachingState or
            // elementId.
            return CachingResult.createFailureResult(requestParams, connectionType, startTimestamp, message, etag)
        }
        // Both branches log the same text. They differ only in the kind of CachingResult returned.
        val message = "${describeRequest(requestParams)} download failed!"
        LH.campaignsLog.debug(message)
        return CachingResult.createErrorResult(message, etag, startTimestamp, requestParams, connectionType, localCachingState, elementId = requestParams.elementId)
    }

    override fun getCacheDirectory() = cacheDirectoryName

    override fun processResponse(response: Response<ResponseBody>, startTimestamp: Long, requestParams: IpmRequestParams, etag: String?, globalCachingState: CachingState): CachingResult {
        return response.cacheHtmlPage(startTimestamp, requestParams, etag, globalCachingState)
    }

    override fun createCall(requestParams: IpmRequestParams, metadata: Metadata?): Call<ResponseBody> {
        val clientParameters = buildClientParameters(requestParams)
        val message = "Creating html messaging IPM request call with client parameters $clientParameters"
        LH.campaignsLog.info(message)
        LH.ipmDevLog.info(message)

        // metadata is null on a first request, so no ETag is sent. The client parameters are
        // encoded before being passed to getHtmlPage.
        return ipmApi.getHtmlPage(settings.getImpServer(), encodeParameters(clientParameters), metadata?.etag)
    }
}
