/*
 * Gives implementers a shared DataStore plus helpers that build DataStorePreferencesProperty
 * objects for boolean, string-set and int keys over that store.
 */
package com.avast.android.cleaner.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey as booleanKey
import androidx.datastore.preferences.core.intPreferencesKey as intKey
import androidx.datastore.preferences.core.stringSetPreferencesKey as stringSetKey

interface DataStoreSettings {

    val dataStore: DataStore<Preferences>

    /**
     * Each call builds a new property object over the same store and key name.
     */
    fun DataStoreSettings.booleanProperty(key: String, default: Boolean): DataStorePreferencesProperty<Boolean> {
        return DataStorePreferencesProperty(dataStore, booleanKey(key), default)
    }

    /**
     * The default is an empty set, so get returns an empty set when the key is absent.
     */
    fun DataStoreSettings.stringSetProperty(key: String): DataStorePreferencesProperty<Set<String>> {
        return DataStorePreferencesProperty(dataStore, stringSetKey(key), emptySet())
    }

    fun DataStoreSettings.intProperty(key: String, defaultValue: Int): DataStorePreferencesProperty<Int> {
        return DataStorePreferencesProperty(dataStore, intKey(key), defaultValue)
    }
}
