/*
 * Builds the Retrofit-backed IpmApi on the injected base URL, OkHttpClient and StringFormat.
 */
package com.avast.android.campaigns.internal.di

import com.avast.android.campaigns.internal.web.IpmApi
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import dagger.Module
import dagger.Provides
import kotlinx.serialization.StringFormat
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

@Module
internal object NetModule {

    @Provides
    fun provideIpmApi(okHttpClient: OkHttpClient, ipmUrl: String, json: StringFormat): IpmApi {
        // baseUrl throws IllegalArgumentException if the URL is malformed or has a path that does
        // not end in a slash. Retrofit tries converter factories in the order they were added, so
        // scalar bodies such as String are handled as plain text, and everything else falls
        // through to the kotlinx JSON converter.
        return Retrofit.Builder()
            .baseUrl(ipmUrl)
            .client(okHttpClient)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(IpmApi::class.java)
    }

}
