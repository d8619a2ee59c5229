/*
 * Parcels a JsonElement as its JSON text and parses that text back in create, so subclasses can
 * act as parcelers for JsonElement values.
 */
package com.avast.android.campaigns.model.parceler

import android.os.Parcel
import kotlinx.parcelize.Parceler
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

abstract class SimpleJsonElementParceler : Parceler<JsonElement> {
    /**
     * Must be set before create or write runs, or the lateinit access throws.
     */
    lateinit var json: Json

    override fun create(parcel: Parcel): JsonElement {
        val jsonElementString = requireNotNull(parcel.readString())

        return json.decodeFromString<JsonElement>(jsonElementString)
    }

    override fun JsonElement.write(parcel: Parcel, flags: Int) {
        parcel.writeString(json.encodeToString<JsonElement>(this))
    }
}
