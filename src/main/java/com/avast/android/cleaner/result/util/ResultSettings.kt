/*
 * Keeps a persisted count of how often the result screen was shown, stored in the result-settings
 * preferences store, with one injected instance for the whole app.
 */
package com.avast.android.cleaner.result.util

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.avast.android.cleaner.datastore.DataStoreSettings
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

@Inject
@SingleIn(AppScope::class)
class ResultSettings(private val context: Context) : DataStoreSettings {

    override val dataStore: DataStore<Preferences> = context.storageDataStore
    val screenShowCounter = intProperty(key = "RESULT_SCREEN_SHOW_COUNTER", 0)

    /**
     * Reads the stored count and writes back one more, so from the default of 0 the first call
     * stores 1.
     */
    suspend fun incrementScreenShowCounter() {
        screenShowCounter.set(screenShowCounter.get() + 1)
    }
}
