/*
 * Retrofit contract of the messaging (IPM) server. Messaging requests go to the server URL with the
 * Base64-encoded client parameters as the "p" query parameter; the IPM element in those parameters
 * selects what is returned (a notification, template slides or an HTML page). Resources are
 * fetched by their own URL. A stored entity tag is sent as If-None-Match, so unchanged content
 * answers 304.
 */
package com.avast.android.campaigns.internal.web

import com.avast.android.campaigns.data.pojo.TemplateMessaging
import com.avast.android.campaigns.data.pojo.notifications.Notification
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.http.Url

internal interface IpmApi {
    @GET
    fun getNotification(
        @Url url: String,
        @Query("p") parameters: String,
        @Header("If-None-Match") etag: String?
    ): Call<Notification>

    @GET
    fun getValueProposition(
        @Url url: String,
        @Query("p") parameters: String,
        @Header("If-None-Match") etag: String?
    ): Call<List<TemplateMessaging>>

    @GET
    fun getHtmlPage(
        @Url url: String,
        @Query("p") parameters: String,
        @Header("If-None-Match") etag: String?
    ): Call<ResponseBody>

    @GET
    fun getResource(
        @Url url: String,
        @Header("If-None-Match") etag: String?
    ): Call<ResponseBody>
}
