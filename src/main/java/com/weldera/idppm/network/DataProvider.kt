/*
 * Sends a subscription-approval POST through a Volley request queue that lives as long as this
 * object. The JSON body is built from the request data plus the account GUID read from the access
 * token's claims. Results arrive asynchronously on the Volley listeners the caller passes in;
 * nothing is returned or retried here.
 */
package com.weldera.idppm.network

import android.app.Application
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.auth0.android.jwt.JWT
import com.weldera.idppm.model.IDPPMRequestData
import com.lanretro.propertymanager.PropertyManager
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.json.JSONObject
import java.util.UUID

class DataProvider(
    application: Application,
    private val propertyManager: PropertyManager
) {
    /**
     * One queue per DataProvider, reused by every call, so each extra provider instance creates
     * its own queue.
     */
    private val requestQueue = Volley.newRequestQueue(application)

    fun checkSubscriptionAPICall(
        data: IDPPMRequestData,
        listener: Response.Listener<JSONObject>,
        errorListener: Response.ErrorListener
    ) {
        // The path is appended with no separator, so the property value must already end in a
        // slash.
        val url = propertyManager.getProperty("idppm.colp.host.url") +
            "subscriptionservice/api/subscription_approvals"

        val apiRequest = object : JsonObjectRequest(
            Request.Method.POST,
            url,
            buildSubscriptionBody(data),
            listener,
            errorListener
        ) {
            // Headers are built when Volley sends the request, from the data captured at creation,
            // so the trace ID and bearer token are the ones passed to this call.
            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                headers["X-NLOK-Trace-ID"] = data.traceId
                headers["X-NLOK-Tenant-Id"] = "YOUR_TENANT_ID"
                headers["Authorization"] = "Bearer ${data.accessToken}"
                return headers
            }
        }
        requestQueue.add(apiRequest)
    }

    private fun buildSubscriptionBody(data: IDPPMRequestData): JSONObject {
        val json = buildJsonObject {
            // A new random UUID on every call, so two calls with identical data still carry
            // different reference IDs.
            put("externalReferenceId", UUID.randomUUID().toString())
            put("action", "NEW")
            put("subscriptionDetail", buildJsonObject {
                put("newOrder", buildJsonObject {
                    put("skup", data.sku)
                    put("language", data.languageCode)
                })
            })
            put("targetAccount", buildJsonObject {
                put("accountIdentifier", buildJsonObject {
                    put("nortonAccountId", extractNortonGuid(data.accessToken))
                })
            })
            put("location", buildJsonObject {
                put("country", data.countryCode)
            })
        }
        // JsonObjectRequest takes an org.json object, so the kotlinx JsonObject is serialized to
        // text and parsed again.
        return JSONObject(json.toString())
    }

    private fun extractNortonGuid(accessToken: String): String {
        // Decodes the token's payload without verifying it. A malformed token throws here, inside
        // buildSubscriptionBody, before anything is queued.
        val jwt = JWT(accessToken)
        val claim = jwt.getClaim("NortonGUID")
        val str: String? = claim.asString()
        return str.toString()
    }
}
