/*
 * Binds one typed key in a preferences DataStore to the PreferencesProperty contract: get and
 * getOrNull read the latest snapshot, set writes or removes the key in one edit, and flow streams
 * stored values.
 */
package com.avast.android.cleaner.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import eu.inmite.android.fw.DebugLog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.transform

class DataStorePreferencesProperty<T>(
    private val dataStore: DataStore<Preferences>,
    private val key: Preferences.Key<T>,
    private val defaultValue: T?,
) : PreferencesProperty<T> {

    private val flowLazy = lazy { createFlow() }

    val flow: Flow<T> get() = flowLazy.value

    override suspend fun get(): T {
        // The stored value wins, then defaultValue; if both are null, get throws
        // IllegalStateException.
        return dataStore.data.first()[key] ?: defaultValue ?: error("Default value for $key is not set")
    }

    override suspend fun set(value: T) {
        DebugLog.v("DataStoreSettings.set() - ${key.name}: $value")
        dataStore.edit {
            // Passing null removes the key, so later reads fall back to defaultValue.
            if (value == null) {
                it -= key
            } else {
                it[key] = value
            }
        }
    }

    suspend fun getOrNull(): T? {
        return dataStore.data.first()[key]
    }

    /**
     * Snapshots without the key emit nothing instead of null.
     */
    private fun createFlow() = dataStore.data.transform { preferences ->
        preferences[key]?.let {
            emit(it)
        }
    }
}
