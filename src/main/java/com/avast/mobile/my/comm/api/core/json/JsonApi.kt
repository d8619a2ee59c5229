/*
 * Builds and caches one typed Ktor service whose requests and responses are JSON. A subclass
 * supplies createService, and getService calls it once after preparing the lenient jsonDecoder.
 * createClient gives that service an HTTP client with JSON content negotiation, custom headers,
 * retry, logging and a timeout. resolveConfig makes every config send a JSON Content-Type header.
 */
package com.avast.mobile.my.comm.api.core.json

import com.avast.mobile.ktor.vaar.VaarHeadersPlugin
import com.avast.mobile.my.comm.api.core.Api
import com.avast.mobile.my.comm.api.core.MetaConfig
import com.avast.mobile.my.comm.api.core.MyApiConfig
import com.avast.mobile.my.comm.api.core.internal.defaultEngine
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

public abstract class JsonApi<T : Any> : Api<T>() {

    /**
     * Assigned only in getService, so createClient throws UninitializedPropertyAccessException if
     * it runs before the first getService call.
     */
    protected lateinit var jsonDecoder: Json
    private lateinit var service: T

    override fun createClient(metadata: MetaConfig): HttpClient {
        return HttpClient(defaultEngine) {
            install(ContentNegotiation) {
                json(jsonDecoder)
            }
            install(VaarHeadersPlugin)
            install(HttpRequestRetry)
            install(Logging) {
                // Without a configured logger, log output is discarded
                logger = metadata.network.logger ?: object : Logger {
                    override fun log(message: String) {
                    }
                }
                level = LogLevel.ALL
            }
            install(HttpTimeout) {
                // Bounds each whole request, retries aside, at 15000 ms, which is 15 seconds.
                requestTimeoutMillis = 15000
            }
        }
    }

    abstract override fun createService(metadata: MetaConfig): T

    override fun getService(config: MyApiConfig): T {
        val metadata = createMetaConfig(config)
        // Builds the service only on the first call, so metadata passed to later calls is ignored.
        if (!::service.isInitialized) {
            jsonDecoder = Json {
                // Unknown JSON keys in responses are skipped instead of failing decoding.
                ignoreUnknownKeys = true

                if (metadata.network.logger != null) {
                    prettyPrint = true
                }
            }

            // Runs after jsonDecoder is set so that createService, and any createClient it calls,
            // finds the decoder ready.
            service = createService(metadata)
        }
        return service
    }

    override fun resolveConfig(config: MyApiConfig): MyApiConfig {
        val newHeaders = config.additionalHeaders.toMutableMap()

        // Replaces any Content-Type already present in additionalHeaders.
        newHeaders[HttpHeaders.ContentType] = ContentType.Application.Json.toString()

        return config.copy(additionalHeaders = newHeaders)
    }
}
