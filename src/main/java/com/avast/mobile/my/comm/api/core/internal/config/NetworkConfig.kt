/*
 * Holds the optional logger and the backend base URL chosen from the public config, with value
 * equality over both fields.
 */
package com.avast.mobile.my.comm.api.core.internal.config

import com.avast.mobile.my.comm.api.core.MyApiConfig

import io.ktor.client.plugins.logging.Logger

class NetworkConfig(
    val logger: Logger?,
    val backendUrl: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetworkConfig) return false

        if (logger != other.logger) return false
        if (backendUrl != other.backendUrl) return false

        return true
    }

    override fun hashCode(): Int {
        // A null logger counts as 0, then the URL hash is folded in with the usual multiplier 31.
        var result = logger?.hashCode() ?: 0
        result = 31 * result + backendUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "NetworkConfig(logger=$logger, backendUrl=$backendUrl)"
    }

    companion object {
        /**
         * The when is used as an expression over the Backend enum, so it must be exhaustive and a
         * new Backend constant will not compile until it gets a URL here.
         */
        private fun backendUrlFor(config: MyApiConfig): String = System.getProperty(BACKEND_URL_PROPERTY) ?: when (config.backend) {
            MyApiConfig.Backend.PROD -> "https://my-android.example"
            MyApiConfig.Backend.TEST -> "https://my-android-test.example"
            MyApiConfig.Backend.STAGE -> "https://my-android-stage.example"
        }

        /** Setting that points every backend at another base URL (tests use a local server). */
        const val BACKEND_URL_PROPERTY = "my.backend.url"

        /**
         * The logger is passed through unchanged and may be null; only the backend choice is
         * turned into a URL.
         */
        fun fromConfig(config: MyApiConfig): NetworkConfig = NetworkConfig(config.logger, backendUrlFor(config))
    }

}
