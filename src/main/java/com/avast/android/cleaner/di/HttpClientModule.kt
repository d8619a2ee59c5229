/*
 * Gives the app graph the one OkHttpClient that the app's network libraries share (Burger,
 * Shepherd2, campaigns and the feed), so they share its connection pool and threads, with an HTTP
 * cache in the app's cache directory (campaigns need one of at least 1 MiB).
 */
package com.avast.android.cleaner.di

import android.content.Context
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.Provides
import dev.zacsweers.metro.SingleIn
import java.io.File
import okhttp3.Cache
import okhttp3.OkHttpClient

@ContributesTo(AppScope::class)
interface HttpClientModule {

    @Provides
    @SingleIn(AppScope::class)
    private fun provideOkHttpClient(context: Context): OkHttpClient = OkHttpClient.Builder()
        .cache(Cache(File(context.cacheDir, "http"), 10L * 1024 * 1024))
        .build()
}
