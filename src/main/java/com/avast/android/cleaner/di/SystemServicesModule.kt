/*
 * Gives the app graph the Android system services that fragments and configs inject, each read
 * from the application context.
 */
package com.avast.android.cleaner.di

import android.app.NotificationManager
import android.app.usage.StorageStatsManager
import android.content.ClipboardManager
import android.content.Context
import android.os.storage.StorageManager
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.Provides

@ContributesTo(AppScope::class)
interface SystemServicesModule {

    @Provides
    private fun provideClipboardManager(context: Context): ClipboardManager = context.getSystemService(ClipboardManager::class.java)

    @Provides
    private fun provideStorageManager(context: Context): StorageManager = context.getSystemService(StorageManager::class.java)

    @Provides
    private fun provideStorageStatsManager(context: Context): StorageStatsManager = context.getSystemService(StorageStatsManager::class.java)

    @Provides
    private fun provideNotificationManager(context: Context): NotificationManager = context.getSystemService(NotificationManager::class.java)
}
