/*
 * Writes the product identity headers into a Ktor HeadersBuilder. applyHeaders reads the static
 * identity and, when a dynamic config flow is present, its current value. It then adds the fixed
 * headers and after them any extra headers. Null or blank values are skipped.
 */
package com.avast.mobile.my.comm.api.core.internal.config

import com.avast.mobile.BuildKonfig
import com.avast.mobile.my.comm.api.core.MyApiConfig

import io.ktor.http.HeadersBuilder

/**
 * Add MY product headers
 *
 * @property identity IdentityConfig config
 */
@PublishedApi
internal class MyCommHeaders(
        private val identity: IdentityConfig
) {
    companion object
    private fun HeadersBuilder.addHeader(
            key: String,
            value: String?) {
        // Null and blank values are both dropped, so an empty partner id never reaches the
        // request; a set replaces any earlier value for the same key.
        if (value?.isNotBlank() == true) {
            this[key] = value
        }
    }

    fun applyHeaders(builder: HeadersBuilder): HeadersBuilder {
        with(builder) {
            // The flow's value is read once per call, so a later update only affects headers
            // applied afterwards.
            val currentConfig = identity.configProvider?.value

            // A non-null dynamic value wins, for example a null dynamic productMode falls back to
            // identity.productMode.
            val actualProductMode = currentConfig?.productMode ?: identity.productMode
            val actualPartnerId   = currentConfig?.partnerId ?: identity.partnerId

            addHeader("Device-Id",             identity.deviceId)
            addHeader("Device-Platform",       "ANDROID")
            addHeader("App-Build-Version",     identity.appBuildVersion)
            addHeader("App-Id",                identity.appId)
            addHeader("App-IPM-Product",       identity.ipmProductId)
            addHeader("App-Product-Brand",     identity.brand.name)
            addHeader("App-Product-Edition",   identity.edition)
            addHeader("App-Product-Mode",      actualProductMode.name)
            addHeader("App-Package-Name",      identity.packageName)
            addHeader("App-Flavor",  actualPartnerId)
            addHeader("Client-Build-Version",  BuildKonfig.version)

            // Runs last, so an extra header whose key matches a fixed one, such as Device-Id,
            // replaces that fixed value.
            identity.additionalHeaders.forEach { (key, value) ->
                addHeader(key, value)
            }
        }
        return builder
    }
}
