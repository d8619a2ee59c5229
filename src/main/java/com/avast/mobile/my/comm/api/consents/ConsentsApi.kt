/*
 * Sends an optional consents payload by POST to the set-application-consents command and turns the
 * outcome into a result value. The shared JsonApi base supplies the HTTP client, the URL and the
 * query parameters from MetaConfig. Each call builds a new request from the metadata the service
 * was created with.
 */
package com.avast.mobile.my.comm.api.consents

import com.avast.mobile.my.comm.api.consents.model.ConsentsRequestPayload
import com.avast.mobile.my.comm.api.core.HttpError
import com.avast.mobile.my.comm.api.core.MetaConfig
import com.avast.mobile.my.comm.api.core.NetworkError
import com.avast.mobile.my.comm.api.core.Success
import com.avast.mobile.my.comm.api.core.VaarError
import com.avast.mobile.my.comm.api.core.isVaarError
import com.avast.mobile.my.comm.api.core.isVaarSuccess
import com.avast.mobile.my.comm.api.core.json.JsonApi
import com.avast.mobile.my.comm.api.core.parseVaarStatus
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod

public object ConsentsApi : JsonApi<ConsentsApiService>() {
    override fun createService(
        metadata: MetaConfig
    ): ConsentsApiService = ConsentsApiServiceImpl(metadata)

    public class ConsentsApiServiceImpl(
        private val metadata: MetaConfig
    ) : ConsentsApiService {
        // Any exception thrown inside, including failures from execute, is caught by runCatching
        // and returned as NetworkError.
        override suspend fun setApplicationConsents(
            payload: ConsentsRequestPayload?
        ) = runCatching {
            val client = ConsentsApi.getClient(metadata)
            val builder = HttpRequestBuilder()
            with(ConsentsApi) { builder.setUrl(metadata, "/v1/command/set-application-consents") }
            with(ConsentsApi) { builder.configureHeaders(metadata, emptyArray()) }
            // A null payload sends the POST with no body.
            if (payload != null) {
                builder.setBody(payload)
            }
            builder.method = HttpMethod.Post
            val response = HttpStatement(builder, client).execute()
            // A Vaar success maps to Success only when the body is non-null. A null body is
            // reported as a VaarError with no status.
            if (response.isVaarSuccess()) {
                val body = response.body<Unit?>()
                if (body != null) {
                    Success(body)
                } else {
                    VaarError(
                        vaarStatusCode = null,
                        message = "Cannot parse response"
                    )
                }
            } else if (response.isVaarError()) {
                VaarError(
                    vaarStatusCode = response.parseVaarStatus(),
                    message = response.bodyAsText()
                )
            } else {
                // Any other response falls back to the HTTP status code and its description.
                HttpError(
                    httpStatusCode = response.status.value,
                    message = response.status.description
                )
            }
        }.getOrElse { NetworkError(it) }
    }
}
