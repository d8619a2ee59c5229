/*
 * Fetches the template messaging list as JSON, then downloads each message's illustration and
 * rewrites its URL to the local cache file path. createCall builds the call from client parameters
 * and the stored etag. processData resolves illustrations and chooses between Success, NoContent
 * and Failure. serialize encodes a list back to text with the injected format.
 */
package com.avast.android.campaigns.internal.http

import android.content.Context
import com.avast.android.campaigns.config.persistence.Settings
import com.avast.android.campaigns.data.pojo.TemplateMessaging
import com.avast.android.campaigns.http.metadata.Metadata
import com.avast.android.campaigns.internal.FileCache
import com.avast.android.campaigns.internal.LocalCachingState
import com.avast.android.campaigns.internal.core.LH
import com.avast.android.campaigns.internal.http.failures.FailuresStorage
import com.avast.android.campaigns.internal.http.metadata.messaging.data.MessagingMetadataRepository
import com.avast.android.campaigns.internal.http.metadata.resources.data.ResourcesMetadataRepository
import com.avast.android.campaigns.internal.web.IpmApi
import kotlinx.serialization.StringFormat
import kotlinx.serialization.encodeToString
import okhttp3.ResponseBody
import retrofit2.Call

internal open class TemplateMessagingRequest(context: Context,
                               fileCache: FileCache,
                               messagingMetadataRepository: MessagingMetadataRepository,
                               resourcesMetadataRepository: ResourcesMetadataRepository,
                               failuresStorage: FailuresStorage,
                               ipmApi: IpmApi,
                               settings: Settings,
                               resourceRequest: ResourceRequest,
                               jsonSerialization: StringFormat)
    : JsonResourceRequest<List<TemplateMessaging>>(context,
        fileCache,
        messagingMetadataRepository,
        resourcesMetadataRepository,
        failuresStorage,
        ipmApi,
        settings,
        resourceRequest,
        jsonSerialization) {

    override fun processData(data: List<TemplateMessaging>, requestParams: RequestParams,
                             includedResourceUrls: Set<String>, localCachingState: LocalCachingState):
        JsonResourceRequest.Result {
            // Reflects only the most recently loaded resource
            var isSuccessful = true
            var hasFailure = false
            val processedData = data.map { message ->
                var newTemplateMessaging = message
                // Only a non-empty illustration URL triggers a download. Other messages pass
                // through unchanged and leave both flags untouched.
                if (message.illustration.url.isNotEmpty()) {
                    val result = loadResource(message.illustration.url, requestParams, includedResourceUrls, localCachingState)
                    isSuccessful = result.isSuccessful

                    if (result.isSuccessful) {
                        // A successful load must carry a cache file name, and requireNotNull
                        // throws if it is missing. Only the illustration URL is replaced by the
                        // local path.
                        newTemplateMessaging = message.copy(illustration = message.illustration.copy(
                            url = FileCache.getCacheFilePath(context, requireNotNull(result.cacheFileName))))
                    } else {
                        // A failure stays recorded even if later loads succeed.
                        hasFailure = true
                    }
                }
                newTemplateMessaging
            }
            // Example: if the second of three illustrations fails and the third succeeds,
            // isSuccessful is true and hasFailure is true, giving NoContent. Had the third failed,
            // the result is Failure and the mapped list is dropped.
            if (!isSuccessful) {
                return JsonResourceRequest.Result.Failure
            }
            // Success also covers lists with no illustrations to load, including an empty list.
            return if (hasFailure) {
                JsonResourceRequest.Result.NoContent
            } else {
                JsonResourceRequest.Result.Success(processedData)
            }
        }

    override fun serialize(data: List<TemplateMessaging>): String {
        return jsonSerialization.encodeToString(data)
    }

    /**
     * The client parameters are encoded and sent to the server set in settings, along with the
     * stored etag or null.
     */
    override fun createCall(requestParams: IpmRequestParams, metadata: Metadata?): Call<List<TemplateMessaging>> {
        val params = buildClientParameters(requestParams)
        LH.campaignsLog.debug("Creating value proposition IPM request call with client parameters $params")
        // IPM dev logging
        LH.ipmDevLog.debug("Creating value proposition IPM request call with client parameters $params")
        return ipmApi.getValueProposition(settings.getImpServer(), encodeParameters(params), metadata?.etag)
    }
}
