/*
 * Hands the set of tracked event names from the old shared preferences to the new tracking
 * settings, then removes the old key. The work is launched on the app coroutine scope, so migrate
 * returns before it finishes.
 */
package com.avast.android.cleaner.service.settings

import androidx.core.content.edit
import com.avast.android.cleaner.core.AppCoroutineScope
import com.avast.android.cleaner.tracking.TrackingSettings
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.launch

@Inject
class TrackingSettingsMigration(
    private val oldSettingsProvider: Lazy<AppSettingsService>,
    private val newSettings: TrackingSettings
) {
    private val oldSettings: AppSettingsService
        get() = oldSettingsProvider.value

    private suspend fun migrateTrackedEvents(key: String) {
        // An absent key means there is nothing to migrate, and a null set is passed on as empty.
        if (oldSettings.securePreferences.contains(key)) {
            newSettings.migrateTrackedEvents(
                oldSettings.securePreferences.getStringSet(key, emptySet()).orEmpty()
            )
            oldSettings.securePreferences.edit { remove(key) }
        }
    }

    fun migrate() {
        AppCoroutineScope.scope.launch {
            migrateTrackedEvents("PREF_EVENTS_TRACKED")
        }
    }
}
