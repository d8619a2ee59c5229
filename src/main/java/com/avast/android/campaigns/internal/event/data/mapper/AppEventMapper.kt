/*
 * Converts an app event into a storable row. Its event type becomes the name, and its category,
 * timestamp and expiration are copied. The campaign column holds the active campaign keys read
 * from Settings at the moment of mapping.
 */
package com.avast.android.campaigns.internal.event.data.mapper

import com.avast.android.campaigns.config.persistence.Settings
import com.avast.android.campaigns.events.AppEvent
import com.avast.android.campaigns.events.JsonParamEvent
import com.avast.android.campaigns.internal.event.data.room.CampaignEventEntity
import com.avast.android.campaigns.util.Utils
import kotlinx.serialization.StringFormat

internal fun AppEvent.toEntity(settings: Settings, jsonSerialization: StringFormat): CampaignEventEntity {
    // Events with JSON params store their serialized JSON. Every other event stores its name in
    // the param column.
    val paramAsString = if (this is JsonParamEvent) {
        this.toJson(jsonSerialization)
    } else {
        this.name
    }
    return CampaignEventEntity.builder()
        .setName(this.eventType)
        .setCategory(this.category)
        .setCampaign(Utils.campaignKeysToString(settings.getActiveCampaignKeys()))
        .setTimestamp(this.timestamp)
        .setTtl(this.expiration)
        .setParam(paramAsString)
        .build()
}
