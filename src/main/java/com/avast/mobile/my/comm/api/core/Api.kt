/*
 * Base for an API client that lazily builds one HTTP client and one service per instance and then
 * caches both. getService turns a MyApiConfig into a MetaConfig through the resolveConfig and
 * adjustMetaConfig hooks. Request helpers build URLs on the backend base and merge per-call
 * headers over identity headers.
 */
package com.avast.mobile.my.comm.api.core

import com.avast.mobile.my.comm.api.core.internal.config.ApiConfig
import com.avast.mobile.my.comm.api.core.internal.config.IdentityConfig
import com.avast.mobile.my.comm.api.core.internal.config.MyCommHeaders
import com.avast.mobile.my.comm.api.core.internal.config.NetworkConfig
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.url
import io.ktor.http.path
import io.ktor.http.takeFrom

abstract class Api<T> {

    private var client: HttpClient? = null
    private var service: T? = null

    protected abstract fun createService(metaConfig: MetaConfig): T
    protected abstract fun createClient(metaConfig: MetaConfig): HttpClient

    protected open fun resolveConfig(config: MyApiConfig) = config

    /**
     * The first config wins: later calls return the cached service and ignore their argument.
     */
    open fun getService(config: MyApiConfig): T {
        return service ?: run {
            createService(createMetaConfig(config)).also {
                service = it
            }
        }
    }

    protected fun createMetaConfig(config: MyApiConfig): MetaConfig {
        val validatedConfig = resolveConfig(config)
        return adjustMetaConfig(
            base = MetaConfig(
                identity = IdentityConfig.fromConfig(validatedConfig),
                network = NetworkConfig.fromConfig(validatedConfig),
                api = ApiConfig.fromConfig(validatedConfig)
            ),
            config = validatedConfig
        )
    }

    protected open fun adjustMetaConfig(base: MetaConfig, config: MyApiConfig): MetaConfig = base

    /**
     * Cached like the service, so a MetaConfig passed after the first call is ignored.
     */
    protected fun getClient(metadata: MetaConfig): HttpClient =
        client ?: createClient(metadata).also { client = it }

    protected fun HttpRequestBuilder.setUrl(metadata: MetaConfig, url: String) {
        url {
            // takeFrom copies the backend URL first, so path then sets the request path on that
            // host.
            takeFrom(metadata.network.backendUrl)
            path(url)
        }
    }

    protected fun HttpRequestBuilder.configureHeaders(
        metadata: MetaConfig,
        headers: Array<out Pair<String, Any>>,
    ) {
        headers {
            val identity = if (headers.isEmpty()) {
                metadata.identity
            } else {
                // Per-call headers override identity headers of the same name, and values become
                // strings via toString. The merge works on a copied map, so the stored MetaConfig
                // is left unchanged.
                metadata.identity.copy(
                    additionalHeaders =
                        metadata.identity.additionalHeaders.toMutableMap().apply {
                            headers.forEach { (name, value) ->
                                this[name] = value.toString()
                            }
                        },
                )
            }

            MyCommHeaders(identity).applyHeaders(this@headers)
        }
    }
}
