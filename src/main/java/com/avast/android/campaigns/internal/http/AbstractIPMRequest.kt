/*
 * Adds IPM-specific behaviour to the OkHttp request base class. It builds ClientParameters from
 * clientParamsHelper, overlays campaign, category and messaging id from the request parameters,
 * and Base64-encodes the result. Responses map to a cache file name through the Content-Identifier
 * header, and asset URLs are read from response headers. Subclasses supply getCacheDirectory and may
 * extend applyParams.
 */
package com.avast.android.campaigns.internal.http

import javax.inject.Inject
import android.content.Context
import android.util.Base64
import com.avast.android.campaigns.config.persistence.Settings
import com.avast.android.campaigns.internal.FileCache
import com.avast.android.campaigns.internal.http.failures.FailuresStorage
import com.avast.android.campaigns.internal.http.metadata.messaging.data.MessagingMetadataRepository
import com.avast.android.campaigns.internal.http.metadata.resources.data.ResourcesMetadataRepository
import com.avast.android.campaigns.internal.web.IpmApi
import com.avast.mobile.ipm.ClientParameters
import retrofit2.Response

internal abstract class AbstractIPMRequest<T>(
    context: Context,
    fileCache: FileCache,
    messagingMetadataRepository: MessagingMetadataRepository,
    resourcesMetadataRepository: ResourcesMetadataRepository,
    failuresStorage: FailuresStorage,
    ipmApi: IpmApi,
    settings: Settings,
    protected val resourceRequest: ResourceRequest
) : AbstractOkHttpRequest<T, IpmRequestParams>(
    context,
    fileCache,
    messagingMetadataRepository,
    resourcesMetadataRepository,
    failuresStorage,
    ipmApi,
    settings
) {

    companion object {
        @JvmStatic
        protected val CONTENT_IDENTIFIER_HEADER: String = "Content-Identifier"

        @JvmStatic
        protected val AB_TESTS_HEADER: String = "AB-Tests"
    }

    /**
     * Must be assigned before buildClientParameters is called, or reading it throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var clientParamsHelper: ClientParamsHelper

    @Retention(AnnotationRetention.SOURCE)
    annotation class IpmElementId {
        companion object
    }

    protected fun buildClientParameters(requestParams: IpmRequestParams): ClientParameters {
        val clientParameters = clientParamsHelper.prepareCommonClientParams()
        return applyParams(clientParameters, requestParams)
    }

    protected open fun applyParams(
        clientParameters: ClientParameters,
        requestParams: IpmRequestParams
    ): ClientParameters {
        // The IPM element selects which kind of messaging the server answers with.
        return clientParameters.copy(
            element = requestParams.elementId.toLong()
        )
    }

    protected fun encodeParameters(clientParameters: ClientParameters): String {
        // NO_WRAP keeps the Base64 output on one line with no trailing newline.
        return Base64.encodeToString(clientParameters.encode(), Base64.NO_WRAP)
    }

    override fun getCacheFileName(requestParams: IpmRequestParams, response: Response<T>?): String? {
        val headerValue = response?.headers()?.get(CONTENT_IDENTIFIER_HEADER)
        // A missing response, a missing header or an empty header value yields null; otherwise
        // FileCache derives the name inside getCacheDirectory().
        return if (headerValue.isNullOrEmpty()) null else FileCache.buildContentFileName(headerValue, getCacheDirectory())
    }

    protected abstract fun getCacheDirectory(): String

    private fun isAssetUrlHeader(headerName: String): Boolean {
        return headerName.startsWith("IPM-Asset-URL", true)
    }

    /**
     * Asset URLs are collected only when IPM-Asset-Base-URL is non-empty. The set holds the values
     * of every header whose name starts with IPM-Asset-URL, ignoring case, so ipm-asset-url-1: a
     * and IPM-Asset-URL-2: a give {a}.
     */
    protected fun getAssetBaseUrls(response: Response<*>): Set<String> = if (response.headers()["IPM-Asset-Base-URL"].isNullOrEmpty()) {
        emptySet()
    } else {
        val res = response.headers().asSequence().filter {
            isAssetUrlHeader(it.first)
        }.map { it.second }.toSet()
        res
    }
}
