/*
 * Collects log lines into a file through a FileLogger that exists only after setOutputFolder is
 * called; until then writes are reported through LH as uninitialized and dropped. Each line gets a
 * timestamp and is passed to the active logger's appendMessage. The event callback and its interval
 * are kept in fields so every new FileLogger receives them. Failures in the write, flush, rotate
 * and clear paths are caught and reported through LH instead of being thrown.
 */
package com.avast.android.logging.file

import com.avast.android.logging.internal.logging.LH

import java.io.File
import java.text.SimpleDateFormat
import java.time.Clock
import java.time.Instant
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

internal class FileDataCollectorLogger(
    override val logFileName: String,
) : DataCollectorLogger {

    /**
     * Null before setOutputFolder and after close.
     */
    private var activeFileLogger: FileLogger? = null
    /**
     * Not cleared by close, so flush still reaches the most recent logger after it was closed.
     */
    private var lastFileLogger: FileLogger? = null
    private var callbackInterval: Int = 0
    private var eventCallBack: suspend CoroutineScope.() -> Unit = {}
    /**
     * Created on first use.
     */
    private val formatter: SimpleDateFormat by lazy {
        SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss.SSSZZZ",
            Locale.US
        )
    }
    private val clock = Clock.systemDefaultZone()

    /**
     * SimpleDateFormat is not thread-safe, so calls are serialized.
     */
    @Synchronized
    private fun formatTimestamp(): String = formatter.format(Instant.now(clock).toEpochMilli())

    override fun close() {
        activeFileLogger?.close()
        activeFileLogger = null
    }

    override suspend fun rotateLogFile(backupCount: Int) {
        try {
            activeFileLogger?.rotateLogFile(backupCount)
        } catch (t: Throwable) {
            val errorMessage = "DefaultDataCollectorAlfLogger.rotateLogFile() failed"
            LH.fileLogging.error(t, errorMessage)
        }
    }

    override suspend fun flush() {
        try {
            lastFileLogger?.waitForEmptyBuffer()
        } catch (t: Throwable) {
            val errorMessage = "DefaultDataCollectorAlfLogger.flush() failed"
            LH.fileLogging.error(t, errorMessage)
        }
    }

    override suspend fun clearCurrentLogFile(onLogClosed: (() -> Unit)?) {
        try {
            // Without an active logger the callback still runs, so callers waiting on it are not
            // left hanging.
            activeFileLogger?.clearCurrentLogFile(onLogClosed) ?: onLogClosed?.invoke()
        } catch (t: Throwable) {
            val errorMessage = "DefaultDataCollectorAlfLogger.clearCurrentLogFile() failed"
            LH.fileLogging.error(t, errorMessage)
        }
    }

    override fun log(tag: String, logMessage: String, logLevel: String) {
        // log("Net", "ok", "D") writes "<timestamp> D/Net: ok".
        writeMessage("${formatTimestamp()} $logLevel/$tag: $logMessage")
    }

    /**
     * Reads the file length on the IO dispatcher and returns 0 when no logger is active.
     */
    override suspend fun getCurrentLogSize(): Long =
        withContext(Dispatchers.IO) { activeFileLogger?.file?.length() } ?: 0

    override fun logWithTimestamp(message: String) {
        writeMessage("${formatTimestamp()}: $message")
    }

    /**
     * Stored so that loggers created later by setOutputFolder get the same callback.
     */
    override fun setEventCallBack(callback: suspend CoroutineScope.() -> Unit, interval: Int) {
        this.eventCallBack = callback
        this.callbackInterval = interval

        activeFileLogger?.setEventCallback({ coroutineScope(callback) }, interval)
    }

    override fun setOutputFolder(outputFolder: File) {
        // Closes the previous logger before replacing it.
        close()
        File(outputFolder, logFileName).let {
            FileLogger(it).apply {
                activeFileLogger = this
                lastFileLogger = this
                // Reapplies the stored callback, which is an empty lambda with interval 0 if none
                // was set.
                setEventCallback({ coroutineScope(eventCallBack) }, callbackInterval)
            }
        }
    }

    override fun writeMessage(message: String) {
        try {
            activeFileLogger?.appendMessage(message)
                ?: LH.fileLogging.warn("DefaultDataCollectorAlfLogger is not initialized")
        } catch (t: Throwable) {
            val errorMessage = "DefaultDataCollectorAlfLogger.writeMessage() failed"
            LH.fileLogging.error(t, errorMessage)
        }
    }

    private companion object
}
