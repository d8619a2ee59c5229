/*
 * Stores the ids of events tracked under the Once strategy as one string-set preference in a
 * dedicated DataStore file. TrackingManager reads and extends this set.
 */
package com.avast.android.cleaner.tracking

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

import com.avast.android.cleaner.datastore.DataStoreSettings
import com.avast.android.cleaner.util.DataStoreUtils

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

private val Context.trackingDataStore: DataStore<Preferences> by DataStoreUtils.dataStore(fileName = "tracking-settings")

@SingleIn(AppScope::class)
@Inject
class TrackingSettings(private val context: Context) : DataStoreSettings {
    override val dataStore: DataStore<Preferences> = context.trackingDataStore

    private val trackedEventsProperty = stringSetProperty("TRACKED_EVENTS")

    // Takes the union with the stored set, so existing ids are kept and duplicates collapse.
    suspend fun migrateTrackedEvents(set: Set<String>) {
        val next = trackedEventsProperty.get() + set
        trackedEventsProperty.set(next)
    }

    // Reads the set, adds the id and writes the result back. For example, {"a"} plus "b" gives
    // {"a","b"}, and adding an id that is already stored leaves the set unchanged.
    suspend fun setEventTracked(eventId: String) {
        val current = trackedEventsProperty.get()
        trackedEventsProperty.set(current + eventId)
    }

    suspend fun isEventTracked(eventId: String): Boolean = trackedEventsProperty.get().contains(eventId)
}
