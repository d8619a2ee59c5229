/*
 * Creates the IPM Retrofit API on the given base URL and OkHttp client, using Wire converters for
 * protobuf message bodies.
 */
package com.avast.android.feed.data.source.network

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.wire.WireConverterFactory

object IpmFeedApiFactory {

    fun createApi(url: String, okHttpClient: OkHttpClient): IpmFeedApi =
        Retrofit.Builder()
                // Requests name the full server URL (@Url); the base only needs to be a valid root.
                .baseUrl(url.toHttpUrl().resolve("/")!!)
                .addConverterFactory(WireConverterFactory.create())
                .client(okHttpClient)
                .build()
                .create(IpmFeedApi::class.java)
}
