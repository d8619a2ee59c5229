/*
 * Exposes messaging definitions stored in a file named messaging_definitions by passing every call
 * to its own DefinitionsFileDataSource with the MESSAGING type. It therefore keeps a lock and a
 * transient flag separate from those of the campaigns source.
 */
package com.avast.android.campaigns.config.persistence.definitions.source

import com.avast.android.campaigns.config.persistence.DefinitionsFileRemovalHandler
import com.avast.android.campaigns.config.persistence.definitions.source.migration.DefinitionsSettingsToFileMigration
import com.avast.android.campaigns.internal.core.FileSystem
import com.avast.android.campaigns.tracking.CampaignEvent.DefinitionParsingIssue.DefinitionType
import javax.inject.Singleton

/**
 * Responsible for reading and persisting messaging definitions from file.
 * See [CampaignsDefinitionsFileDataSource] for the campaigns counterpart.
 */
@Singleton
internal class MessagingDefinitionsFileDataSource(
    migrationHelper: DefinitionsSettingsToFileMigration,
    fileSystem: FileSystem,
    fileHandler: DefinitionsFileRemovalHandler
) : MessagingDefinitionsLocalDataSource {
    companion object {
        private const val DEFINITIONS_FILE_NAME = "messaging_definitions"
    }

    /**
     * With MESSAGING, migrateCampaignDefinitions is false when a missing file triggers migration.
     */
    private val dataSource = DefinitionsFileDataSource(
        migrationHelper,
        fileSystem,
        fileHandler,
        DefinitionType.MESSAGING,
        DEFINITIONS_FILE_NAME
    )

    /**
     * Declared nullable, but the delegate always returns a string, which is empty when reading
     * fails.
     */
    override suspend fun getDefinitions(): String? =
        dataSource.getDefinitions()

    override suspend fun clearDefinitions() =
        dataSource.clearDefinitions()

    /**
     * A null content is passed straight through to the file write.
     */
    override suspend fun saveDefinitions(content: String?, isTransient: Boolean) =
        dataSource.saveDefinitions(content, isTransient)
}
