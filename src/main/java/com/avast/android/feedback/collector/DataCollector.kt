/*
 * Gathers diagnostic files into a collector folder and packs them, together with registered
 * outside files, into one zip archive. Callers write key=value or empty files under the collector
 * folder, register outside files with addFile, and then call prepareArchive, which compresses the
 * folder's top-level entries plus the registered set into a zip in the archive folder. A mutex
 * guards building and deleting the archive, so concurrent prepareArchive calls build it once while
 * the others wait. LoggerSupport points the log writer at the same collector folder, so its log
 * files end up in the archive, and cleanup removes folder contents, flagged outside files and the
 * archive.
 */
package com.avast.android.feedback.collector

import android.content.Context
import com.avast.android.feedback.collector.internal.ExternalFile
import com.avast.android.feedback.collector.internal.ZipUtil
import com.avast.android.feedback.collector.internal.logger
import com.avast.android.logging.Alf
import com.avast.android.logging.AlfLogger
import com.avast.android.logging.file.DataCollectorLogger
import com.avast.android.logging.file.FileAlfLogger
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class DataCollector(
    private val collectorFolderLocation: File,
    private val archiveFolderLocation: File,
    private val coroutineScope: CoroutineScope,
    private val collectorFolderName: String,
    private val strict: Boolean,
    private val maxLogFiles: Int,
    private val logLogger: DataCollectorLogger
) {
    /**
     * Path of the archive last named by prepareArchive, which cleanup deletes; null until
     * prepareArchive has run.
     */
    private var archiveFile: File? = null

    /**
     * Outside files to be zipped next to the folder contents; an entry equal to one already
     * present is not added a second time, and add then returns false.
     */
    private val externalFiles = mutableSetOf<ExternalFile>()

    /**
     * Held while the archive is written or deleted, so cleanup never deletes a half-built zip and
     * concurrent builders wait for one build.
     */
    private val mutex = Mutex()

    /**
     * Keeps the collector folder under noBackupFilesDir and writes archives to cacheDir.
     */
    constructor(
        applicationContext: Context,
        coroutineScope: CoroutineScope,
        collectorFolderName: String = "collector-files",
        strict: Boolean = false,
        maxLogFiles: Int = 1,
        logLogger: DataCollectorLogger = FileAlfLogger()
    ) : this(
        applicationContext.noBackupFilesDir,
        applicationContext.cacheDir,
        coroutineScope,
        collectorFolderName,
        strict,
        maxLogFiles,
        logLogger
    )

    /**
     * For example, name "report" gives report.zip inside the archive folder.
     */
    private fun archiveFileFor(name: String) = File(archiveFolderLocation, "$name.zip")

    private fun reportError(message: String) {
        // Depending on strict, either throws IllegalStateException through error() or only logs
        // the message at debug level and lets the caller go on.
        if (!strict) error(message)
        else logger.debug(message)
    }

    suspend fun addKeyValueListFile(fileName: String, vararg data: Pair<String, Any?>) {
        // mapOf keeps the last pair for a repeated key, so ("a" to 1, "a" to 2) writes only a=2.
        writeKeyValueListFile(fileName, mapOf(*data))
    }

    suspend fun addPropertiesFile(data: Map<String, Any?>) {
        // Writes the fixed name properties.txt, the same file addProperties uses, so each call
        // replaces what an earlier one wrote.
        writeKeyValueListFile("properties.txt", data)
    }

    suspend fun addProperties(vararg data: Pair<String, Any>) {
        addKeyValueListFile("properties.txt", *data)
    }

    /**
     * Method will create and add a plain text file to compressed file.
     * Each Item in map sets one line in created text file.
     * Items do have following format key=value
     */
    suspend fun writeKeyValueListFile(fileName: String, data: Map<String, Any?>): Result<Unit> =
        withContext(Dispatchers.IO) {
            // Write errors are logged and come back as a failed Result instead of being thrown; a
            // null value is written as the text "null".
            runCatching {
                // bufferedWriter truncates an existing file of that name before writing.
                File(collectorFolder, fileName).bufferedWriter().use { out ->
                    data.forEach { (key, value) -> out.appendLine("$key=$value") }
                }
            }.onFailure { e ->
                logger.error(e, "Add key value file failed")
            }
        }

    suspend fun addNewFile(fileName: String): File = withContext(Dispatchers.IO) {
        val childFile = File(collectorFolder, fileName)
        // After the duplicate is reported, writeText empties the existing file, unless reportError
        // threw.
        if (childFile.exists()) reportError("File '$fileName' already exists")
        childFile.writeText("")
        return@withContext childFile
    }

    suspend fun addFile(file: File, deleteOnCleanup: Boolean, targetFileName: String): Boolean =
        withContext(Dispatchers.IO) {
            val toAddFile = ExternalFile(file, deleteOnCleanup, targetFileName)
            // The collector folder is zipped from its own listing, so adding a file from inside it
            // would add it twice; the test is a plain path-prefix comparison and throws
            // IllegalStateException.
            check(!file.path.startsWith(collectorFolder.path)) {
                "This file is already inside of $collectorFolderName. " +
                        "This method is only for adding external files like prefs files."
            }
            if (File(collectorFolder, toAddFile.targetFileName).exists())
                reportError("File with name '${toAddFile.targetFileName}' already exists in final location")
            if (externalFiles.contains(toAddFile))
                reportError("File with the same name '${toAddFile.targetFileName}' was already added")

            // Returns false when an equal ExternalFile is already registered.
            return@withContext externalFiles.add(toAddFile)
        }

    /**
     * Delete all currently logged data.
     *
     * Deletes the contents of the collector folder (logs only if [includingLogs] is set), the external files
     * flagged for it and, if [includingZipArchive] is set, the archive.
     */
    suspend fun cleanup(
        includingZipArchive: Boolean = true,
        includingLogs: Boolean = true
    ) = withContext(Dispatchers.IO) {
        // The deletion runs as the block handed to clearCurrentLogFile, so the log writer controls
        // when files are removed.
        logLogger.clearCurrentLogFile {
            // A kept log file counts as success; any other file must be deleted or already gone
            val allDeleted = collectorFolder.walkBottomUp().fold(true) { deleted, file ->
                (!includingLogs && file.nameWithoutExtension.endsWith(logLogger.logFileName)) ||
                        ((file.delete() || !file.exists()) && deleted)
            }
            // walkBottomUp visits children before their directory, and the collector folder itself
            // comes last; it stays in place whenever a kept log file leaves it non-empty.
            if (!allDeleted) {
                logger.warn("DataCollector.cleanup() failed to delete all files in the collector folder $collectorFolder")
            }
        }

        // Entries stay registered after cleanup, so a later prepareArchive still lists them even
        // if their files were deleted here.
        externalFiles.forEach { file ->
            if (file.compressed) {
                file.file.delete()
            }
        }

        if (includingZipArchive) {
            // Waits for any archive build in progress before deleting.
            mutex.withLock {
                archiveFile?.delete()
            }
        }
    }

    /**
     * To be able to use the [DataCollector] to support logging you must call [LoggerSupport.initLogger]
     * on this [LoggerSupport] instance.
     */
    val loggerSupport = LoggerSupport()

    /**
     * Inner class, so it shares the collector's log writer, folder and coroutine scope.
     */
    inner class LoggerSupport() {
        private var initialized = false

        suspend fun rotateLogs() {
            logLogger.rotateLogFile(maxLogFiles)
        }

        fun rotateLogsAsync() {
            // Launched in the collector's scope and not awaited; the rotation may finish after
            // this returns.
            coroutineScope.launch {
                logLogger.rotateLogFile(maxLogFiles)
            }
        }

        fun log(message: String) {
            logLogger.writeMessage(message)
        }

        suspend fun flush() = logLogger.getCurrentLogSize()

        /**
         * Make sure the [LoggerSupport] is initialized using [initLogger].
         */
        fun writeLog(tag: String, logMessage: String, logLevel: String) =
            logLogger.log(tag, logMessage, logLevel)

        /**
         * Make sure the [LoggerSupport] is initialized using [initLogger].
         */
        fun writeLogWithException(tag: String, logMessage: String, logLevel: String, e: Throwable?) =
            if (e != null) {
                // The stack trace follows on a new line after the message, as one log entry.
                writeLog(tag, logMessage + "\n" + e.stackTraceToString(), logLevel)
            } else {
                writeLog(tag, logMessage, logLevel)
            }

        /**
         * You must call this method before using [writeLog]/[writeLogWithException] to setup everything.
         */
        fun initLogger() {
            // Set before setup runs, so it stays true even when the steps below fail.
            initialized = true

            try {
                logLogger.setOutputFolder(collectorFolder)
                if (logLogger is AlfLogger) {
                    Alf.addLogger(logLogger)
                }
            } catch (e: Throwable) {
                // Setup errors are logged and swallowed; the caller gets no signal that logging is
                // not active.
                logger.error(e, "Logger initialization failed: ${e.message}")
            }
        }

        fun registerLogCallback(bufferSize: Int = 10, callback: suspend CoroutineScope.() -> Unit) =
            logLogger.setEventCallBack(callback, bufferSize)

        fun shutdown() {
            initialized = false
            if (logLogger is AlfLogger) {
                // A failure to unregister is ignored, so close below always runs.
                runCatching {
                    Alf.removeLogger(logLogger)
                }
            }
            logLogger.close()
        }
    }

    /**
     * Returns the collector folder and ensures the folder exists.
     */
    val collectorFolder
        get() = File(collectorFolderLocation, collectorFolderName).also { folder ->
            if (!folder.exists() && !folder.mkdirs()) {
                // Only logged; the File is still returned, and later writes into the missing
                // folder fail on their own.
                logger.error("Failed to create log folder $folder")
            }
        }

    suspend fun prepareArchive(archiveName: String): File = withContext(Dispatchers.IO) {
        // Recorded before the early exit, so cleanup deletes this archive even when it is reused
        // as it stands.
        val actualArchiveFile = archiveFileFor(archiveName).also { archiveFile = it }
        // Early exit if we don't need to create the archive
        if (!collectorFolder.exists() && actualArchiveFile.exists()) {
            return@withContext actualArchiveFile
        }

        // Pushes buffered log lines to disk before the folder is listed, so the archive holds the
        // latest entries.
        logLogger.flush()

        // Only the first caller will lock the mutex without waiting
        if (mutex.tryLock()) {
            try {
                // Collect all files from the main folder if it exists, otherwise start with an empty list.
                val archiveFiles = collectorFolder.listFiles()?.map { ExternalFile(it) } ?: emptyList()
                // Removes the previous archive so the zip is always rebuilt from scratch.
                actualArchiveFile.delete()
                // Folder files come first, then the registered outside files.
                val compressed = archiveFiles + externalFiles
                ZipUtil.compress(compressed, actualArchiveFile)
            } finally {
                // Released in finally, so waiting callers move on even when compress throws.
                mutex.unlock()
            }
        }

        // Everyone else will only lock+unlock to wait for the archive to be ready
        mutex.withLock { }

        // A caller that did not win the lock returns only after the running build has released the
        // mutex, whether that build succeeded or not.
        return@withContext actualArchiveFile
    }
}
