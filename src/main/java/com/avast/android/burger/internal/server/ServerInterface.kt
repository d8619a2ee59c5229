/*
 * Retrofit API that POSTs an Envelope to /receive3 and returns the response body as a String.
 */
package com.avast.android.burger.internal.server

import com.avast.analytics.sender.proto.Envelope
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

internal interface ServerInterface {

    @POST("/receive3")
    fun postEnvelope(@Body envelope: Envelope): Call<String>
}
