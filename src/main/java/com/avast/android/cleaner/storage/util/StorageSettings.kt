/*
 * Keeps app-wide persisted storage preferences in the storage DataStore. It exposes a
 * secondary-storage scan flag, defaulting to off, through one instance per application scope.
 */
package com.avast.android.cleaner.storage.util

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.avast.android.cleaner.datastore.DataStoreSettings
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

@SingleIn(AppScope::class)
@Inject
class StorageSettings(private val context: Context) : DataStoreSettings {
    override val dataStore: DataStore<Preferences> = context.getStorageSettingsDataStore()
    /**
     * Kept under this key, this is the flag StorageUtils reads and writes.
     */
    val secondaryStorageScanEnabled = booleanProperty("SECONDARY_STORAGE_SCAN_ENABLED", false)
}
