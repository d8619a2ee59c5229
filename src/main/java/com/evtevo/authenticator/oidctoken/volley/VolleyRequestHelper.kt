/*
 * Builds a Volley request queue over HttpURLConnection without a response cache. Each call gives a
 * new, not yet started queue: its user starts it before adding a request and stops it when the
 * answer arrives.
 */
package com.evtevo.authenticator.oidctoken.volley

import android.content.Context
import com.android.volley.RequestQueue
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.HurlStack
import com.android.volley.toolbox.NoCache

object VolleyRequestHelper {
    @Suppress("UNUSED_PARAMETER")
    fun getRequestQueue(context: Context): RequestQueue = RequestQueue(NoCache(), BasicNetwork(HurlStack()))
}
