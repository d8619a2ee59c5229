/*
 * Volley request that sends an optional string body and turns the response bytes into an instance
 * of the given class with Gson. The constructor installs a retry policy built from the timeout.
 * Volley calls parseNetworkResponse on a worker thread and, on success, deliverResponse, which
 * hands the object to the listener. Decoding and JSON errors become ParseError results, which
 * Volley routes to the error listener.
 */
package com.pritario.regionlocator

import android.util.Log
import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkResponse
import com.android.volley.ParseError
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import com.android.volley.toolbox.JsonRequest
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.lanretro.symlog.SymLog
import java.io.UnsupportedEncodingException

class GsonRequest<T>(
    method: Int,
    url: String,
    private val headers: MutableMap<String,String>?,
    requestBody: String?,
    timeoutMS: Int,
    private val responceType: Class<T>,
    private val listener: Response.Listener<T>,
    errorListener: Response.ErrorListener
) : JsonRequest<T>(method, url, requestBody, listener, errorListener) {

    init {
        // Each attempt waits timeoutMS, while the retry count and backoff multiplier keep Volley's
        // defaults.
        setRetryPolicy(DefaultRetryPolicy(timeoutMS,
                                      DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                                      DefaultRetryPolicy.DEFAULT_BACKOFF_MULT))
    }

    /**
     * A null headers map falls back to the base request's headers instead of sending none.
     */
    override fun getHeaders(): MutableMap<String, String> = headers ?: super.getHeaders()

    override fun deliverResponse(response: T) { listener.onResponse(response) }

    override fun parseNetworkResponse(response: NetworkResponse): Response<T> {
        try {
            Log.d("RegionLocator", "Header: ${response.headers}")
            val parser = Gson()
            // The charset comes from the response's Content-Type header, so the bytes are decoded
            // as the server declared them.
            val json = String(response.data, charset(HttpHeaderParser.parseCharset(response.headers)))
            SymLog.d("RegionLocator","Data: ${json}")
            // The parsed cache headers let Volley's cache store this response.
            return Response.success(parser.fromJson(json, responceType), HttpHeaderParser.parseCacheHeaders(response))
        } catch (e: UnsupportedEncodingException) {
            SymLog.e("RegionLocator", "parseNetworkResponse ${e}")
            return Response.error(ParseError(response))
        } catch (e: JsonSyntaxException) {
            SymLog.e("RegionLocator", "parseNetworkResponse ${e}")
            return Response.error(ParseError(response))
        }
    }
}
