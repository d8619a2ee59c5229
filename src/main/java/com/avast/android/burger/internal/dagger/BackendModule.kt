/*
 * Builds the HTTP stack for uploads. The backend URL and the client from BurgerConfig feed one
 * Retrofit-generated ServerInterface per component.
 */
package com.avast.android.burger.internal.dagger

import com.avast.android.burger.BurgerConfig
import com.avast.android.burger.internal.server.GzipRequestInterceptor
import com.avast.android.burger.internal.server.ServerInterface
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.converter.wire.WireConverterFactory

@Module
internal object BackendModule {
    @Provides
    fun provideBackendUrl(config: BurgerConfig): String {
        return config.backendUrl
    }

    @Provides
    @Singleton
    fun provideOkHttpClient(config: BurgerConfig): OkHttpClient {
        // newBuilder derives a separate client, so the configured instance keeps its own
        // interceptors while this copy also applies GzipRequestInterceptor.
        return config.httpClient.newBuilder()
            .addInterceptor(GzipRequestInterceptor).build()
    }

    @Provides
    @Singleton
    fun provideServerInterface(okHttpClient: OkHttpClient, serverUrl: String): ServerInterface {
        // Wire is registered before Scalars, so protobuf bodies are handled by Wire and plain
        // strings fall through to Scalars; Retrofit's baseUrl throws unless the URL ends with a
        // slash.
        return Retrofit.Builder()
            .baseUrl(serverUrl)
            .client(okHttpClient)
            .addConverterFactory(WireConverterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .build()
            .create(ServerInterface::class.java)
    }
}
