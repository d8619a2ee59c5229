/*
 * Sends tagged messages either to Alf or to standard output, where each line gets a time, tag and
 * thread id prefix. All five log methods share one route, which is chosen when the Logger is
 * built.
 */
package com.pritario.license.logger

import com.avast.android.logging.Alf
import java.text.SimpleDateFormat
import java.util.Date

class Logger(private val tag: String) {
    private val alf = Alf(tag)

    // Falls back to stdout when no Alf logger is registered
    private val alfConfigured = Alf.loggers.isNotEmpty()

    private fun printLine(line: String) {
        println("${timestamp()} $tag ${threadId()} $line")
    }

    private fun threadId(): Long {
        return Thread.currentThread().id
    }

    private fun timestamp(): String {
        return SimpleDateFormat("HH:mm:ss.SSS").format(Date())
    }

    fun logVerbose(message: String) {
        if (alfConfigured) alf.verbose(message) else printLine(message)
    }

    fun logInfo(message: String) {
        if (alfConfigured) alf.info(message) else printLine(message)
    }

    fun logDebug(message: String) {
        if (alfConfigured) alf.debug(message) else printLine(message)
    }

    fun logWarning(message: String) {
        if (alfConfigured) alf.warn(message) else printLine(message)
    }

    fun logError(message: String) {
        if (alfConfigured) alf.error(message) else printLine(message)
    }
}
