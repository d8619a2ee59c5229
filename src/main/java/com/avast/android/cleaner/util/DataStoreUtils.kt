/*
 * Property delegates that open one Preferences DataStore per file name for a Context; the
 * settings classes name them in several ways.
 */
package com.avast.android.cleaner.util

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore as androidxPreferencesDataStore
import kotlin.properties.ReadOnlyProperty

object DataStoreUtils {
    fun preferencesDataStore(fileName: String): ReadOnlyProperty<Context, DataStore<Preferences>> =
        androidxPreferencesDataStore(fileName)

    fun dataStores(fileName: String) = preferencesDataStore(fileName)
    fun prefsDataStore(fileName: String) = preferencesDataStore(fileName)
    fun createDataStore(fileName: String) = preferencesDataStore(fileName)
    fun dataStore(fileName: String) = preferencesDataStore(fileName)
}
