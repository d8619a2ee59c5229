package com.pritario.license.genclient

import io.ktor.client.plugins.logging.LogLevel
import kotlinx.serialization.json.Json

/**
 * Configuration for network client with common settings
 */
data class NetworkClientConfig(
    val jsonEncoder: Json,
    val requestTimeoutMillis: Long = 30000,
    val connectTimeoutMillis: Long = 15000,
    val socketTimeoutMillis: Long = 60000,
    val logLevel: LogLevel = LogLevel.ALL,
    val enableCache: Boolean = false,
)
