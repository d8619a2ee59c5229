/*
 * The license flow's side of the cloud-connect page. The page calls named JavaScript APIs: it asks
 * for device and request details, opens further pages, hands over the jobs the service issued
 * (process-jobs), whose overall result is sent to the flow's channel, and closes the browser, which
 * ends the flow (with Canceled when no result came first). Unknown APIs answer with a failure.
 */
package com.pritario.license.genrepo.cloudconnect

import com.pritario.license.genclient.model.CloudConnectJob
import com.pritario.license.genclient.model.CloudConnectSilent
import com.pritario.license.genrepo.Provider
import com.pritario.license.logger.LH
import com.pritario.license.provider.CallbackContext
import com.pritario.license.provider.model.LicenseResult
import com.pritario.license.provider.model.LicenseWebView
import com.pritario.license.provider.model.LicenseWebViewClient
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray

internal class LaunchWebViewClient(
    private val cloudConnectSilent: CloudConnectSilent,
    private val launchWebView: () -> LicenseWebView?,
    private val cloudConnectJobHandler: CloudConnectJobHandler,
    private val callbackContext: CallbackContext,
    private val accessToken: String?,
    private val channelProducerScope: ProducerScope<LicenseResult>,
    private val cloudConnectAttributesJsonObject: JsonObject,
    private val processJobResult: CloudConnectJobHandler.ProcessJobResult?,
) : LicenseWebViewClient {

    private val json = Json { ignoreUnknownKeys = true; isLenient = true }
    private var resultSent = false

    override suspend fun fetchLicense(name: String, params: String): LicenseWebViewClient.Result {
        LH.cloudConnectLogger.logDebug("fetchLicense: $name $callbackContext action=${cloudConnectSilent.action}")
        val args = runCatching { json.parseToJsonElement(params).jsonArray }.getOrDefault(JsonArray(emptyList()))
        return when (name) {
            "get-device-info" -> ok(cloudConnectAttributesJsonObject)
            "get-mid" -> ok(JsonPrimitive(Provider.getAppVersion()))
            "get-license-properties" -> ok(processJobResult?.jobResults ?: JsonArray(emptyList()))
            "is-ocr-key-supported" -> ok(JsonPrimitive(false))
            "launch-uri" -> {
                val uri = args.firstOrNull()?.let { (it as? JsonPrimitive)?.content }
                    ?: return LicenseWebViewClient.Result(false, null)
                launchWebView()?.loadUrl(uri, accessToken?.let { mapOf("Authorization" to "Bearer $it") } ?: emptyMap())
                ok(null)
            }
            "process-jobs" -> {
                val jobs = args.firstOrNull()?.let { decodeJobs(it) }
                    ?: return LicenseWebViewClient.Result(false, null)
                val result = channelProducerScope.processJobs(callbackContext, mutableMapOf(), cloudConnectJobHandler, jobs)
                send(result.licenseResult)
                ok(result.jobResults)
            }
            "close-browser" -> {
                if (!resultSent) send(LicenseResult.Failure(LicenseResult.Failure.Canceled))
                channelProducerScope.close()
                ok(null)
            }
            else -> LicenseWebViewClient.Result(false, null)
        }
    }

    private fun decodeJobs(element: JsonElement): List<CloudConnectJob>? = runCatching {
        val text = (element as? JsonPrimitive)?.content ?: element.toString()
        json.decodeFromString(ListSerializer(CloudConnectJob.serializer()), text)
    }.getOrNull()

    private fun send(result: LicenseResult) {
        resultSent = true
        channelProducerScope.trySend(result)
    }

    private fun ok(payload: JsonElement?) = LicenseWebViewClient.Result(true, payload?.toString())
}
