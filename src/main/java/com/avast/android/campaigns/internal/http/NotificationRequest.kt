/*
 * Specializes the JSON resource request for notifications. createCall issues the IPM resource
 * call. processData then downloads the notification's icon, sub-icon, big image and action icons
 * through loadResource. Each URL that is cached successfully is replaced by the local resource
 * file path. The per-field results combine into a JsonResourceRequest.Result that decides whether
 * the rewritten notification is saved, and serialize encodes it back to JSON with the injected
 * format.
 */
package com.avast.android.campaigns.internal.http

import android.content.Context
import com.avast.android.campaigns.config.persistence.Settings
import com.avast.android.campaigns.data.pojo.Action
import com.avast.android.campaigns.data.pojo.notifications.Notification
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
import retrofit2.Call

/**
 * [com.avast.android.campaigns.internal.http.NotificationRequest] is a request for downloading Notification JSON file
 * and resources included in this JSON file.
 */
internal open class NotificationRequest(
    context: Context,
    fileCache: FileCache,
    messagingMetadataRepository: MessagingMetadataRepository,
    resourcesMetadataRepository: ResourcesMetadataRepository,
    failuresStorage: FailuresStorage,
    ipmApi: IpmApi,
    settings: Settings,
    resourceRequest: ResourceRequest,
    jsonSerialization: StringFormat
) : JsonResourceRequest<Notification>(
    context,
    fileCache,
    messagingMetadataRepository,
    resourcesMetadataRepository,
    failuresStorage,
    ipmApi,
    settings,
    resourceRequest,
    jsonSerialization
) {

    /**
     * Uses the injected StringFormat, so the saved file follows whatever JSON settings that format
     * was built with.
     */
    override fun serialize(data: Notification): String {
        return jsonSerialization.encodeToString(data)
    }

    /**
     * Fields are loaded in a fixed order: icon, sub-icon, big image, then actions. A field that
     * fails keeps its remote URL, and the later fields are still attempted.
     */
    override fun processData(
        data: Notification,
        requestParams: RequestParams,
        includedResourceUrls: Set<String>,
        localCachingState: LocalCachingState
    ): JsonResourceRequest.Result {
        var processedData = data
        var isFullyProcessed = true
        var isAlreadyCachedAtLeastOnce = false

        // Null or empty fields are skipped and do not affect the outcome.
        if (!data.iconUrl.isNullOrEmpty()) {
            val result = loadResource(data.iconUrl, requestParams, includedResourceUrls, localCachingState)
            // isFullyProcessed is an AND over the results. For example, a loaded icon and a failed
            // big image give true and then false, so the final value is false.
            isFullyProcessed = isFullyProcessed and result.isSuccessful

            if (result.isSuccessful) {
                // requireNotNull assumes a successful result always has a cache file name; if it
                // does not, this throws.
                processedData = processedData.copy(iconUrl = FileCache.getCacheFilePath(context, requireNotNull(result.cacheFileName)))
            } else {
                // The already-cached flag is collected only from failing results.
                isAlreadyCachedAtLeastOnce = isAlreadyCachedAtLeastOnce or result.isAlreadyCached
            }
        }

        if (!data.subIconUrl.isNullOrEmpty()) {
            val result = loadResource(data.subIconUrl, requestParams, includedResourceUrls, localCachingState)
            isFullyProcessed = isFullyProcessed and result.isSuccessful

            if (result.isSuccessful) {
                processedData = processedData.copy(subIconUrl = FileCache.getCacheFilePath(context, requireNotNull(result.cacheFileName)))
            } else {
                isAlreadyCachedAtLeastOnce = isAlreadyCachedAtLeastOnce or result.isAlreadyCached
            }
        }

        if (!data.bigImageUrl.isNullOrEmpty()) {
            val result = loadResource(data.bigImageUrl, requestParams, includedResourceUrls, localCachingState)
            isFullyProcessed = isFullyProcessed and result.isSuccessful

            if (result.isSuccessful) {
                processedData = processedData.copy(bigImageUrl = FileCache.getCacheFilePath(context, requireNotNull(result.cacheFileName)))
            } else {
                isAlreadyCachedAtLeastOnce = isAlreadyCachedAtLeastOnce or result.isAlreadyCached
            }
        }

        // Actions are processed from processedData so that the icon rewrites above are kept; the
        // first value returned is the whole notification, not just its actions.
        val (actions, cachingResults) = processActions(processedData, requestParams, includedResourceUrls, localCachingState)
        // Only the first failing action result is inspected; that is enough to clear
        // isFullyProcessed, and its flag alone feeds isAlreadyCachedAtLeastOnce.
        cachingResults.firstOrNull { !it.isSuccessful }?.let {
            isFullyProcessed = false
            isAlreadyCachedAtLeastOnce = isAlreadyCachedAtLeastOnce or it.isAlreadyCached
        }

        // Failure takes precedence over NoContent, so any failed resource makes the whole request
        // a failure.
        return if (!isFullyProcessed) {
            JsonResourceRequest.Result.Failure
        } else if (isAlreadyCachedAtLeastOnce) {
            JsonResourceRequest.Result.NoContent
        } else {
            JsonResourceRequest.Result.Success(actions)
        }
    }

    /**
     * Builds the client parameters and logs them to both loggers before creating the network call.
     */
    override fun createCall(requestParams: IpmRequestParams, metadata: Metadata?): Call<Notification> {
        val clientParameters = buildClientParameters(requestParams)

        val message = "Creating notification IPM request call with client parameters $clientParameters"
        LH.campaignsLog.info(message)
        LH.ipmDevLog.info(message)

        // Passes the server URL and encoded parameters together with the stored etag, or null when
        // there is no metadata.
        return ipmApi.getNotification(settings.getImpServer(), encodeParameters(clientParameters), metadata?.etag)
    }

    /**
     * An action counts as downloadable only when its iconUrl is non-empty.
     */
    private fun hasUrl(action: Action): Boolean {
        return !action.iconUrl.isNullOrEmpty()
    }

    private fun processAction(
        action: Action,
        requestParams: RequestParams,
        includedResourceUrls: Set<String>,
        localCachingState: LocalCachingState
    ): Pair<Action, CachingResult> {
        val result = loadResource(action.iconUrl, requestParams, includedResourceUrls, localCachingState)

        // On success the icon URL becomes the local resource file path. On failure the action is
        // kept unchanged, and the result is returned for the caller to inspect.
        val processedAction = if (result.isSuccessful) {
            action.copy(iconUrl = FileCache.getCacheFilePath(context, requireNotNull(result.cacheFileName)))
        } else {
            action
        }
        return Pair(processedAction, result)
    }

    /**
     * Downloads the icons of actions that have one and returns the notification with its rewritten
     * actions plus every caching result.
     */
    private fun processActions(
        processedData: Notification,
        requestParams: RequestParams,
        includedResourceUrls: Set<String>,
        localCachingState: LocalCachingState
    ): Pair<Notification, Collection<CachingResult>> {
        // A null action list is treated as empty, which gives an unchanged notification and no
        // results.
        val actions = (processedData.actions ?: emptyList())

        val toDownload = mutableListOf<Action>()
        actions.forEach { action ->
            if ((hasUrl(action))) {
                toDownload.add(action)
            }
        }

        // Each action with an icon is paired with its processed copy and result. Every action keeps
        // its place: one with a downloaded icon is replaced by its processed copy, and the others
        // stay as they are. Example: A with an icon and B without gives [A with local path, B].
        val downloaded: Map<Action, Pair<Action, CachingResult>> =
            toDownload.associateWith { action -> processAction(action, requestParams, includedResourceUrls, localCachingState) }
        val processedActions = actions.map { downloaded[it]?.first ?: it }
        // With no actions at all, the notification is returned as is.
        val processedNotification = if (processedActions.isEmpty()) {
            processedData
        } else {
            processedData.copy(actions = processedActions)
        }
        return Pair(processedNotification, downloaded.values.map { it.second })
    }
}
