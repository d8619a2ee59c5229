/*
 * Provides a file-backed, mutex-guarded store for a set of configuration keys, with subclasses
 * choosing the file, lock, label and JSON codec. getKeys reads and parses the file and falls back
 * to recoverOnMissingFile when the file is absent. On any other failure it logs the error, hands
 * the file to the removal handler and returns an empty set. setKeys takes the same lock, writes
 * the serialized set and reports success as a Boolean.
 */
package com.avast.android.campaigns.config.persistence.keys.source

import com.avast.android.campaigns.config.persistence.DefinitionsFileRemovalHandler
import com.avast.android.campaigns.internal.core.FileSystem
import com.avast.android.campaigns.internal.core.LH
import com.avast.android.campaigns.tracking.CampaignEvent
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.SerializationException
import kotlinx.serialization.StringFormat

internal abstract class ConfigurationKeysLocalDataSource<T>(
    protected val serialization: StringFormat,
    private val fileSystem: FileSystem,
    private val fileHandler: DefinitionsFileRemovalHandler
) {

    protected abstract val fileName: String
    protected abstract val typeName: String
    /**
     * Both getKeys and setKeys take this lock, so reading and writing the file never overlap.
     */
    protected abstract val mutex: Mutex
    protected abstract val definitionType: CampaignEvent.DefinitionParsingIssue.DefinitionType

    private fun readErrorMessage(source: ConfigurationKeysLocalDataSource<*>): String =
        "Error while reading ${source.typeName} definitions."

    private fun missingFileMessage(source: ConfigurationKeysLocalDataSource<*>): String =
        "Error while reading ${source.typeName} definitions. File ${source.fileName} doesn't exist."

    private fun corruptedJsonMessage(source: ConfigurationKeysLocalDataSource<*>): String =
        "Error while reading ${source.typeName} definitions. Json is corrupted."

    suspend fun getKeys(): Set<T> = mutex.withLock {
        fileSystem.readFromFile(fileName).mapCatching { json ->
            // A parsing failure passes on with its original exception.
            parseKeys(json)
        }.recoverCatching { t ->
            if (t !is FileSystem.MissingFileException) {
                // Only a missing file is recoverable; any other read or parse error passes on to
                // onFailure unchanged.
                throw t
            }
            LH.campaignsLog.debug(t, missingFileMessage(this))
            recoverOnMissingFile() as Set<T>
        }.onFailure { t ->
            when (t) {
                is SerializationException -> LH.campaignsLog.debug(t, corruptedJsonMessage(this))
                else -> LH.campaignsLog.debug(t, readErrorMessage(this))
            }
            // Passes the file, if one exists, to the removal handler along with the definition
            // type; the caller still gets an empty set.
            fileSystem.findFile(fileName)?.let { file ->
                fileHandler.removeDefinitionsFile(file, definitionType)
            }
        }.getOrDefault(emptySet())
    }

    protected abstract suspend fun recoverOnMissingFile(): Set<T>?

    suspend fun setKeys(keys: Set<T>): Boolean = mutex.withLock {
        setKeysInternal(keys)
    }

    protected abstract fun parseKeys(json: String): Set<T>

    /**
     * Writes without locking, so it must run while the caller already holds mutex, as setKeys and
     * the migration callback do.
     */
    protected suspend fun setKeysInternal(keys: Set<T>): Boolean {
        val content = serializeKeys(keys)
        val result = fileSystem.saveToFile(fileName, content)
        result.onFailure { t ->
            LH.campaignsLog.error(t, "Error while saving $typeName keys.")
            // This is a non-local return from the inline onFailure lambda, so a failed save yields
            // false after logging.
            return false
        }
        return true
    }

    protected abstract fun serializeKeys(keys: Set<T>): String
}
