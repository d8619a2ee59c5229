/*
 * Retrofit contract of the feed (IPM) server: a feed is fetched from the server URL with the
 * Base64-encoded client parameters as the "p" query parameter, and the body is the card list JSON.
 */
package com.avast.android.feed.data.source.network

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface IpmFeedApi {
    @GET
    fun fetchFeed(@Url url: String, @Query("p") parameters: String): Call<ResponseBody>
}
