/*
 * Lazily builds one shared Json instance on the first read of json, then returns that same
 * instance on every later read.
 */
package com.avast.android.campaigns.data

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

object Provisions {

    private val jsonLazy = lazy { createJson() }

    val json: Json get() = jsonLazy.value

    private fun createJson(): Json {
        return Json {
            configureJson(this)
        }
    }

    private fun configureJson(builder: JsonBuilder) {
        with(builder) {
            isLenient = true
            ignoreUnknownKeys = true
            // Nulls for non-nullable properties and unknown enum values decode to the property's
            // default.
            coerceInputValues = true
            encodeDefaults = true
            prettyPrint = true
        }
    }
}
