/*
 * Reads, writes and deletes one definitions file, for campaigns or messaging depending on the type
 * and file name passed in. All three public calls run under a single mutex, so they never overlap
 * within one instance. A save records whether its content was transient, and a later clear uses
 * that flag to report a parse failure as coming either from the persisted file or from remote
 * configuration. When the file is missing, reading falls back to migrating definitions from
 * settings. Any other read error deletes the file and yields an empty string.
 */
package com.avast.android.campaigns.config.persistence.definitions.source

import com.avast.android.campaigns.config.persistence.DefinitionsFileRemovalHandler
import com.avast.android.campaigns.config.persistence.definitions.source.migration.DefinitionsSettingsToFileMigration
import com.avast.android.campaigns.internal.core.FileSystem
import com.avast.android.campaigns.internal.core.LH
import com.avast.android.campaigns.tracking.CampaignEvent.DefinitionParsingIssue.DefinitionType
import com.avast.android.campaigns.tracking.CampaignEvent.DefinitionParsingIssue.IssueSource
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Utility class that handles getting and persisting definitions
 * and is shared internally between [CampaignsDefinitionsFileDataSource] and [MessagingDefinitionsFileDataSource].
 */
internal class DefinitionsFileDataSource(
    private val migrationHelper: DefinitionsSettingsToFileMigration,
    private val fileSystem: FileSystem,
    private val fileRemovalHandler: DefinitionsFileRemovalHandler,
    private val definitionType: DefinitionType,
    private val definitionsFileName: String
) {
    /**
     * When saving new definitions to a file, this indicates whether the definitions are persisted
     * (transient = `false` = [IssueSource.PERSISTED_FILE]) or non-persisted
     * (transient = `true` = [IssueSource.REMOTE_CONFIGURATION]).
     */
    private val persisted: AtomicBoolean = AtomicBoolean(true)

    /**
     * Maps the flag to a report source: true gives PERSISTED_FILE and false gives
     * REMOTE_CONFIGURATION. The flag starts true, so a clear before any save reports
     * PERSISTED_FILE.
     */
    private fun issueSource(persisted: AtomicBoolean): IssueSource {
        return when (persisted.get()) {
            true -> IssueSource.PERSISTED_FILE
            false -> IssueSource.REMOTE_CONFIGURATION
        }
    }

    /** Handles locking of [getDefinitions], [saveDefinitions] and [clearDefinitions] so only one of those can be executed at the same time. */
    private val mutex = Mutex()

    /**
     * Reports the current issue source and removes the definitions file.
     */
    suspend fun clearDefinitions(): Unit = mutex.withLock {
        // The failure is reported even when there is no file to remove.
        fileRemovalHandler.reportParseFailure(issueSource(persisted), definitionType)
        removeFile(definitionsFileName)
    }

    /**
     * Reads definitions from file, migrating them from settings when the file is missing.
     * Returns an empty string when reading fails.
     */
    suspend fun getDefinitions(): String = mutex.withLock {
        val definitionsRawJson = fileSystem.readFromFile(definitionsFileName)
            .recoverCatching {
                // Only a missing file triggers migration. Any other read error is rethrown, so the
                // result stays a failure and reaches onFailure below.
                return@recoverCatching when (it) {
                    // We only want to migrate when the file cannot be found, all other failures are passed on
                    is FileSystem.MissingFileException -> migrationHelper.migrateDefinitions(
                        isCampaignsDefinitions = definitionType == DefinitionType.CAMPAIGNS
                    ) { migratedDefinitions ->
                        // The mutex is already held here, so the file is written without it.
                        writeDefinitions(migratedDefinitions, isTransient = false)
                    }
                    else -> throw it
                }
            }.onFailure {
                // Reached when the read fails or migration throws. The file goes to the removal
                // handler only if findFile locates it.
                LH.campaignsLog.error(it, "Error while reading $definitionType definitions.")

                // If reading the definitions fails, the definitions file is removed.
                fileSystem.findFile(definitionsFileName)?.let { file ->
                    fileRemovalHandler.removeDefinitionsFile(file, definitionType)
                }
            }

        // Callers always get a non-null string, and an empty one means no definitions could be
        // read or migrated.
        return@withLock definitionsRawJson.getOrDefault("")
    }

    /**
     * Saves definitions to file.
     *
     * In case of non-transient definitions (= passing `isTransient` = `false`), will be telemetry reported out as `source` =
     * [PERSISTED_FILE][IssueSource.PERSISTED_FILE] on next call to [clearDefinitions].
     *
     * @return [Boolean] success or failure.
     */
    suspend fun saveDefinitions(definitionsRawJson: String?, isTransient: Boolean): Boolean = mutex.withLock {
        writeDefinitions(definitionsRawJson, isTransient)
    }

    /**
     * Writes the file; the caller holds the mutex.
     */
    private suspend fun writeDefinitions(definitionsRawJson: String?, isTransient: Boolean): Boolean {
        // The flag is updated before the write, so it reflects this call even if the write fails.
        // For example, saving with isTransient = true makes the next clear report
        // REMOTE_CONFIGURATION.
        persisted.set(!isTransient)

        return fileSystem.saveToFile(definitionsFileName, definitionsRawJson.orEmpty())
            .onFailure {
                LH.campaignsLog.error(it, "Error while saving $definitionType definitions.")
            }.isSuccess
    }

    /**
     * Returns null when no file is found, and in that case nothing is handed to the removal
     * handler.
     */
    private fun removeFile(fileName: String) =
        fileSystem.findFile(fileName)?.let { file ->
            fileRemovalHandler.removeDefinitionsFile(file, definitionType)
        }
}
