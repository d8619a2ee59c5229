/*
 * Supplies a per-install identifier, computed once per provider instance on first request. That
 * first call moves a UUID cached under a settings preference into InstallIdentifier and then reads
 * the identifier, blocking the calling thread until both steps finish.
 */
package com.avast.android.cleaner.util

import com.avast.android.cleaner.service.settings.AppSettingsService
import com.lanretro.android.machineidentifier.InstallIdentifier
import com.lanretro.android.machineidentifier.LegacySharedPreferencesMigration
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import kotlinx.coroutines.runBlocking

@SingleIn(AppScope::class)
class InstallIdentifierProvider @Inject constructor(
    private val settings: AppSettingsService,
) {

    private suspend fun migrateAndInstall() {
        val oldPrefs = settings.getSecurePreferences()

        // migrate the uuid cached in the settings preferences
        val migration = LegacySharedPreferencesMigration(oldPrefs, "cfg_installation_uuid")
        InstallIdentifier.init(migration)
    }

    /**
     * The default synchronized lazy lets the migration run only once, even with concurrent first
     * callers; later calls return the cached string.
     */
    private val installUuid: Lazy<String> = lazy {
        runBlocking {
            migrateAndInstall()
            InstallIdentifier().getInstallIdentifier()
        }
    }

    fun getInstallUuid(): String = installUuid.value
}
