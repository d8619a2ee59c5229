/*
 * Calls an in-app product service through the shared ApiClient request helper. Unless a client is
 * passed in, the constructor builds one from the companion object. The companion creates one Json
 * instance and hands it both to the network client config and to the XlsAuth plugin, together with
 * the endpoint id. Each public method builds the same three identity headers and a path under
 * /xls/api/v4/inappproducts. It then sends either query parameters or a request body to request,
 * which returns an ApiResponse typed to the expected model.
 */
package com.pritario.license.genclient.api.xls

import com.pritario.license.genclient.KtorNetworkClient
import com.pritario.license.genclient.NetworkClientConfig
import com.pritario.license.genclient.http.ApiClient
import com.pritario.license.genclient.http.ApiResponse
import com.pritario.license.genclient.http.ListAsStringSerializer
import com.pritario.license.genclient.http.RequestConfig
import com.pritario.license.genclient.http.RequestMethod
import com.pritario.license.genclient.model.PurchaseReceiptList
import com.pritario.license.genclient.model.XlsProduct
import com.pritario.license.genclient.model.XlsQuery
import com.pritario.license.genclient.model.XlsQueryWithReceipt
import com.pritario.license.genclient.model.XlsResponse
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.modules.SerializersModule

/**
 * The default client argument can use endpointId only because that parameter is declared before
 * it. A caller who passes its own client skips the companion setup entirely, so neither XlsAuth
 * nor the Json settings below are applied to that client.
 */
public class XlsApi(
    host: String = "xls.pritario.com",
    private val endpointId: String,
    client: HttpClient = createHttpClient(endpointId),
) : ApiClient(client, host) {

    public companion object {
        /**
         * Installs XlsAuth into the client config being built, and configureAuth fills in the
         * plugin's settings inside the install block.
         */
        private fun configureClient(
            json: Json,
            endpointId: String,
            config: HttpClientConfig<*>,
        ) {
            config.install(XlsAuth) {
                configureAuth(json, endpointId, this)
            }
        }

        /**
         * Gives the plugin the very same Json instance the client was built with, plus the
         * endpoint id.
         */
        private fun configureAuth(
            json: Json,
            endpointId: String,
            config: XlsAuth.Config,
        ) {
            config.json = json
            config.endpointId = endpointId
        }

        private fun createJson(): Json =
            Json {
                configureJson(this)
            }

        private fun configureJson(builder: JsonBuilder) {
            builder.encodeDefaults = true
            builder.explicitNulls = false
            builder.ignoreUnknownKeys = true
            builder.isLenient = true
            // The module registers PurchaseReceiptList for contextual lookup with
            // ListAsStringSerializer wrapping its generated serializer. Without it,
            // kotlinx.serialization finds no serializer for fields marked contextual and fails at
            // runtime.
            builder.serializersModule =
                SerializersModule {
                    // purchase receipt lists are serialized as a single string
                    contextual(PurchaseReceiptList::class, ListAsStringSerializer(PurchaseReceiptList.serializer()))
                }
        }

        /**
         * Creates the Json once and shares it between NetworkClientConfig and configureClient, so
         * the client and the auth plugin use identical settings. Caching is enabled for every
         * client built here.
         */
        private fun createHttpClient(endpointId: String): HttpClient {
            val json =
                createJson()
            return KtorNetworkClient(
                NetworkClientConfig(
                    jsonEncoder = json,
                    enableCache = true,
                ),
            ).createClient {
                configureClient(json, endpointId, this)
            }
        }
    }

    /**
     * Queries a specific in-app product (IAP) for the specified device and app.
     *
     * @param userAgent - identifies the client of this API, sent in the X-SYMC-USER-AGENT HTTP header
     * @param tenantId - identifies the tenant for API access in the X-NLOK-TENANT-ID HTTP header
     * @param traceId - the correlation id sent in the X-NLOK-TRACE-ID HTTP header
     * @param applicationId - identifies the application for which to return configured IAP's
     * @param productId - identifies a particular in-app product for an application
     * @param isoCountry - 2-letter country code for device, as described by ISO 3166-1 standard
     * @return XlsProduct
     */
    public suspend fun queryProduct(
        userAgent: String,
        tenantId: String,
        traceId: String,
        applicationId: Int,
        productId: String,
        isoCountry: String,
    ): ApiResponse<XlsProduct> =
        request<XlsProduct>(
            RequestConfig(
                method = RequestMethod.GET,
                path = "/xls/api/v4/inappproducts/applications/$applicationId/products/$productId",
                headers = mutableMapOf(
                    "X-SYMC-USER-AGENT" to userAgent,
                    "X-NLOK-TENANT-ID" to tenantId,
                    "X-NLOK-TRACE-ID" to traceId,
                ),
                query = mapOf("iso_country" to listOf(isoCountry)),
            ),
        )

    /**
     * Queries in-app products.
     *
     * @param userAgent - identifies the client of this API, sent in the X-SYMC-USER-AGENT HTTP header
     * @param tenantId - identifies the tenant for API access in the X-NLOK-TENANT-ID HTTP header
     * @param traceId - the correlation id sent in the X-NLOK-TRACE-ID HTTP header
     * @param query - additional information about the request including optional query parameters
     * @return XlsResponse
     */
    public suspend fun queryProducts(
        userAgent: String,
        tenantId: String,
        traceId: String,
        query: XlsQuery,
    ): ApiResponse<XlsResponse> {
        val psn = query.psn
        val inAppProductId = query.inappproductId

        // Every key is always present. A null psn or inappproduct_id is sent as a one-element list
        // holding an empty string rather than being omitted. The action is sent by its id, and the
        // application id is converted to text.
        val queryParams = mapOf(
            "application_id" to listOf(query.applicationId.toString()),
            "action" to listOf(query.action.id),
            "iso_country" to listOf(query.isoCountry),
            "psn" to listOf(psn ?: ""),
            "inappproduct_id" to listOf(inAppProductId ?: ""),
        )

        // These are the same three headers as in the other two methods; only the query or body
        // differs.
        val headers = mutableMapOf(
            "X-SYMC-USER-AGENT" to userAgent,
            "X-NLOK-TENANT-ID" to tenantId,
            "X-NLOK-TRACE-ID" to traceId,
        )

        // This is a GET with no body, so the query map is the only carrier of the filter values.
        return request<XlsResponse>(
            RequestConfig(
                method = RequestMethod.GET,
                path = "/xls/api/v4/inappproducts",
                headers = headers,
                query = queryParams,
            ),
        )
    }

    /**
     * Queries in-app products, sending the purchasereceipt information in the request body.
     *
     * @param userAgent - identifies the client of this API, sent in the X-SYMC-USER-AGENT HTTP header
     * @param tenantId - identifies the tenant for API access in the X-NLOK-TENANT-ID HTTP header
     * @param traceId - the correlation id sent in the X-NLOK-TRACE-ID HTTP header
     * @param receipt - contains the query details including a purchasereceipt, sent as the request body
     * @return XlsResponse
     */
    public suspend fun queryProducts(
        userAgent: String,
        tenantId: String,
        traceId: String,
        receipt: XlsQueryWithReceipt,
    ): ApiResponse<XlsResponse> {
        // This overload differs from the GET variant only by its parameter type, so callers pick
        // it by passing an XlsQueryWithReceipt instead of an XlsQuery.
        val headers = mutableMapOf(
            "X-SYMC-USER-AGENT" to userAgent,
            "X-NLOK-TENANT-ID" to tenantId,
            "X-NLOK-TRACE-ID" to traceId,
        )

        // This is a POST to the same path with no query map, so all query details, including the
        // receipt list, travel only inside the serialized body.
        return request<XlsResponse>(
            body = receipt,
            requestConfig = RequestConfig(
                method = RequestMethod.POST,
                path = "/xls/api/v4/inappproducts",
                headers = headers,
            ),
        )
    }
}
