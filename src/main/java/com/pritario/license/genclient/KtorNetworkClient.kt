/*
 * Builds Ktor HttpClient instances that all take their settings from the NetworkClientConfig given
 * to the constructor. createClient installs logging, JSON content negotiation, timeouts and,
 * when enabled, an HTTP cache. It then runs the caller's block inside the same builder, so any
 * extra setup comes after these plugins.
 */
package com.pritario.license.genclient

import com.pritario.license.genclient.cache.OkioCacheStorage
import com.pritario.license.logger.LH
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.cache.HttpCache
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.serialization.kotlinx.json.json

/**
 * Simple Ktor-based network client wrapper that provides HTTP client creation
 * with common configuration and plugins.
 */
class KtorNetworkClient(private val config: NetworkClientConfig) {

    /**
     * Creates and configures an HTTP client with common plugins and settings
     */
    fun createClient(block: HttpClientConfig<*>.() -> Unit = {}): HttpClient {
        return HttpClient {
            // Install common plugins
            installPlugins()

            // Apply custom configuration
            block()
        }
    }

    private fun HttpClientConfig<*>.installPlugins() {
        installLogging()
        installContentNegotiation()
        installTimeout()
        installCache()
    }

    private fun HttpClientConfig<*>.installLogging() {
        install(Logging) {
            logger = object : Logger {
                override fun log(message: String) {
                    // Every Ktor log message is sent to licenseClientLogger of LH instead of
                    // Ktor's default logger.
                    LH.licenseClientLogger.logDebug(message)
                }
            }
            // With the default LogLevel.ALL, Ktor logs the headers and bodies of both requests and
            // responses.
            level = config.logLevel
        }
    }

    private fun HttpClientConfig<*>.installContentNegotiation() {
        install(ContentNegotiation) {
            json(config.jsonEncoder)
        }
    }

    private fun HttpClientConfig<*>.installTimeout() {
        install(HttpTimeout) {
            // The defaults are 30000 ms for the whole request, 15000 ms to connect and 60000 ms
            // between socket packets.
            requestTimeoutMillis = config.requestTimeoutMillis
            connectTimeoutMillis = config.connectTimeoutMillis
            socketTimeoutMillis = config.socketTimeoutMillis
        }
    }

    private fun HttpClientConfig<*>.installCache() {
        // Caching is off by default, so no cache plugin is installed unless enableCache is set.
        if (config.enableCache) {
            install(HttpCache) {
                // Each client builds a new OkioCacheStorage as its public cache storage.
                publicStorage(OkioCacheStorage())
            }
        }

    }

}
