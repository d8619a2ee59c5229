/*
 * A DataStore migration that copies an ID string from SharedPreferences into InstallIdentifier's
 * installation key. DataStore calls shouldMigrate, then migrate when it returns true, and cleanUp
 * after the migrated data is written. Only a value that parses as a UUID is copied; otherwise the
 * DataStore data is returned unchanged.
 */
package com.lanretro.android.machineidentifier

import android.content.SharedPreferences
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences
import java.util.UUID

/**
 * Migration handler for transitioning from SharedPreferences to DataStore.
 * 
 * This migration runs on DataStore initialization via DataStore's migration system.
 */
public class LegacySharedPreferencesMigration(
    private val sharedPreferences: SharedPreferences,
    private val key: String
) : DataMigration<Preferences> {
    
    override suspend fun shouldMigrate(currentData: Preferences): Boolean {
        // Both conditions must hold. Once the ID has been copied, the DataStore contains the key,
        // so this returns false on every later start.
        val shouldMigrate = !currentData.contains(InstallIdentifier.installationIdKey) && sharedPreferences.contains(key)
        if (shouldMigrate) {
            LH.getLogger().debug("Legacy Installation GUID found in SharedPreferences, will migrate")
        }
        return shouldMigrate
    }

    override suspend fun migrate(currentData: Preferences): Preferences {
        // Get existing GUID from SharedPreferences
        val existingGuid = sharedPreferences.getString(key, null)
        
        // Validate existing GUID
        val validGuid = if (existingGuid != null && isValidUuid(existingGuid)) {
            LH.getLogger().debug("Migrating legacy Installation GUID: $existingGuid")
            existingGuid
        } else if (existingGuid != null) {
            // An unparsable value is not copied, so getInstallIdentifier finds no key afterwards
            // and generates a new ID.
            LH.getLogger().error("Invalid UUID format in legacy storage: $existingGuid, skipping migration")
            return currentData
        } else {
            // A null result means no string is stored under the key, so the data is returned
            // unchanged.
            return currentData
        }
        
        // Add GUID to DataStore preferences
        return currentData.toMutablePreferences().apply {
            // The value is written into a mutable copy, so any other keys already in the DataStore
            // are kept.
            this[InstallIdentifier.installationIdKey] = validGuid
        }.toPreferences()
    }

    override suspend fun cleanUp() {
        // Clean up legacy SharedPreferences after successful migration
        if (sharedPreferences.contains(key)) {
            // The apply call writes in the background, and the contains check makes repeated
            // cleanups do nothing.
            sharedPreferences.edit().remove(key).apply()
            LH.getLogger().debug("Cleaned up legacy SharedPreferences after migration")
        }
    }
    
    /**
     * Validates if a string is a valid UUID.
     */
    private fun isValidUuid(value: String): Boolean {
        return try {
            // The parsed result is discarded because only whether parsing throws matters.
            UUID.fromString(value)
            true
        } catch (e: IllegalArgumentException) {
            LH.getLogger().warn(e, "Invalid UUID format: $value")
            false
        }
    }
}
