/*
 * Saves a freshly parsed remote config bundle and later restores it. Saving first applies the
 * bundle to settings, then writes the campaigns and messaging JSON to their own repositories.
 * Loading reads both JSON strings back and rebuilds a bundle through settings, using the stored
 * version. Both calls block the calling thread with runBlocking and hold a shared mutex.
 */
package com.avast.android.campaigns.config.persistence

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf
import com.avast.android.campaigns.config.persistence.definitions.repository.CampaignsDefinitionsRepository
import com.avast.android.campaigns.config.persistence.definitions.repository.MessagingDefinitionsRepository
import com.avast.android.campaigns.internal.core.LH
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@StabilityInferred(parameters = 0)
internal class RemoteConfigRepository(
    private val settings: Settings,
    private val campaignsDefinitionsRepository: CampaignsDefinitionsRepository,
    private val messagingDefinitionsRepository: MessagingDefinitionsRepository
) {

    /**
     * Shared by save and load, so on one instance a load cannot run between the steps of a save.
     */
    private val mutex = Mutex()

    /**
     * Forces data saving so they are up to date with just loaded config.
     *
     * @param remoteConfigBundle new RemoteConfig with newly parsed campaigns and messaging
     * @return result of persisting the messaging definitions
     */
    fun saveRemoteConfig(remoteConfigBundle: Bundle): Boolean = runBlocking {
        mutex.withLock {

            // update settings with new campaigns config/messaging
            settings.applyRemoteConfig(remoteConfigBundle)

            // Persist campaigns
            val campaignsJson = remoteConfigBundle.getString("Campaigns", "") ?: ""
            campaignsDefinitionsRepository.save(campaignsJson)

            // Persist messaging
            val messagingJson = remoteConfigBundle.getString("Messaging", "") ?: ""
            // This Boolean is the last expression in withLock, so saveRemoteConfig returns it; the
            // campaigns save result is not used.
            messagingDefinitionsRepository.save(messagingJson)
        }
    }

    /**
     * Loads persisted config from repositories.
     *
     * @return the populated config bundle, or null if no config version is stored or loading fails.
     */
    fun loadRemoteConfig(): Bundle? = runBlocking {
        mutex.withLock {
            // The -1 default marks that no version is stored, and the early return skips reading
            // both repositories.
            val version = settings.getRemoteVersion(-1)
            if (version == -1) {
                return@runBlocking null
            }

            // check for exceptions during definition config reading
            runCatching {
                // load from persistence
                val campaignsJson = campaignsDefinitionsRepository.load()
                val messagingJson = messagingDefinitionsRepository.load()

                // The Bundle produced here becomes the runCatching result and is returned when
                // nothing throws.
                settings.populateRemoteConfig(
                    bundleOf(
                        "Campaigns" to campaignsJson,
                        "Messaging" to messagingJson
                    ), version
                )
            }.onFailure {
                // Exceptions from either load or populateRemoteConfig are logged here, and
                // getOrNull turns them into a null result.
                LH.campaignsLog.error(it, "Failed to retrieve persisted config.")
            }.getOrNull()
        }
    }

}
