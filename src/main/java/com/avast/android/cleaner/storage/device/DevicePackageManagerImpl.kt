/*
 * Hands the system services and storage helper that DevicePackageManager's inherited logic uses to
 * that class, by overriding its properties with constructor-injected instances.
 */
package com.avast.android.cleaner.storage.device

import android.app.ActivityManager
import android.app.admin.DevicePolicyManager
import android.app.usage.StorageStatsManager
import android.content.Context

import com.avast.android.cleaner.storage.util.DeviceStorageManager

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

/**
 * Metro binds this class as the DevicePackageManager in AppScope, and SingleIn keeps one shared
 * instance for that scope.
 */
@ContributesBinding(AppScope::class)
@SingleIn(AppScope::class)
@Inject
class DevicePackageManagerImpl(
    override val context: Context,
    override val devicePolicyManager: DevicePolicyManager,
    override val activityManager: ActivityManager,
    override val deviceStorageManager: DeviceStorageManager,
    override val storageStatsManager: StorageStatsManager
) : DevicePackageManager()
