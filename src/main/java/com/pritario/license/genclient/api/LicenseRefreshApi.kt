/*
 * Sends a license refresh as a POST request and turns the HTTP reply into an ApiResponse value.
 * The caller's token and trace values become request headers, and the request is built and
 * executed inside a coroutine dispatcher. The status code picks the ApiResponse subtype. A 2xx
 * body is decoded into a nullable LicenseDetails, and any success that ends up with no data is
 * returned as Informational, so Success always carries data.
 */
package com.pritario.license.genclient.api

import com.pritario.license.genclient.KtorNetworkClient
import com.pritario.license.genclient.NetworkClientConfig
import com.pritario.license.genclient.http.ApiClient
import com.pritario.license.genclient.http.ApiResponse
import com.pritario.license.genclient.http.ClientError
import com.pritario.license.genclient.http.Informational
import com.pritario.license.genclient.http.Redirection
import com.pritario.license.genclient.http.RequestConfig
import com.pritario.license.genclient.http.RequestMethod
import com.pritario.license.genclient.http.ServerError
import com.pritario.license.genclient.http.Success
import com.pritario.license.genclient.http.applyUrl
import com.pritario.license.genclient.model.LicenseDetails
import com.pritario.license.genclient.model.LicenseRefresh
import com.pritario.license.logger.LH
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode.Companion.Continue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

/**
 * Host and client go to the ApiClient base class, which supplies the applyHeaders, setRequestBody
 * and json members used below.
 */
class LicenseRefreshApi(
    host: String = "csas.example", 
    client: HttpClient = defaultClient()
) : ApiClient(client, host) {

    /**
     * The request body is declared as the +json media type, while the accept value below asks for
     * the +jws form of the same vendor type.
     */
    override val contentType: String = "application/vnd.norton.olp.v202140+json"
    override val accept: String = "application/vnd.norton.olp.v202140+jws"

    /**
     * license refresh
     *
     * @param xNLOKAttemptCount  (optional)
     * @return LicenseDetails
     */
    suspend fun refreshLicense(authorization: kotlin.String, xNLOKUserAgent: kotlin.String, xNLOKTRACEID: kotlin.String, xNLOKTENANTID: kotlin.String, xNLOKCallbackToken: kotlin.String, xNLOKRoot: kotlin.String, xNLOKAttemptCount: kotlin.Int? = null, authenticationRequest: LicenseRefresh): ApiResponse<LicenseDetails?> {

        // The header map is created empty and mutable so the required and optional headers can be
        // added one by one before the request is built.
        val localVariableConfig = RequestConfig(
            method = RequestMethod.POST,
            path = "/licenseservice/api/license_refreshes",
            headers = mutableMapOf()
        )

        // The "Bearer " prefix is added here, so the caller passes the bare token; passing an
        // already prefixed value would repeat it.
        localVariableConfig.headers["Authorization"] = "Bearer $authorization"

        localVariableConfig.headers["X-NLOK-User-Agent"] = xNLOKUserAgent.toString()

        localVariableConfig.headers["X-NLOK-TRACE-ID"] = xNLOKTRACEID.toString()

        localVariableConfig.headers["X-NLOK-TENANT-ID"] = xNLOKTENANTID.toString()

        localVariableConfig.headers["X-NLOK-Callback-Token"] = xNLOKCallbackToken.toString()

        localVariableConfig.headers["X-NLOK-Root"] = xNLOKRoot.toString()

        // When the attempt count is null the header is left out entirely rather than sent empty.
        if (xNLOKAttemptCount != null) {
            localVariableConfig.headers["X-NLOK-Attempt-Count"] = xNLOKAttemptCount.toString()
        }

        // The value of the when block becomes the response, so each status range must produce an
        // ApiResponse.
        val localVarResponse: ApiResponse<LicenseDetails?> = withContext(Dispatchers.IO) {
            val builder = HttpRequestBuilder()
            builder.applyUrl(host, localVariableConfig)
            applyHeaders(builder, localVariableConfig)
            setRequestBody(builder, authenticationRequest)
            // The URL, headers and body must all be applied to the builder before this call,
            // because execute sends the request as it stands.
            val response = HttpStatement(builder, client).execute()
            // Merge repeated header names into a single list of values
            val headers = response.headers.entries()
                .groupBy({ it.key }, { it.value })
                .mapValues { it.value.flatten() }
            // For example, 204 with an empty body goes to the 2xx branch, decodes to null, and is
            // then turned into Informational(100) below.
            when (response.status.value) {
                in 100..199 -> Informational(response.status.value, headers)
                in 200..299 -> {
                    // A blank body decodes to null; decoding failures are logged and also yield null
                    val body = runCatching {
                        response.bodyAsText().takeIf { it.isNotBlank() }
                            ?.let { json.decodeFromString(LicenseDetails.serializer().nullable, it) }
                    }
                    // The exception is only logged, and the caller gets a Success with null data.
                    body.exceptionOrNull()?.let { LH.licenseClientLogger.logDebug("apiResponse: exception=$it") }
                    Success(body.getOrNull(), response.status.value, headers, false)
                }
                in 300..399 -> Redirection(response.status.value, headers)
                in 400..499 -> ClientError(response.bodyAsText(), response.status.value, headers)
                else -> ServerError(response.bodyAsText(), response.status.value, headers)
            }
        }
        // A success without a body is returned as an "Informational" value
        if (localVarResponse is Success<LicenseDetails?> && localVarResponse.data == null) {
            // Continue.value is 100, so the original 2xx status is lost while its headers are
            // kept.
            return Informational(
                Continue.value, localVarResponse.headers
            )
        }

        return localVarResponse
    }

    companion object {
        /**
         * Used only when no client is passed in; its Json configuration comes from defaultJson.
         */
        private fun defaultClient(): HttpClient =
            KtorNetworkClient(NetworkClientConfig(defaultJson())).createClient()

        private fun defaultJson(): Json = Json {
            ignoreUnknownKeys = true
            isLenient = true
            coerceInputValues = true
        }
    }

}
