/*
 * Reshapes single-key constraint objects so the generated polymorphic Constraint serializer finds
 * its discriminator under "type".
 */
package com.avast.android.campaigns.data.serializer

import com.avast.android.campaigns.data.pojo.Constraint
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonTransformingSerializer
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

/**
 * In order to comply with basic polymorphism of `kotlinx.serialization` this serializer is used to
 * move the type of the constraint in the correct place.
 */
internal object PolymorphismFixingSerializer : JsonTransformingSerializer<Constraint>(Constraint.serializer()) {
    override fun transformDeserialize(element: JsonElement): JsonElement {
        // Only the first entry is used. For instance, {"date": {...}} becomes
        // {"type":"date","date":{...}}, and any further keys are dropped.
        val (type, value) = element.jsonObject.entries.first()
        return buildJsonObject {
            put("type", type)
            put(type, value)
        }
    }

    override fun transformSerialize(element: JsonElement): JsonElement {
        // The generated serializer writes "type" before the payload entry, so the last entry is
        // the payload. Keeping only that entry restores the single-key wire form.
        val (type, value) = element.jsonObject.entries.last()
        return buildJsonObject {
            put(type, value)
        }
    }
}
