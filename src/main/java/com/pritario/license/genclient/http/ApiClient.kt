/*
 * Builds, sends and decodes JSON HTTP requests against one host over a shared ktor HttpClient. The
 * private request helper fills an HttpRequestBuilder in a fixed order: URL and method first, then
 * headers, then body. It then executes the request and maps the response to an ApiResponse subtype
 * by status class. Subclasses can override the content type, the accept value and the Json
 * instance.
 */
package com.pritario.license.genclient.http

import com.pritario.license.logger.LH
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.content.OutgoingContent
import io.ktor.util.reflect.typeInfo
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

/** API client for the ktor client. */
open class ApiClient(
    protected val client: HttpClient,
    protected val host: String,
) {

    /**
     * A null body, or any body on a GET, is dropped. OutgoingContent goes out unchanged with no
     * bodyType, and any other object is tagged with typeInfo of Any?.
     */
    @OptIn(io.ktor.utils.io.InternalAPI::class)
    protected fun setRequestBody(builder: HttpRequestBuilder, body: Any?) {
        if (body != null && builder.method != HttpMethod.Get) {
            val value: Any = body
            if (value is OutgoingContent) {
                builder.body = value
                builder.bodyType = null
            } else {
                builder.body = value
                builder.bodyType = typeInfo<Any?>()
            }
        }
    }

    /**
     * Headers are appended, so a config header named Content-Type or Accept adds a second value
     * instead of replacing the default.
     */
    protected fun applyHeaders(builder: HttpRequestBuilder, config: RequestConfig) {
        builder.headers {
            append(HttpHeaders.ContentType, contentType)
            append(HttpHeaders.Accept, accept)
            config.headers.forEach { (key, value) ->
                append(key, value)
            }
        }
    }

    /** The `content-type` header value */
    protected open val contentType: String = ContentType.Application.Json.toString()

    /** The `accept` header value */
    protected open val accept: String = ContentType.Application.Json.toString()

    protected suspend inline fun <reified T> request(
        requestConfig: RequestConfig,
        body: Any? = null,
    ): ApiResponse<T> {
        val builder = HttpRequestBuilder()
        builder.applyUrl(host, requestConfig)
        applyHeaders(builder, requestConfig)
        // This must follow applyUrl, which sets the method that applyBody checks; before that the
        // builder still holds its default Get.
        setRequestBody(builder, body)
        val response = HttpStatement(builder, client).execute()
        return response.createApiResponse()
    }

    /**
     * Collects the response headers into a map from header name to all of its values.
     */
    suspend inline fun <reified T> HttpResponse.createApiResponse(): ApiResponse<T> {
        val headers: Headers = this.headers
        val requestHeaders = headers.entries()
            .groupBy({ it.key }, { it.value }).mapValues { it.value.flatten() }

        // Codes 1xx, 2xx and 3xx map to Informational, Success and Redirection. 4xx becomes
        // ClientError carrying the body text, and every other code, including 5xx, becomes
        // ServerError with the body text.
        return when (status.value) {
            in 100..199 -> Informational<T>(status.value, requestHeaders)
            in 200..299 -> {
                // a blank body decodes to null
                val responseBody: (String) -> T? = { text ->
                    text.ifBlank { null }?.let {
                        json.decodeFromString(json.serializersModule.serializer<T?>(), it)
                    }
                }
                // A decode failure is only logged, so a 200 with malformed JSON yields Success
                // with null data, the same as a blank body such as a 204.
                val result = runCatching { responseBody(this.bodyAsText()) }
                result.exceptionOrNull()?.let {
                    LH.licenseClientLogger.logInfo("apiResponse: exception=$it")
                }

                Success<T>(
                    data = result.getOrNull(),
                    statusCode = status.value,
                    headers = requestHeaders,
                    containsTypeInfo = false,
                )
            }

            in 300..399 -> Redirection<T>(status.value, requestHeaders)
            in 400..499 -> ClientError<T>(this.bodyAsText(), status.value, requestHeaders)
            else -> ServerError<T>(this.bodyAsText(), status.value, requestHeaders)
        }
    }

    /**
     * Decoding ignores keys with no matching property, and lenient mode also accepts unquoted
     * strings and keys.
     */
    open val json = Json {
        ignoreUnknownKeys = true // do not crash if a field was added
        isLenient = true
    }
}
