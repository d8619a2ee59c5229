/*
 * Gives the app graph the Android system services that the app's classes inject, each read
 * from the application context.
 */
package com.avast.android.cleaner.di

import android.app.ActivityManager
import android.app.AlarmManager
import android.app.AppOpsManager
import android.app.NotificationManager
import android.app.admin.DevicePolicyManager
import android.app.usage.StorageStatsManager
import android.app.usage.UsageStatsManager
import android.content.ClipboardManager
import android.content.Context
import android.location.LocationManager
import android.bluetooth.BluetoothManager
import android.content.pm.ShortcutManager
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.PowerManager
import android.os.storage.StorageManager
import androidx.core.app.NotificationManagerCompat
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

    @Provides
    private fun provideNotificationManagerCompat(context: Context): NotificationManagerCompat = NotificationManagerCompat.from(context)

    @Provides
    private fun provideConnectivityManager(context: Context): ConnectivityManager = context.getSystemService(ConnectivityManager::class.java)

    @Provides
    private fun provideAppOpsManager(context: Context): AppOpsManager = context.getSystemService(AppOpsManager::class.java)

    @Provides
    private fun provideAlarmManager(context: Context): AlarmManager = context.getSystemService(AlarmManager::class.java)

    @Provides
    private fun provideDevicePolicyManager(context: Context): DevicePolicyManager = context.getSystemService(DevicePolicyManager::class.java)

    @Provides
    private fun provideActivityManager(context: Context): ActivityManager = context.getSystemService(ActivityManager::class.java)

    @Provides
    private fun provideLocationManager(context: Context): LocationManager = context.getSystemService(LocationManager::class.java)

    @Provides
    private fun provideUsageStatsManager(context: Context): UsageStatsManager = context.getSystemService(UsageStatsManager::class.java)

    @Provides
    private fun provideShortcutManager(context: Context): ShortcutManager = context.getSystemService(ShortcutManager::class.java)

    @Provides
    private fun providePowerManager(context: Context): PowerManager = context.getSystemService(PowerManager::class.java)

    @Provides
    private fun provideWifiManager(context: Context): WifiManager = context.getSystemService(WifiManager::class.java)

    @Provides
    private fun provideBluetoothManager(context: Context): BluetoothManager = context.getSystemService(BluetoothManager::class.java)
}
