/*
 * Holds the settings an API client is built from: device and app identity, brand, product mode,
 * partner, backend, optional Ktor logger and extra headers. Nested enums fix the allowed brand,
 * mode and backend values.
 */
package com.avast.mobile.my.comm.api.core

import io.ktor.client.plugins.logging.Logger
import kotlinx.coroutines.flow.StateFlow

data class MyApiConfig(
    val deviceId: String,
    val appBuildVersion: String,
    val appId: String,
    val ipmProductId: String,
    val brand: Brand,
    val productMode: Mode,
    val packageName: String,
    val partnerId: String,
    val logger: Logger? = null,
    val backend: Backend,
    val configProvider: StateFlow<DynamicConfig?>? = null,
    val serializeNulls: Boolean = true,
    val additionalHeaders: Map<String, String> = emptyMap(),
) {
    enum class Brand {
        AVAST, AVG, PRIVAX
    }

    enum class Mode {
        FREE, TRIAL, PAID, OEM
    }

    enum class Backend {
        PROD,
        STAGE,
        TEST
    }

    /**
     * Carries the same two fields as the top-level productMode and partnerId, delivered through
     * the optional configProvider flow, whose value may be null.
     */
    data class DynamicConfig(
        val productMode: Mode,
        val partnerId: String,
    )

    companion object
}
