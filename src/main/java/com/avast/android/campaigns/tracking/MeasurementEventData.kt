/*
 * Holds timings recorded for one messaging key and whether resource caching was enabled. The
 * request-to-shown time is optional.
 */
package com.avast.android.campaigns.tracking

import com.avast.android.campaigns.MessagingKey

data class MeasurementEventData(
    val messagingKey: MessagingKey,
    val offersLoadingTime: Long,
    val loadDataFromFilesystemTime: Long,
    val contentTransformationTime: Long,
    val creatingWebViewTime: Long,
    val isResourceCachingEnabled: Boolean,
    val fromRequestToShownTime: Long? = null,
)
