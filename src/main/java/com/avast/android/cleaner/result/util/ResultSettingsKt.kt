/*
 * Declares a Context extension that gives the preferences DataStore backed by the result-settings
 * file, created through DataStoreUtils.prefsDataStore.
 */
package com.avast.android.cleaner.result.util

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.avast.android.cleaner.util.DataStoreUtils

val Context.storageDataStore: DataStore<Preferences> by DataStoreUtils.prefsDataStore(
    fileName = "result-settings"
)
