/*
 * Wraps four POST endpoints that all send a CloudConnectSilent body and expect CloudConnectDetails
 * back. Each method builds a header map: Authorization is added only when a token is given, and
 * the three X- headers are always set. It then makes a RequestConfig and hands both to the
 * inherited request call. A successful reply with no body is turned into Informational(100), and
 * every other reply is passed back unchanged. The companion builds the default HttpClient from the
 * companion's Json settings, so requests and replies use its contextual serializers.
 */
package com.pritario.license.genclient.api

import com.pritario.license.genclient.KtorNetworkClient
import com.pritario.license.genclient.NetworkClientConfig
import com.pritario.license.genclient.http.ApiClient
import com.pritario.license.genclient.http.ApiResponse
import com.pritario.license.genclient.http.AsStringSerializer
import com.pritario.license.genclient.http.Informational
import com.pritario.license.genclient.http.ListAsStringSerializer
import com.pritario.license.genclient.http.RequestConfig
import com.pritario.license.genclient.http.RequestMethod
import com.pritario.license.genclient.http.SealedNoTypeSerializer
import com.pritario.license.genclient.http.Success
import com.pritario.license.genclient.model.B2b
import com.pritario.license.genclient.model.B2bList
import com.pritario.license.genclient.model.CloudConnectDetails
import com.pritario.license.genclient.model.CloudConnectSilent
import com.pritario.license.genclient.model.ClientCustomData
import com.pritario.license.genclient.model.CustomHeaders
import com.pritario.license.genclient.model.FeaturesSupportedList
import com.pritario.license.genclient.model.PurchaseReceiptList
import com.pritario.license.genclient.model.XlsOpaque
import io.ktor.client.HttpClient
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule

/**
 * Unless a client is passed in, the companion's createHttpClient builds one, and the host and
 * client go to ApiClient unchanged.
 */
class CloudConnectSilentApi(
    host: String = "license.example",
    client: HttpClient = createHttpClient()
) : ApiClient(
  client,
  host
) {
  /**
   * Callers must pass xAccessToken even though it may be null, and a null token sends the request
   * with no Authorization header.
   */
  suspend fun onboard(xAccessToken: String?, xSYMCUSERAGENT: String, xNLOKTENANTID: String, xNLOKTRACEID: String, request: CloudConnectSilent): ApiResponse<CloudConnectDetails> {
     val headers = mutableMapOf<String, String>()
     // A token "abc" becomes the header value "Bearer abc".
     xAccessToken?.let {
       headers["Authorization"] = "Bearer $it"
     }
    headers["X-SYMC-USER-AGENT"] = xSYMCUSERAGENT
    headers["X-NLOK-TENANT-ID"] = xNLOKTENANTID
    headers["X-NLOK-TRACE-ID"] = xNLOKTRACEID
     // The path is relative, and ApiClient combines it with the host given to the constructor.
     val requestConfig = RequestConfig(
         method = RequestMethod.POST,
         path = "/cloudconnect/silent/v2/activate",
         headers = headers
     )

     // The type arguments choose the serializers for the outgoing CloudConnectSilent and the
     // incoming CloudConnectDetails.
     val response = request<CloudConnectDetails>(requestConfig, request)
     // Only a Success whose data is null is rewritten here, and its headers are kept on the
     // Informational result.
     if (response is Success && response.data == null) {
       // A successful response without a body is reported as Informational (100)
       return Informational(100, response.headers)
     }
    // The cast does not convert anything: a Success with data and every non-Success reply are
    // returned exactly as received.
    @Suppress("UNCHECKED_CAST")
    return response as ApiResponse<CloudConnectDetails>

  }

  /**
   * Unlike onboard and upgrade, the token defaults to null here, so callers may leave it out and
   * send no Authorization header.
   */
  suspend fun refreshProductInstance(optionXAccessToken: String? = null, xSYMCUSERAGENT: String, xNLOKTENANTID: String, xNLOKTRACEID: String, request: CloudConnectSilent): ApiResponse<CloudConnectDetails> {
     val headers = mutableMapOf<String, String>()
     optionXAccessToken?.let {
       headers["Authorization"] = "Bearer $it"
     }
    headers["X-SYMC-USER-AGENT"] = xSYMCUSERAGENT
    headers["X-NLOK-TENANT-ID"] = xNLOKTENANTID
    headers["X-NLOK-TRACE-ID"] = xNLOKTRACEID
     val requestConfig = RequestConfig(
         method = RequestMethod.POST,
         path = "/cloudconnect/silent/v2/RefreshProductInstance",
         headers = headers
     )

     val response = request<CloudConnectDetails>(requestConfig, request)
     if (response is Success && response.data == null) {
       // A successful response without a body is reported as Informational (100)
       return Informational(100, response.headers)
     }
    @Suppress("UNCHECKED_CAST")
    return response as ApiResponse<CloudConnectDetails>

  }

  /**
   * This has the same header, token and empty-body handling as refreshProductInstance, and differs
   * only in the path it posts to.
   */
  suspend fun refreshServiceResponse(optionXAccessToken: String? = null, xSYMCUSERAGENT: String, xNLOKTENANTID: String, xNLOKTRACEID: String, request: CloudConnectSilent): ApiResponse<CloudConnectDetails> {
     val headers = mutableMapOf<String, String>()
     optionXAccessToken?.let {
       headers["Authorization"] = "Bearer $it"
     }
    headers["X-SYMC-USER-AGENT"] = xSYMCUSERAGENT
    headers["X-NLOK-TENANT-ID"] = xNLOKTENANTID
    headers["X-NLOK-TRACE-ID"] = xNLOKTRACEID
     val requestConfig = RequestConfig(
         method = RequestMethod.POST,
         path = "/cloudconnect/silent/v2/RefreshServiceResponse",
         headers = headers
     )

     val response = request<CloudConnectDetails>(requestConfig, request)
     if (response is Success && response.data == null) {
       // A successful response without a body is reported as Informational (100)
       return Informational(100, response.headers)
     }
    @Suppress("UNCHECKED_CAST")
    return response as ApiResponse<CloudConnectDetails>

  }

  /**
   * Like onboard, the token must be passed explicitly, though it may be null.
   */
  suspend fun upgrade(xAccessToken: String?, xSYMCUSERAGENT: String, xNLOKTENANTID: String, xNLOKTRACEID: String, request: CloudConnectSilent): ApiResponse<CloudConnectDetails> {
     val headers = mutableMapOf<String, String>()
     xAccessToken?.let {
       headers["Authorization"] = "Bearer $it"
     }
    headers["X-SYMC-USER-AGENT"] = xSYMCUSERAGENT
    headers["X-NLOK-TENANT-ID"] = xNLOKTENANTID
    headers["X-NLOK-TRACE-ID"] = xNLOKTRACEID
     val requestConfig = RequestConfig(
         method = RequestMethod.POST,
         path = "/cloudconnect/silent/v2/GenUpgrade",
         headers = headers
     )

     val response = request<CloudConnectDetails>(requestConfig, request)
     if (response is Success && response.data == null) {
       // A successful response without a body is reported as Informational (100)
       return Informational(100, response.headers)
     }
    @Suppress("UNCHECKED_CAST")
    return response as ApiResponse<CloudConnectDetails>

  }



  companion object {

    /**
     * The json getter is read once here, so each default client gets its own Json instance.
     */
    private fun createHttpClient(): HttpClient = KtorNetworkClient(
      NetworkClientConfig(jsonEncoder = json)
    ).createClient()

    /**
     * This is a getter and not a stored value, so each read builds a new Json with identical
     * settings.
     */
    val json: Json
      get() = Json {
        // With this on, properties that still hold their default values are written to the request
        // body.
        encodeDefaults = true
        // Null properties are left out of encoded output, and nullable properties missing from a
        // reply decode as null.
        explicitNulls = false
        // Fields in a reply that the models do not declare are skipped instead of making decoding
        // fail.
        ignoreUnknownKeys = true
        isLenient = true

        // These serializers apply only where a model property is marked @Contextual, and each
        // wraps the type's generated serializer.
        serializersModule = SerializersModule {
          contextual(PurchaseReceiptList::class, ListAsStringSerializer(PurchaseReceiptList.serializer()))
          contextual(FeaturesSupportedList::class, ListAsStringSerializer(FeaturesSupportedList.serializer()))
          contextual(XlsOpaque::class, AsStringSerializer(XlsOpaque.serializer()))
          contextual(ClientCustomData::class, AsStringSerializer(ClientCustomData.serializer()))
          contextual(B2bList::class, ListAsStringSerializer(B2bList.serializer()))
          contextual(B2b::class, SealedNoTypeSerializer(B2b.serializer()))
          contextual(B2b.Vpn::class, SealedNoTypeSerializer(B2b.Vpn.serializer()))
          contextual(CustomHeaders::class, AsStringSerializer(CustomHeaders.serializer()))
        }
      }
  }
}
