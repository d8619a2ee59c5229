/*
 * Gathers the device and app identity fields from the public config into one value that the header
 * builder reads whenever headers are applied.
 */
package com.avast.mobile.my.comm.api.core.internal.config

import com.avast.mobile.my.comm.api.core.MyApiConfig

import kotlinx.coroutines.flow.StateFlow

/**
 * Contains just device and application specific configuration parameters.
 */
data class IdentityConfig(
    val deviceId: String,
    val appBuildVersion: String,
    val appId: String,
    val ipmProductId: String,
    val brand: MyApiConfig.Brand,
    val edition: String?,
    val productMode: MyApiConfig.Mode,
    val packageName: String,
    val partnerId: String,
    val additionalHeaders: Map<String, String>,
    val configProvider: StateFlow<MyApiConfig.DynamicConfig?>?
    ) {
    companion object {
        /**
         * Copies fields one to one, except that edition is always null here, so the
         * App-Product-Edition header is never added for configs built this way; configProvider is
         * passed through so its current value can later override mode and partner id.
         */
        fun fromConfig(config: MyApiConfig) = IdentityConfig(
            config.deviceId,
            config.appBuildVersion,
            config.appId,
            config.ipmProductId,
            config.brand,
            null,
            config.productMode,
            config.packageName,
            config.partnerId,
            config.additionalHeaders,
            config.configProvider
        )
    }
}
