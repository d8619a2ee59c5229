/*
 * Keeps one persistent installation ID per app install. The companion's init builds a single
 * process-wide preferences DataStore, and each instance uses it to read the stored UUID string or
 * to create and store one on first request. The order of calls matters:
 * InstallIdentifierInitializer must have captured the context, then init must finish before the
 * no-arg constructor is used, or requireDataStore throws. An optional migration passed to init
 * lets DataStore copy an existing ID from older storage before the first read returns.
 */
package com.lanretro.android.machineidentifier

import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Manages persistent installation GUID storage and retrieval across app sessions.
 * 
 * This class uses DataStore with optional legacy SharedPreferences migration.
 * DataStore initialization is handled by the public InstallIdentifier.init() API.
 * 
 * @see InstallIdentifierInitializer for capturing the application context
 */
public class InstallIdentifier internal constructor(
    private val dataStore: DataStore<Preferences>
) {
    
    /**
     * Primary constructor for production use.
     * Requires InstallIdentifier.init() to be called first.
     */
    public constructor() : this(requireDataStore())
    
    /**
     * Holds state shared by every instance: the single DataStore, the key it stores the ID under,
     * and the lock that guards its creation.
     */
    public companion object { 
        /** DataStore instance for installation identifier storage */
        private var instance: DataStore<Preferences>? = null
        
        /** Preference key for storing the installation UUID */
        internal val installationIdKey: Preferences.Key<String> = 
            stringPreferencesKey("installation_uuid")
        
        /**
         * Ensures DataStore is initialized before use.
         * 
         * @return The initialized DataStore instance
         * @throws IllegalStateException if InstallIdentifier.init() has not been called
         */
        private fun requireDataStore(): DataStore<Preferences> {
            // Throwing when no store exists makes the no-arg constructor fail at once, so no
            // instance exists without storage.
            return instance ?: throw IllegalStateException(
                "InstallIdentifier has not been initialized. " +
                "Call InstallIdentifier.init() before using this API."
            )
        }
        
        /**
         * Checks if InstallIdentifier has been initialized.
         * 
         * @return true if InstallIdentifier.init() has been called
         */
        public fun isInitialized(): Boolean {
            return instance != null
        }
        
        /**
         * Resets InstallIdentifier state for testing purposes.
         * 
         * For testing only - should not be used in production code.
         */
        public suspend fun resetForTesting() {
            // Taking the same lock as init keeps a reset from interleaving with a store being
            // built, and the next init will create a new DataStore.
            initMutex.withLock {
                instance = null
            }
        }
        
        /** Mutex for thread-safe initialization */
        private val initMutex = Mutex()
        
        
        /**
         * Initializes InstallIdentifier with optional migration.
         * 
         * @param migration Optional migration for existing SharedPreferences data
         */
        public suspend fun init(migration: DataMigration<Preferences>?) {
            
            // This fast check runs without the lock, so once a store exists, later calls return
            // early and their migration argument is ignored.
            if (isInitialized()) {
                LH.getLogger().warn("InstallIdentifier.init() called multiple times. Ignoring subsequent call.")
                return
            }
            
            // Only one caller at a time builds the store. Reading context throws
            // UninitializedPropertyAccessException if InstallIdentifierInitializer.create has not
            // run. A null migration becomes an empty migration list.
            initMutex.withLock {
                // Double-check after acquiring lock
                if (isInitialized()) {
                    // A caller that waited on the lock while another finished building the store
                    // returns here, so a second DataStore is never created over the same file.
                    LH.getLogger().warn("InstallIdentifier.init() called multiple times. Ignoring subsequent call.")
                    return
                }
                
                // Create preferences file
                val preferencesFile = InstallIdentifierInitializer.context.preferencesDataStoreFile("installation_guid")
                
                // Create DataStore with optional migration
                instance = PreferenceDataStoreFactory.create(
                    migrations = if (migration != null) listOf(migration) else emptyList(),
                    produceFile = { preferencesFile }
                )
                
                // Creating the store does not read the file, so any migration runs later, on the
                // first access to the data.
                LH.getLogger().debug("InstallIdentifier initialized${if (migration != null) " with migration" else ""}")
            }
        }
    }
    
    /**
     * Generates a new GUID and saves it to DataStore unless another caller stored one first.
     * @return The stored installation GUID
     */
    private suspend fun generateAndSaveNewGuid(): String {
        // The random UUID is held in its standard string form and stored under installationIdKey.
        val newGuid = UUID.randomUUID().toString()
        LH.getLogger().info("Generated new Installation GUID: $newGuid")
        
        // The edit call suspends until the change is committed, so the returned GUID is already
        // persisted.
        // If another caller stored an ID first, that stored ID is kept and returned instead.
        val saved = dataStore.edit { preferences ->
            if (preferences[installationIdKey] == null) {
                preferences[installationIdKey] = newGuid
            }
        }
        
        return saved[installationIdKey] ?: newGuid
    }
    
    /**
     * Gets the Install Identifier, generating a new GUID if needed.
     */
    public suspend fun getInstallIdentifier(): String {
        // Calling first() takes a single snapshot instead of observing changes. That first read
        // also applies any pending migration, so a migrated legacy ID is returned here.
        val storedGuid = dataStore.data
            .map { preferences -> preferences[installationIdKey] }
            .first()
        
        // A null value means no ID is stored yet, so one is generated; later calls then find it
        // and return the same value.
        return storedGuid ?: generateAndSaveNewGuid()
    }
}
