/*
 * Rebuilds license events from stored rows by parsing the row's param with the shared serializer,
 * keeping the row's category and ttl. Each mapper accepts a nullable receiver, so callers can
 * chain them directly onto lookups that may find nothing.
 */
package com.avast.android.campaigns.internal.event.data.mapper

import com.avast.android.campaigns.events.ColpLicenseInfoEvent
import com.avast.android.campaigns.events.LicenseInfoEvent
import com.avast.android.campaigns.internal.event.data.room.CampaignEventEntity
import kotlinx.serialization.StringFormat

/**
 * Yields null for a null row, a null param, or a param that fromJson cannot turn into data.
 */
internal fun CampaignEventEntity?.toLicenseInfoEvent(jsonSerialization: StringFormat): LicenseInfoEvent? {
    return this?.let {
        it.param?.let { json ->
            val licenseInfoEventData = LicenseInfoEvent.fromJson(json, jsonSerialization)

            // The labeled return exits the whole function with the built event, or with null when
            // parsing gave nothing.
            return@toLicenseInfoEvent licenseInfoEventData?.let { data ->
                LicenseInfoEvent(it.category, data, it.ttl)
            }
        }
    }
}

/**
 * Same null rules as toLicenseInfoEvent, applied to the COLP event type.
 */
internal fun CampaignEventEntity?.toColpLicenseInfoEvent(jsonSerialization: StringFormat): ColpLicenseInfoEvent? {
    return this?.let {
        it.param?.let { json ->
            val colpLicenseInfoEventData = ColpLicenseInfoEvent.fromJson(json, jsonSerialization)

            return@toColpLicenseInfoEvent colpLicenseInfoEventData?.let { data ->
                ColpLicenseInfoEvent(it.category, data, it.ttl)
            }
        }
    }
}
