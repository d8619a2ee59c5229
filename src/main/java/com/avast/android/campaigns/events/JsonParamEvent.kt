/*
 * An event whose stored param is its data encoded as JSON instead of its name.
 */
package com.avast.android.campaigns.events

import kotlinx.serialization.StringFormat

interface JsonParamEvent {
    /**
     * Returns the JSON form of the event data, or null when it cannot be encoded.
     */
    fun toJson(json: StringFormat): String?
}
