/*
 * On decoding, any JSON value is replaced with a string primitive of its raw JSON text before the
 * wrapped serializer reads it, so an object {"a":1} arrives as a string. Encoding is unchanged.
 */
package com.pritario.license.genclient.http

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonTransformingSerializer

class AsStringSerializer<T>(tSerializer: KSerializer<T>) : JsonTransformingSerializer<T>(tSerializer) {
    override fun transformDeserialize(element: JsonElement): JsonElement {
        // Convert any JSON element to JsonPrimitive containing the string representation
        return JsonPrimitive(element.toString())
    }
}
