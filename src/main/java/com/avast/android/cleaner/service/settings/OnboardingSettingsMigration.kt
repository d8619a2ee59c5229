/*
 * Moves three onboarding flags from the old shared preferences into the newer onboarding settings
 * properties. Each old key is copied only if it is present and is deleted afterwards, so a second
 * migrate call skips keys that were already moved.
 */
package com.avast.android.cleaner.service.settings

import androidx.core.content.edit
import com.avast.android.cleaner.datastore.DataStorePreferencesProperty
import com.avast.android.cleaner.onboarding.settings.OnboardingSettings
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import kotlinx.coroutines.runBlocking

@Inject
@SingleIn(AppScope::class)
class OnboardingSettingsMigration(
    private val oldSettingsProvider: Lazy<AppSettingsService>,
    private val newSettings: OnboardingSettings
) {
    /**
     * Resolved through the Lazy on each access, so the old settings service is only created when
     * the migration first reads it.
     */
    private val oldSettings: AppSettingsService
        get() = oldSettingsProvider.value

    // Copies each old boolean preference into its new property and removes the old key afterwards.
    private suspend fun bulkMigrateBoolean(map: Map<String, DataStorePreferencesProperty<Boolean>>) {
        map.forEach {
            if (oldSettings.securePreferences.contains(it.key)) {
                it.value.set(oldSettings.securePreferences.getBoolean(it.key, false))
                oldSettings.securePreferences.edit { remove(it.key) }
            }
        }
    }

    fun migrate() {
        // runBlocking holds the caller's thread until every write and key removal has finished.
        runBlocking {
            bulkMigrateBoolean(
                mapOf(
                    "EULA_ACCEPTED" to newSettings.eulaAccepted,
                    "PREF_SHOW_NEW_EULA" to newSettings.shouldForceShowNewEula,
                    "PREF_PROMO_NIAB_DISMISSED" to newSettings.onboardingStoryCompleted
                )
            )
        }
    }
}
