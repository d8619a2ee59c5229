/*
 * Specialises IPM requests for messaging content keyed by campaign, category and messaging id.
 * After a download it records response headers and caching details in the messaging metadata
 * repository; on failure it records the same key in failure storage. Metadata lookup goes through
 * the repository's findMetadataByKey with that key. The client parameters also carry the element id
 * and a non-empty messaging id.
 */
package com.avast.android.campaigns.internal.http

import com.avast.android.campaigns.CampaignKey
import com.avast.android.campaigns.MessagingKey
import android.content.Context
import com.avast.android.campaigns.config.persistence.Settings
import com.avast.android.campaigns.db.FailedIpmResourceEntity
import com.avast.android.campaigns.http.metadata.Metadata
import com.avast.android.campaigns.internal.FileCache
import com.avast.android.campaigns.internal.LocalCachingState
import com.avast.android.campaigns.internal.http.failures.FailuresStorage
import com.avast.android.campaigns.internal.http.metadata.messaging.data.MessagingMetadataRepository
import com.avast.android.campaigns.internal.http.metadata.messaging.data.room.MessagingMetadataEntity
import com.avast.android.campaigns.internal.http.metadata.resources.data.ResourcesMetadataRepository
import com.avast.android.campaigns.internal.web.IpmApi
import com.avast.mobile.ipm.ClientParameters
import kotlinx.coroutines.runBlocking
import retrofit2.Response

/**
 * Base class for IPM messaging requests.
 */

internal abstract class AbstractMessagingRequest<T>(
    context: Context,
    fileCache: FileCache,
    messagingMetadataRepository: MessagingMetadataRepository,
    resourcesMetadataRepository: ResourcesMetadataRepository,
    failuresStorage: FailuresStorage,
    ipmApi: IpmApi,
    settings: Settings,
    resourceRequest: ResourceRequest
) : AbstractIPMRequest<T>(
    context,
    fileCache,
    messagingMetadataRepository,
    resourcesMetadataRepository,
    failuresStorage,
    ipmApi,
    settings,
    resourceRequest
) {

    override fun storeResponse(
        response: Response<T>,
        requestParams: IpmRequestParams,
        cacheFileName: String,
        localCachingState: LocalCachingState?
    ) {
        // Messaging metadata needs the encoded resource file names, so a null caching state throws
        // IllegalArgumentException before anything is stored.
        requireNotNull(localCachingState)
        // The timestamp is when the raw OkHttp response was received; each header value is null if
        // the response lacks that header.
        val metadata = MessagingMetadataEntity.builder()
            .setEtag(response.headers()[headerName])
            .setTimestamp(response.raw().receivedResponseAtMillis)
            .setContentId(response.headers()[CONTENT_IDENTIFIER_HEADER])
            .setIpmTest(response.headers()[AB_TESTS_HEADER])
            .setCampaign(requestParams.campaign)
            .setCategory(requestParams.campaignCategory)
            .setMessagingId(requestParams.messagingId)
            .setFileName(cacheFileName)
            .setEncodedResourceFilenames(localCachingState.encodedFileNames)
            .build()
        messagingMetadataRepository.updateMetadata(metadata)
    }

    override fun discardRequest(requestParams: IpmRequestParams) {
        // Only the identifying key is stored, not the response or the error.
        val failedRecord = FailedIpmResourceEntity.builder()
            .setCampaign(requestParams.campaign)
            .setCategory(requestParams.campaignCategory)
            .setMessagingId(requestParams.messagingId)
            .build()
        failuresStorage.addFailure(failedRecord)
    }

    override fun getMetadata(requestParams: IpmRequestParams): Metadata? {
        // runBlocking makes the suspending repository call synchronous, blocking the calling
        // thread until it returns its result.
        return runBlocking {
            messagingMetadataRepository.findMetadataByKey(
                MessagingKey(requestParams.messagingId, CampaignKey(requestParams.campaign, requestParams.campaignCategory))
            )
        }
    }

}
