/*
 * Stores the set of messaging keys as JSON through the shared keys data-source base, supplying the
 * messaging file name, type label, parsing-issue type, mutex and codec. A missing file is
 * recovered by the migration helper, which writes keys back through this class.
 */
package com.avast.android.campaigns.config.persistence.keys.source

import com.avast.android.campaigns.MessagingKey
import com.avast.android.campaigns.config.persistence.DefinitionsFileRemovalHandler
import com.avast.android.campaigns.config.persistence.definitions.source.migration.DefinitionsSettingsToFileMigration
import com.avast.android.campaigns.internal.core.FileSystem
import com.avast.android.campaigns.tracking.CampaignEvent
import kotlinx.coroutines.sync.Mutex
import kotlinx.serialization.StringFormat
import kotlinx.serialization.builtins.SetSerializer

/**
 * Persistence layer for messaging keys.
 *
 * A migration component [DefinitionsSettingsToFileMigration] used here is responsible of restoring
 * keys, if they are not persisted on the disk.
 */
internal class MessagingKeysLocalDataSource(
    jsonSerialization: StringFormat,
    fileSystem: FileSystem,
    fileHandler: DefinitionsFileRemovalHandler,
    private val migrationHelper: DefinitionsSettingsToFileMigration
) : ConfigurationKeysLocalDataSource<MessagingKey>(
    jsonSerialization,
    fileSystem,
    fileHandler
) {

    override val fileName: String = "messaging_keys"

    override val typeName: String = "messaging"

    override val definitionType: CampaignEvent.DefinitionParsingIssue.DefinitionType =
        CampaignEvent.DefinitionParsingIssue.DefinitionType.MESSAGING


    /**
     * Passes setKeysInternal as a callback so that any keys the migration restores are stored by
     * this data source, and returns the restored keys unchanged.
     */
    override suspend fun recoverOnMissingFile(): Set<MessagingKey>? {
        return migrationHelper.migrateMessagingKeys(this::setKeysInternal)
    }

    /**
     * Held in the companion object, so every instance of this class locks on the same Mutex.
     */
    override val mutex: Mutex = KEYS_MUTEX

    /**
     * Expects a JSON array, and duplicate entries collapse into one set element.
     */
    override fun parseKeys(json: String): Set<MessagingKey> =
        serialization.decodeFromString(SetSerializer(MessagingKey.serializer()), json)

    override fun serializeKeys(keys: Set<MessagingKey>): String =
        serialization.encodeToString(SetSerializer(MessagingKey.serializer()), keys)

    companion object {
        private val KEYS_MUTEX = Mutex()
    }
}
