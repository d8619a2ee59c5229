/*
 * Writes log lines to a file asynchronously: callers push strings into a bounded channel, and one
 * coroutine on the IO dispatcher drains it, appending each line to a buffered writer. A mutex,
 * created locked, guards the writer, and the drain coroutine unlocks it only after opening the
 * file, so rotating and clearing wait until the writer exists. After each message that leaves the
 * channel empty, the writer is flushed and, once the written count reaches the threshold from
 * setEventCallback, the callback is launched so the caller can rotate. Closing the channel also
 * schedules a locked close of the writer.
 */
package com.avast.android.logging.file

import com.avast.android.logging.internal.logging.LH
import java.io.BufferedWriter
import java.io.Closeable
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Asynchronous file logger
 */
class FileLogger(val file: File = File("log.txt"), capacity: Int  = 64) : Closeable {
    private var fileStream: BufferedWriter? = null
    private val scope = CoroutineScope(Job() + Dispatchers.IO + CoroutineName("FileLogger"))
    private val channel = Channel<String>(capacity = capacity)
    private var eventCallBack: suspend (FileLogger) -> Unit = {}
    /**
     * Starts locked so rotateLogFile and clearCurrentLogFile suspend until the init coroutine has
     * opened the file or failed and released the lock.
     */
    private val mutex = Mutex(true)
    /**
     * Lines written since the callback last fired; reset to zero each time it fires.
     */
    private var writtenCount = 0
    private var rotationThreshold = 0
    /**
     * Volatile because appendMessage callers increment it while the launched report coroutine
     * resets it.
     */
    @Volatile
    private var droppedCount = 0

    init {
        val drainJob = scope.launch(Dispatchers.IO) {
            try {
                openWriter()
                mutex.unlock()

                LH.fileLogging.debug("FileLogger initialized with output file ${file}")

                channel.consumeEach { message ->
                    mutex.withLock {
                        try {
                            writtenCount++
                            fileStream!!.append(message).appendLine()

                            // Flushing only when the channel is empty batches writes during
                            // bursts; with threshold 100 the callback fires at the first emptying
                            // after the 100th line, and with the default threshold 0 it fires at
                            // every emptying.
                            if (channel.isEmpty) {
                                fileStream!!.flush()
                                if (writtenCount >= rotationThreshold) {
                                    // Launched instead of called because the mutex is not
                                    // reentrant: a callback that calls rotateLogFile would
                                    // otherwise wait forever for the lock held here.
                                    launch { eventCallBack(this@FileLogger) }
                                    writtenCount = 0
                                }
                            }
                        } catch (e: IOException) {
                            LH.fileLogging.warn(e, "FileLogger channel.consumeEach failed with IO Exception")
                        } catch (e: Throwable) {
                            LH.fileLogging.error(e, "FileLogger channel.consumeEach failed")
                        }
                    }
                }
            } catch (t: Throwable) {
                LH.fileLogging.error(t, "FileLogger initialization failed")
                runCatching { mutex.unlock() }
            }
        }

        channel.invokeOnClose {
            scope.launch(Dispatchers.IO) {
                // Joining the drain coroutine lets the lines still buffered be written first.
                drainJob.join()
                // Taking the lock makes the close wait for any write or rotation in progress.
                mutex.withLock {
                    fileStream?.close()
                }
            }
        }
    }

    private fun openWriter() {
        file.parentFile?.mkdirs()
        // The mkdirs result is ignored; this existence check decides instead.
        if (file.parentFile?.exists() == false) {
            throw FileNotFoundException("Log target folder not exists")
        }

        // Append mode keeps the contents already in the file.
        fileStream =  FileOutputStream(file, true).writer().buffered()
    }

    private fun matchesBackupFile(originalFile: File, foundFile: File): Boolean {
        val originalName = originalFile.nameWithoutExtension
        val foundName = BACKUP_SUFFIX_REGEX.replace(foundFile.nameWithoutExtension, "")

        return foundName == originalName
    }

    /**
     * Swaps the current log file for a new one, moving the old contents into backup files.
     */
    suspend fun rotateLogFile(keepOldFilesCount: Int) {
        // NonCancellable lets close, rename and reopen finish even if the caller is cancelled, so
        // the writer is never left closed.
        withContext(Dispatchers.IO + NonCancellable) {
            if (fileStream == null) {
                return@withContext
            } else {
                mutex.withLock {
                    fileStream!!.flush()

                    // An empty file is not rotated, so no empty backups are made.
                    if (file.length() > 0) {
                        // close the current file stream
                        fileStream!!.close()

                        // rename all the current files to old ones and keep only keepOldFilesCount old files
                        renameAllBackupFilesCleanOlder(file, keepOldFilesCount)

                        openWriter()
                    }
                }
            }
        }
    }

    /**
     * No dispatcher switch, so the delete and reopen run on the caller's dispatcher; the callback
     * runs after the delete and before the new writer is opened.
     */
    suspend fun clearCurrentLogFile(onFinishCallback: (() -> Unit)?) {
        if (fileStream == null) {
            onFinishCallback?.invoke()
            return
        } else {
            mutex.withLock {
                fileStream!!.close()

                file.delete()

                onFinishCallback?.invoke()

                openWriter()
            }
        }
    }

    /**
     * Suspends while the buffer is full instead of dropping the message like appendMessage.
     */
    suspend fun appendMessageBlocking(message: String) {
        try {
            channel.send(message)
        } catch (e: ClosedSendChannelException) {
            throw FileLoggerClosedException("FileLogger was already closed by calling close() method.")
        }
    }

    /**
     * With log.txt, log.1.txt and log.2.txt found and keepOldFilesCount 2, the sort by trailing
     * digits gives log.2, log.1, log (no digits counts as 0), which are renamed to log.3.txt,
     * log.2.txt and log.1.txt; the reversed list puts log.3.txt at index 2, so it is deleted.
     */
    fun renameAllBackupFilesCleanOlder(file: File, keepOldFilesCount: Int) {
        try {
            file
                .parentFile
                ?.listFiles { foundFile -> matchesBackupFile(file, foundFile) }
                // highest backup index first, so each file is renamed before its target name is taken
                ?.sortedByDescending { it.nameWithoutExtension.takeLastWhile { c -> c.isDigit() }.toIntOrNull() ?: 0 }
                ?.map { foundFile -> getBackupFile(foundFile).apply { foundFile.renameTo(this) } }
                // lowest backup index first; the ones beyond keepOldFilesCount get deleted
                ?.reversed()
                ?.forEachIndexed { index, foundFile -> if (index >= keepOldFilesCount) foundFile.delete() }
        } catch (t: Throwable) {
            LH.fileLogging.warn(t, "FileLogger.renameAllBackupFilesCleanOlder() failed")
        }
    }

    /**
     * rotationChunk is how many written lines arm the callback for the next moment the channel
     * empties.
     */
    fun setEventCallback(callback: suspend (FileLogger) -> Unit, rotationChunk: Int) {
        eventCallBack = callback
        rotationThreshold = rotationChunk
    }

    /**
     * Polls with yield until the channel is empty; a timeout only sets the result to false, and
     * the writer is still flushed.
     */
    suspend fun waitForEmptyBuffer(timeoutMillis: Long = 200L): Boolean {
        var result = true

        try {
            withTimeout(timeoutMillis) {
                while (!channel.isEmpty) {
                    yield()
                }
            }
        } catch (e: Throwable) {
            // timed out or failed
            result = false
        }

        // False when no writer was ever opened.
        if (fileStream == null) {
            return false
        } else {
            // buffer is empty and now it's important to flush it
            withContext(Dispatchers.IO) {
                fileStream?.flush()
            }
        }

        return result
    }

    fun appendMessage(message: String) {
        try {
            val result = channel.trySend(message)

            if (result.isSuccess) {
                // ok
            } else {
                // Only the first drop launches a report; later drops only raise the count until
                // the report resets it.
                val dropped = synchronized(this) { ++droppedCount }

                if (dropped == 1) {
                    // report message loss
                    scope.launch(Dispatchers.Default) {
                        // send suspends, so the report waits for room instead of being dropped;
                        // runCatching swallows the failure if the channel closes meanwhile.
                        runCatching {
                            channel.send("")
                            // The count is read when this line is built, so it includes drops made
                            // while the first send waited.
                            channel.send("[$droppedCount messages lost because of full buffer]")
                            channel.send("")
                        }
                        synchronized(this@FileLogger) { droppedCount = 0 }
                    }
                }
            }
        } catch (e: ClosedSendChannelException) {
            throw FileLoggerClosedException("FileLogger was already closed by calling close() method.")
        }
    }

    /**
     * log.txt gives log.1.txt because "log" is no number and counts as index 0; log.2.txt gives
     * log.3.txt because its last dot part, 2, is replaced by 3.
     */
    fun getBackupFile(file: File): File {
        return file
            .nameWithoutExtension
            .split(".")
            .let {
                val index = it.last().toIntOrNull() ?: 0
                val basicName = if (index > 0) it.dropLast(1) else it

                basicName.joinToString(".") + "." + (index + 1) + "." +  file.extension
            }
            .let { File(file.parentFile, it) }
    }

    override fun close() {
        try {
            // Only the channel is closed here; later appendMessageBlocking calls then raise
            // FileLoggerClosedException, and invokeOnClose schedules the writer close.
            channel.close()
        } catch (t: Throwable) {
            LH.fileLogging.error(t, "FileLogger.close() failed")
        }
    }

    private companion object {
        /** The ".N" backup index at the end of a name without extension, as in "log.2". */
        val BACKUP_SUFFIX_REGEX = Regex("""\.\d+$""")
    }
}
