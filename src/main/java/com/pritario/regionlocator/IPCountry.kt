/*
 * Asks the geolocation host for the country of this device's IP address (a GET answered with
 * CountryEmbargoInfo JSON) through a Volley queue; "" when the request fails.
 */
package com.pritario.regionlocator

import com.android.volley.Request
import com.lanretro.symlog.SymLog
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal class IPCountry(
    private val host: String,
    private val userAgent: String,
    private val requestQueue: com.android.volley.RequestQueue,
) : CountryProvider {

    override suspend fun fetchCountry(): String = suspendCancellableCoroutine { cont ->
        val request = GsonRequest(
            Request.Method.GET,
            host,
            mutableMapOf("User-Agent" to userAgent),
            null,
            TIMEOUT_MS,
            CountryEmbargoInfo::class.java,
            { info -> cont.resume(info.countryCode) },
            { error ->
                SymLog.e("RegionLocator", "IP country lookup failed: $error")
                cont.resume("")
            }
        )
        requestQueue.add(request)
        requestQueue.start()
        cont.invokeOnCancellation { request.cancel() }
    }

    private companion object {
        const val TIMEOUT_MS = 10_000
    }
}
