/*
 * Gives the abstract storage manager an app-scoped Context and StorageStatsManager through
 * constructor injection.
 */
package com.avast.android.cleaner.storage.util

import android.app.usage.StorageStatsManager
import android.content.Context
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

@ContributesBinding(
    scope = AppScope::class
)
@Inject
@SingleIn(
    scope = AppScope::class
)
/**
 * There is one instance per app scope, so every user of the bound DeviceStorageManager shares the
 * cached paths and total size.
 */
class DeviceStorageManagerImpl(private val context: Context,
                               private val storageStatsManager: StorageStatsManager) : DeviceStorageManager() {
    override fun getStorageStatsManager(): StorageStatsManager {
        return storageStatsManager
    }

    override fun getContext(): Context {
        return context
    }

}
