/*
 * Moves legacy campaign and messaging definitions, plus the campaign and messaging key sets, out
 * of settings or an old shared file and into new storage that the caller supplies.
 * migrateDefinitions first resolves one legacy JSON text, taking the file over settings. It
 * decodes that text as CampaignDefinitions, re-encodes only the requested list and passes it to
 * the caller's migrationEffect. Both definition types come from the same text, so the text is
 * cached between calls, and the old source is removed only after both types are stored. Key
 * migrations are independent: settings are cleared only when the effect reports success.
 */
package com.avast.android.campaigns.config.persistence.definitions.source.migration

import android.content.Context
import com.avast.android.campaigns.CampaignKey
import com.avast.android.campaigns.MessagingKey
import com.avast.android.campaigns.config.persistence.DefinitionsFileRemovalHandler
import com.avast.android.campaigns.config.persistence.Settings
import com.avast.android.campaigns.data.pojo.Campaign
import com.avast.android.campaigns.data.pojo.CampaignDefinitions
import com.avast.android.campaigns.data.pojo.Messaging
import com.avast.android.campaigns.internal.core.LH
import com.avast.android.campaigns.tracking.CampaignEvent
import kotlinx.serialization.StringFormat
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import okio.buffer
import okio.source
import java.io.File
import javax.inject.Singleton

/**
 * Migrates legacy definitions and keys from settings or the old common config file to separate files.
 * The legacy source is cached, so both definition types are migrated from the same content.
 */
@Singleton
internal class DefaultDefinitionsSettingsToFileMigration(
    private val settings: Settings,
    private val context: Context,
    private val jsonSerialization: StringFormat,
    private val fileRemovalHandler: DefinitionsFileRemovalHandler
) : DefinitionsSettingsToFileMigration {

    /**
     * Each flag is set once its type's migrationEffect succeeds; the legacy source is removed only
     * when the second of the two becomes true.
     */
    private var campaignsMigrated = false
    private var messagingMigrated = false

    /**
     * Holds the legacy text read on the first call so the other type's call reuses it. It is
     * cleared after both types finish or when parsing fails, so the next call reads the source
     * again; loadedFromFile records where the text came from.
     */
    private var cachedSource: String? = null
    private var loadedFromFile = false

    /**
     * Returns the legacy text paired with whether it came from the file, or null when neither the
     * file nor settings hold definitions; a non-null cache skips both checks.
     */
    private fun resolveLegacySource(file: File?, isCampaignsDefinitions: Boolean): Pair<String, Boolean>? {
        val cached = cachedSource
        if (cached != null) {
            return cached to loadedFromFile
        }

        val definitionType = if (isCampaignsDefinitions) "campaigns" else "messaging"
        return when {
            // When both sources exist, the old file wins over settings.
            file?.exists() == true -> {
                LH.campaignsLog.info("Migrating $definitionType config from old common file to separate file.")
                val content = readFileContent(file, isCampaignsDefinitions)
                cachedSource = content
                loadedFromFile = true
                content to true
            }

            settings.hasDefinitions() -> {
                LH.campaignsLog.info("Migrating $definitionType config from shared preferences to file.")
                val content = settings.getDefinitions()
                cachedSource = content
                loadedFromFile = false
                content to false
            }

            else -> {
                LH.campaignsLog.info("Migration of $definitionType config failed. Missing key in settings")
                null
            }
        }
    }

    /**
     * On a read error the file goes to the removal handler and an empty string is returned, which
     * the caller caches and parses like any other content.
     */
    private fun readFileContent(file: File, isCampaignsDefinitions: Boolean): String {
        val source = file.source().buffer()
        return try {
            source.use { it.readUtf8() }
        } catch (t: Throwable) {
            LH.campaignsLog.error(t, "Error while reading ${file.name} migration from file.")
            fileRemovalHandler.removeDefinitionsFile(
                file,
                if (isCampaignsDefinitions) {
                    CampaignEvent.DefinitionParsingIssue.DefinitionType.CAMPAIGNS
                } else {
                    CampaignEvent.DefinitionParsingIssue.DefinitionType.MESSAGING
                }
            )
            ""
        }
    }

    /**
     * Keeps only the list for the requested type (campaigns when the flag is true) and drops the
     * other list.
     */
    private fun serializeDefinitions(isCampaignsDefinitions: Boolean, sourceDefinitions: CampaignDefinitions): String {
        return when (isCampaignsDefinitions) {
            true -> sourceDefinitions.campaigns.let {
                jsonSerialization.encodeToString<List<Campaign>>(it)
            }

            false -> sourceDefinitions.messaging.let {
                jsonSerialization.encodeToString<List<Messaging>>(it)
            }
        }
    }

    /**
     * Example: campaigns stored first sets campaignsMigrated and sees messagingMigrated false, so
     * nothing is removed. The later messaging call sees campaignsMigrated true, deletes the file
     * or clears settings depending on the source, and drops the cache.
     */
    private fun onMigrationFinished(loadedFromFile: Boolean, file: File?, isCampaignsDefinitions: Boolean) {
        val previousMigrated = if (isCampaignsDefinitions) {
            campaignsMigrated = true
            messagingMigrated
        } else {
            messagingMigrated = true
            campaignsMigrated
        }
        val definitionType = if (isCampaignsDefinitions) "Campaigns" else "Messaging"
        LH.campaignsLog.info("$definitionType config successfully migrated to file.")
        val migrationCompleted = previousMigrated

        if (migrationCompleted) {
            if (loadedFromFile) {
                // A failed delete is only logged; the cache is still dropped.
                if (file?.delete() != true) {
                    LH.campaignsLog.warn("Old config file not deleted.")
                }
            } else {
                settings.clearDefinitions()
            }
            cachedSource = null
        }
    }

    override suspend fun migrateCampaignKeys(migrationEffect: suspend (Set<CampaignKey>) -> Boolean): Set<CampaignKey> {
        // Returns an empty set when there are no legacy keys. If the effect returns false, the
        // keys are still returned but stay in settings, so a later call retries.
        if (!settings.hasCampaignKeys()) return emptySet()

        LH.campaignsLog.info("Migrating campaign keys from shared preferences to file.")

        val keys = settings.getCampaignKeys()
        val migrationSuccessful = migrationEffect(keys) // store keys
        if (migrationSuccessful) {
            LH.campaignsLog.info("Campaign keys successfully migrated to file.")

            settings.clearCampaignKeys() // migration completed, clear settings
        }

        return keys
    }

    override suspend fun migrateDefinitions(
        isCampaignsDefinitions: Boolean,
        migrationEffect: suspend (String) -> Boolean
    ): String {
        // The legacy file sits in the app's private files directory; resolveLegacySource decides
        // whether it exists.
        val legacyFile = context.getFileStreamPath("campaigns_config")
        val (source, loadedFromFile) = resolveLegacySource(
            file = legacyFile,
            isCampaignsDefinitions = isCampaignsDefinitions
        ) ?: return ""

        // A decode or encode failure clears the cache, removes the legacy file through the handler
        // and yields null, so the method returns an empty string.
        val migratedDefinitions: String? = try {
            val parsedLegacyDefinitions = jsonSerialization.decodeFromString<CampaignDefinitions>(source)
            serializeDefinitions(isCampaignsDefinitions, parsedLegacyDefinitions)
        } catch (t: Throwable) {
            LH.campaignsLog.error(
                t,
                "Failed to migrate legacy ${if (isCampaignsDefinitions) "Campaigns" else "Messaging"} definition. Flushing old definition."
            )
            cachedSource = null
            if (!loadedFromFile) {
                settings.clearDefinitions()
            }
            fileRemovalHandler.removeDefinitionsFile(
                legacyFile,
                if (isCampaignsDefinitions) {
                    CampaignEvent.DefinitionParsingIssue.DefinitionType.CAMPAIGNS
                } else {
                    CampaignEvent.DefinitionParsingIssue.DefinitionType.MESSAGING
                }
            )
            null
        }

        // The re-encoded list is returned even when migrationEffect reports failure; in that case
        // the flags and the legacy source stay unchanged.
        return migratedDefinitions?.let {
            // If migration is successful, it returns true
            if (migrationEffect(it)) {
                onMigrationFinished(loadedFromFile, legacyFile, isCampaignsDefinitions)
            }
            it
        } ?: ""
    }


    /**
     * Follows the same flow as migrateCampaignKeys for messaging keys; if the effect fails, the
     * keys stay in settings.
     */
    override suspend fun migrateMessagingKeys(migrationEffect: suspend (Set<MessagingKey>) -> Boolean): Set<MessagingKey> {
        if (!settings.hasMessagingKeys()) return emptySet()

        LH.campaignsLog.info("Migrating messaging keys from shared preferences to file.")

        val keys = settings.getMessagingKeys()
        val migrationSuccessful = migrationEffect(keys) // store keys
        if (migrationSuccessful) {
            LH.campaignsLog.info("Messaging keys successfully migrated to file.")

            settings.clearMessagingKeys() // migration completed, clear settings
        }

        return keys
    }

    companion object
}
