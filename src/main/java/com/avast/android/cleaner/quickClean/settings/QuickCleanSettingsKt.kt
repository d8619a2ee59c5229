/*
 * Exposes a preferences DataStore named quick-clean-settings on any Context, created through the
 * DataStoreUtils.dataStores delegate.
 */
package com.avast.android.cleaner.quickClean.settings

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.avast.android.cleaner.util.DataStoreUtils

internal val Context.quickCleanDataStore: DataStore<Preferences> by DataStoreUtils.dataStores("quick-clean-settings")
