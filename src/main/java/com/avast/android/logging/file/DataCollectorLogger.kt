/*
 * Writes log lines into a file in a folder handed over later (setOutputFolder), and rotates,
 * clears, flushes and measures that file for the data collector.
 */
package com.avast.android.logging.file

import java.io.File
import kotlinx.coroutines.CoroutineScope

interface DataCollectorLogger {
    val logFileName: String

    fun setOutputFolder(outputFolder: File)

    fun writeMessage(message: String)

    fun logWithTimestamp(message: String)

    fun log(tag: String, logMessage: String, logLevel: String)

    fun setEventCallBack(callback: suspend CoroutineScope.() -> Unit, interval: Int)

    suspend fun rotateLogFile(backupCount: Int)

    suspend fun clearCurrentLogFile(onLogClosed: (() -> Unit)?)

    suspend fun flush()

    suspend fun getCurrentLogSize(): Long

    fun close()
}
