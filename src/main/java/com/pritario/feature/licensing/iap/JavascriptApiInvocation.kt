/*
 * Runs one page API call through the license client and reports its status and converted payload
 * back to the page through the bridge callback.
 */
package com.pritario.feature.licensing.iap

import com.pritario.license.provider.model.LicenseWebViewClient
import com.lanretro.javascriptbridge.JavaScriptBridge

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

import org.json.JSONArray
import org.json.JSONObject

internal suspend fun invokeJavascriptApi(
    licenseWebViewClient: LicenseWebViewClient,
    name: String,
    params: JSONArray,
    callback: JavaScriptBridge.ApiCallback,
) {
    // Params reach the client as their JSON text; for example, ["a",1] is passed as that string.
    val result = licenseWebViewClient.fetchLicense(name, params.toString())
    // 0 reports success to the page, 1 reports failure
    val status = if (!result.isSuccess) 1 else 0
    // Objects and arrays are reparsed into org.json types, and a primitive becomes its JSON text,
    // so a string keeps its quotes. A null or unparsable payload becomes null, while status still
    // reflects the result.
    val payload = runCatching {
        result.payload?.let {
            Json.decodeFromString<JsonElement>(it)
        }?.let {
            when (it) {
                is JsonObject -> JSONObject(it.toString())
                is JsonArray -> JSONArray(it.toString())
                is JsonPrimitive -> it.toString()
            }
        }
    }.getOrNull()

    callback.onComplete(status, payload)
}
