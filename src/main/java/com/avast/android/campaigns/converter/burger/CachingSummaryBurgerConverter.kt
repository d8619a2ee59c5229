/*
 * Converts a caching summary into a tracking blob with one cache element per caching result, plus
 * the overall time span and completeness across all results. The event type id follows the
 * summary's type: caching, recache and cache update map to 6, 8 and 9.
 */
package com.avast.android.campaigns.converter.burger

import com.avast.analytics.proto.blob.campaignstracking.CacheElement
import com.avast.analytics.proto.blob.campaignstracking.Caching
import com.avast.analytics.proto.blob.campaignstracking.CampaignTrackingEvent
import com.avast.android.campaigns.tracking.CampaignEvent.CachingSummary
import com.avast.android.campaigns.tracking.CampaignEvent.CachingSummary.Companion.EventType
import com.avast.android.tracking2.api.DomainEvent

internal class CachingSummaryBurgerConverter : AbstractCampaignBurgerConverter<CachingSummary>() {

    override val supportedEvents: Set<String> = setOf("com.avast.android.campaigns.caching_summary")

    override fun toCampaignTrackingEvent(event: CachingSummary): CampaignTrackingEvent? {
        val caching = Caching.Builder()
        val cacheElements = mutableListOf<CacheElement>()
        // These sentinels let the first result set both bounds. For example, results spanning
        // 100–200 and 150–300 give start 100 and end 300. With no results the bounds stay at the
        // sentinels, but then the caching block is not attached.
        var start = Long.MAX_VALUE
        var end = Long.MIN_VALUE
        var complete = true
        for (result in event.results) {
            start = kotlin.math.min(result.startTime, start)
            end = kotlin.math.max(result.endTime, end)
            // A single result with a non-empty error marks the whole batch incomplete; a null or
            // empty error counts as success.
            complete = complete && result.error.isNullOrEmpty()
            cacheElements.add(result.toCacheElement(event.ipmProductId))
        }
        caching.elements = cacheElements
        caching.complete(complete)
        caching.start_time(start)
        caching.end_time(end)
        caching.resource_caching_enabled = event.isResourceCachingEnabled
        val builder = event.sessionBuilder()
        if (caching.elements.isNotEmpty()) {
            builder.caching(caching.build())
        }
        return builder.build()
    }

    override fun castEvent(event: DomainEvent) = event as? CachingSummary

    override fun getEventTypeId(event: CachingSummary): Int {
        return when (event.eventType) {
            EventType.CACHING_EVENT -> EventTypeId.CACHING_EVENT
            EventType.RECACHE_EVENT -> EventTypeId.RECACHE_EVENT
            EventType.CACHE_UPDATE_EVENT -> EventTypeId.CACHE_UPDATE_EVENT
        }.id
    }
}
