/*
 * Keeps the set of campaign keys as JSON in a file, reusing the base class's locked read and write
 * flow. It supplies the file name, the log label, the parsing-issue type and the set codec. When
 * the file is absent, keys come from the settings-to-file migration helper.
 */
package com.avast.android.campaigns.config.persistence.keys.source

import com.avast.android.campaigns.CampaignKey
import com.avast.android.campaigns.config.persistence.DefinitionsFileRemovalHandler
import com.avast.android.campaigns.config.persistence.definitions.source.migration.DefinitionsSettingsToFileMigration
import com.avast.android.campaigns.internal.core.FileSystem
import com.avast.android.campaigns.tracking.CampaignEvent
import kotlinx.coroutines.sync.Mutex
import kotlinx.serialization.StringFormat
import kotlinx.serialization.builtins.SetSerializer

internal class CampaignKeysLocalDataSource(
    jsonSerialization: StringFormat,
    fileSystem: FileSystem,
    fileHandler: DefinitionsFileRemovalHandler,
    private val migrationHelper: DefinitionsSettingsToFileMigration
) : ConfigurationKeysLocalDataSource<CampaignKey>(jsonSerialization, fileSystem, fileHandler) {
    companion object {
        /**
         * There is one lock for the whole class, so every instance guards the same file and reads
         * and writes never interleave across instances.
         */
        private val sharedMutex = Mutex()
    }

    override val fileName: String = "campaign_keys"

    override val typeName: String = "campaign"

    override val mutex: Mutex = sharedMutex

    override val definitionType: CampaignEvent.DefinitionParsingIssue.DefinitionType =
        CampaignEvent.DefinitionParsingIssue.DefinitionType.CAMPAIGNS

    override suspend fun recoverOnMissingFile(): Set<CampaignKey>? {
        // getKeys already holds the mutex when it calls this, so the unlocked writer is passed
        // instead of setKeys; Mutex is not reentrant, and going through setKeys would suspend
        // forever.
        return migrationHelper.migrateCampaignKeys(::setKeysInternal)
    }

    override fun parseKeys(json: String): Set<CampaignKey> {
        return serialization.decodeFromString(SetSerializer(CampaignKey.serializer()), json)
    }

    override fun serializeKeys(keys: Set<CampaignKey>): String {
        return serialization.encodeToString(SetSerializer(CampaignKey.serializer()), keys)
    }
}
