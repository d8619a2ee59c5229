/*
 * Maps between the wire form of InConstraintValue, which is a flat JSON array, and the object form
 * its generated serializer expects. Decoding reshapes the array before the generated serializer
 * sees it. Encoding reshapes that serializer's object output back into an array.
 */
package com.avast.android.campaigns.data.serializer

import com.avast.android.campaigns.data.pojo.InConstraintValue
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonTransformingSerializer
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.putJsonArray

/**
 * Custom transformer of [InConstraintValue] to handle its array representation.
 */
object InConstraintTransformingSerializer :
    JsonTransformingSerializer<InConstraintValue>(InConstraintValue.serializer()) {

    /**
     * Copies every element after the first into builder. For ["os", "a", "b"] it adds "a" and "b";
     * for a one-element array it adds nothing.
     */
    private fun putListTail(element: JsonElement, builder: JsonArrayBuilder) {
        val array = element as JsonArray
        if (array.size > 1) array.subList(1, array.size).forEach(builder::add)
    }

    // Rearrange the array, cut the first element into the "variable" member and rest of the array into the "list" array:
    //    ["var", ...]  ->  { "variable": "var", "list": [...] }
    // If we have only the "variable" component, the "list" array stays empty
    override fun transformDeserialize(element: JsonElement): JsonElement {
        // Input that is not an array, or an empty array, fails here with IllegalArgumentException,
        // so there is always a first element to use as "variable".
        require(element is JsonArray)
        require(element.size >= 1)
        return buildJsonObject {
            put("variable", element.first())
            putJsonArray("list") { putListTail(element, this) }
        }
    }

    // Recombine the "variable" and "list" members into a single array
    override fun transformSerialize(element: JsonElement): JsonElement {
        // Both members must be present and "list" must be an array, otherwise encoding fails. For
        // example, {"variable":"os","list":["a"]} becomes ["os","a"].
        require(element is JsonObject)
        val variable = requireNotNull(element["variable"])
        val list = requireNotNull(element["list"])
        require(list is JsonArray)
        return buildJsonArray {
            add(variable)
            list.forEach(::add)
        }
    }
}
