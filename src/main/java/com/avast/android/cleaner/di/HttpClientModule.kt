/*
 * Gives the app graph the one OkHttpClient that the app's network libraries share (Burger,
 * Shepherd2, campaigns and the feed), so they share its connection pool and threads.
 */
package com.avast.android.cleaner.di

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.Provides
import dev.zacsweers.metro.SingleIn
import okhttp3.OkHttpClient

@ContributesTo(AppScope::class)
interface HttpClientModule {

    @Provides
    @SingleIn(AppScope::class)
    private fun provideOkHttpClient(): OkHttpClient = OkHttpClient()
}
