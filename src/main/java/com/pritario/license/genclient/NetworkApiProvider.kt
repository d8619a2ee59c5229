/*
 * Factory functions that build the API objects for a given host, plus a cache cleaner and a random
 * UUID string for callers. Each call makes a new instance, and nothing is held between calls. The
 * cache cleaner is an OkioCacheStorage, the same storage type that KtorNetworkClient uses when
 * caching is enabled.
 */
package com.pritario.license.genclient

import com.pritario.license.genclient.api.CloudConnectSilentApi
import com.pritario.license.genclient.api.LicenseRefreshApi
import com.pritario.license.genclient.api.xls.XlsApi
import com.pritario.license.genclient.cache.HttpCacheCleaner
import com.pritario.license.genclient.cache.OkioCacheStorage
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

/**
 * Provider object for creating Ktor-based API instances
 */
@OptIn(ExperimentalUuidApi::class)
object NetworkApiProvider {
    /**
     * Creates an instance of CloudConnectSilentApi with target environnment
     */
    fun createCloudConnectSilentApi(host: String): CloudConnectSilentApi {
        return CloudConnectSilentApi(
            host = host
        )
    }

    /**
     * Creates an instance of LicenseRefreshApi with target environnment
     */
    fun createLicenseRefreshApi(host: String): LicenseRefreshApi {
        return LicenseRefreshApi(
            host = host
        )
    }

    /**
     * Creates an instance of XlsApi with target environnment
     */
    fun createXlsApi(host: String, endpointId: String): XlsApi {
        // XlsApi needs endpointId as well as the host, and both are passed on unchanged.
        return XlsApi(
            host = host,
            endpointId = endpointId
        )
    }

    /**
     * Creates a cache cleaner instance
     */
    fun createHttpCacheCleaner(): HttpCacheCleaner = OkioCacheStorage()

    /**
     * Pass-through call for consuming module to generate UUIDs.
     */
    fun generateUuid(): String = Uuid.random().toString()
}
