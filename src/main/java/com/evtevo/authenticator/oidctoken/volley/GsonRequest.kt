/*
 * Sends a Volley request with a caller-supplied body, headers and timeout, and uses Gson to turn
 * an HTTP 200 JSON reply into an instance of responseType. Volley calls parseNetworkResponse on a
 * worker thread and passes the parsed object to deliverResponse, which forwards it to mListener.
 * Any other status, or a parse failure, goes to errorListener as a VolleyError.
 */
package com.evtevo.authenticator.oidctoken.volley

import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkResponse
import com.android.volley.ParseError
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.HttpHeaderParser
import com.android.volley.toolbox.JsonRequest
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.evtevo.authenticator.LH
import java.io.UnsupportedEncodingException
import java.net.HttpURLConnection

internal open class GsonRequest<T>(
        method: Int,
        url: String,
        private val headers: Map<String, String>?,
        private val params: Map<String, String>?,
        requestBody: String?,
        timeoutMs: Int,
        private val responseType: Class<T>,
        private val mListener: Response.Listener<T>,
        errorListener: Response.ErrorListener?) : JsonRequest<T>(method, url, requestBody, mListener, errorListener) {
    private val gson = Gson()

    init {
        // Volley's DefaultRetryPolicy allows one retry and adds the timeout times the 1.0
        // multiplier before it, so a 5000 ms timeout becomes 10000 ms on the retry.
        setRetryPolicy(DefaultRetryPolicy(timeoutMs, 1, 1.0f))
    }

    override fun deliverResponse(response: T) = mListener.onResponse(response)

    override fun parseNetworkResponse(response: NetworkResponse): Response<T?> {
        try {
            // Only status 200 is parsed; every other code, including other 2xx codes, is returned
            // as an error that wraps the raw response.
            return when (response.statusCode) {
                HttpURLConnection.HTTP_OK -> {
                    LH.oidcTokensLog.info("GsonRequest: get a network response:")
                    LH.oidcTokensLog.info("GsonRequest: header: ${response.headers}")

                    // The charset comes from the Content-Type header, and Volley falls back to
                    // ISO-8859-1 when none is given.
                    val json = String(
                            response.data,
                            charset(HttpHeaderParser.parseCharset(response.headers)))

                    LH.oidcTokensLog.info("GsonRequest: response data length - ${json.length}")
                    // Gson returns null for an empty body, hence the nullable result type; the
                    // cache headers are parsed so Volley can store the entry.
                    Response.success(
                            gson.fromJson(json, responseType),
                            HttpHeaderParser.parseCacheHeaders(response))
                }
                else -> Response.error(VolleyError(response))
            }
        } catch (e: UnsupportedEncodingException) {
            LH.oidcTokensLog.error("GsonRequest: UnsupportedEncodingException " +
                    "while parsing response. ${e.message}")
            return Response.error(ParseError(response))
        } catch (e: JsonSyntaxException) {
            LH.oidcTokensLog.error("GsonRequest: JsonSyntaxException while " +
                    "parsing response. ${e.message}")
            return Response.error(ParseError(response))
        }

    }

    /**
     * With null headers the base request's headers are used instead.
     */
    override fun getHeaders(): Map<String, String> = headers ?: super.getHeaders()

    override fun getParams(): Map<String, String>? = params

    companion object
}
