/*
 * Persists one optional refresh time, in epoch seconds, in a preferences DataStore and exposes it
 * as a flow of Instant values. All instances share the companion's single store, so writes through
 * any instance reach every reader of the flow.
 */
package com.pritario.license.genrepo.data

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.longPreferencesKey
import com.pritario.license.genrepo.Provider
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.datetime.Instant
import okio.Path
import okio.Path.Companion.toPath

/**
 * Preferences for the Gen license provider.
 *
 * Stores the next planned license refresh time (epoch seconds).
 */
internal class LicensePreferences {
  companion object {
    private val nextRefreshKey: Preferences.Key<Long> = longPreferencesKey("next_refresh_epoch_seconds")

    private fun createDataStorePath(): Path {
      val dataDirectory = Provider.createPlatform().getFilesDirPath()
      return "$dataDirectory/datastore/gen_license_provider.preferences_pb".toPath()
    }

    /**
     * DataStore allows only one active instance per file, so the store is created once in the
     * companion rather than per object.
     */
    private val dataStore: DataStore<Preferences> = PreferenceDataStoreFactory.createWithPath(
      produceFile = { createDataStorePath() }
    )
  }

  suspend fun setNextRefreshEpochSeconds(epochSeconds: Long) {
    dataStore.edit { prefs ->
      prefs[nextRefreshKey] = epochSeconds
    }
  }

  suspend fun clearNextRefreshEpochSeconds() {
    dataStore.edit { prefs ->
      prefs.remove(nextRefreshKey)
    }
  }

  /**
   * Removes every key in the file, not only the refresh time.
   */
  suspend fun clear() {
    dataStore.edit { it.clear() }
  }

  fun nextRefreshInstantFlow(): Flow<Instant?> =
    dataStore.data
      .catch { e ->
        // A read failure is treated as empty preferences.
        if (e is IOException) {
          // With empty preferences the key lookup below yields null, so readers see no planned
          // refresh instead of a failed flow.
          emit(emptyPreferences())
        } else {
          throw e
        }
      }
      .map { prefs ->
        prefs[nextRefreshKey]?.let { Instant.fromEpochSeconds(it) }
      }
}
