/*
 * Pretty-prints JSON arrays for the developer log. Any other input comes back unchanged, including
 * objects, primitives and text that is not JSON.
 */
package com.avast.android.campaigns.internal.core

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.jsonArray

/**
 * Returns this [String] pretty-printed if it is a JSON array,
 * otherwise returns it unchanged.
 */
internal fun String.normalizeJson(): String {
    // A parse error, or a non-array element failing jsonArray, is caught here and falls back to
    // the original string.
    return runCatching {
        json.parseToJsonElement(this).jsonArray.let {
            json.encodeToString(JsonArray.serializer(), it)
        }
    }.getOrElse { this }
}

/**
 * A single shared pretty-printing instance is used for every call.
 */
private val json = Json {
    prettyPrint = true
}
