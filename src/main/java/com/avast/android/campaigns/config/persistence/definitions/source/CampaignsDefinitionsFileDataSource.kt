/*
 * Exposes campaign definitions stored in a file named campaign_definitions by passing every call
 * to a DefinitionsFileDataSource set up with the CAMPAIGNS type. Because all three calls go
 * through that one delegate, they share its lock and its record of whether the last save was
 * transient.
 */
package com.avast.android.campaigns.config.persistence.definitions.source

import com.avast.android.campaigns.config.persistence.DefinitionsFileRemovalHandler
import com.avast.android.campaigns.config.persistence.definitions.source.migration.DefinitionsSettingsToFileMigration
import com.avast.android.campaigns.internal.core.FileSystem
import com.avast.android.campaigns.tracking.CampaignEvent.DefinitionParsingIssue.DefinitionType

/**
 * Responsible for reading and persisting campaigns definitions from file.
 */
internal class CampaignsDefinitionsFileDataSource(
    migrationHelper: DefinitionsSettingsToFileMigration,
    fileSystem: FileSystem,
    fileHandler: DefinitionsFileRemovalHandler
) : CampaignsDefinitionsLocalDataSource {
    companion object {
        private const val DEFINITIONS_FILE_NAME = "campaign_definitions"
    }

    /**
     * The CAMPAIGNS type makes a missing file trigger migration of campaign definitions, and it
     * tags the delegate's log lines and removal reports as campaign ones.
     */
    private val dataSource = DefinitionsFileDataSource(
        migrationHelper,
        fileSystem,
        fileHandler,
        DefinitionType.CAMPAIGNS,
        DEFINITIONS_FILE_NAME
    )

    override suspend fun clearDefinitions() =
        dataSource.clearDefinitions()

    override suspend fun getDefinitions(): String =
        dataSource.getDefinitions()

    override suspend fun saveDefinitions(content: String, isTransient: Boolean) =
        dataSource.saveDefinitions(content, isTransient)
}
