/*
 * Funnels every level-specific logging call into one private log method, which formats a single
 * line, writes it through logMessage when debug mode or the level allows, and reports non-fatals
 * through logException. Subclasses supply both sinks and the debug switch read through
 * isDebugEnabled. The three constructor levels act as independent thresholds, so a message can go
 * to one sink, both or neither.
 */
package com.avast.android.logging

import androidx.annotation.VisibleForTesting

abstract class BaseCrashAlfLogger(
    private val logReportLevel: AlfLogger.Level = AlfLogger.Level.INFO,
    private val nonFatalReportLevel: AlfLogger.Level = AlfLogger.Level.ERROR,
    private val sendNonFatalReports: Boolean = false
) : AlfLogger {

    override fun verbose(tag: String, message: String?) {
        log(AlfLogger.Level.VERBOSE, tag, null, message)
    }

    override fun verbose(tag: String, throwable: Throwable?, message: String?) {
        log(AlfLogger.Level.VERBOSE, tag, throwable, message)
    }

    override fun debug(tag: String, message: String?) {
        log(AlfLogger.Level.DEBUG, tag, null, message)
    }

    override fun debug(tag: String, throwable: Throwable?, message: String?) {
        log(AlfLogger.Level.DEBUG, tag, throwable, message)
    }

    override fun info(tag: String, message: String?) {
        log(AlfLogger.Level.INFO, tag, null, message)
    }

    override fun info(tag: String, throwable: Throwable?, message: String?) {
        log(AlfLogger.Level.INFO, tag, throwable, message)
    }

    override fun warn(tag: String, message: String?) {
        log(AlfLogger.Level.WARN, tag, null, message)
    }

    override fun warn(tag: String, throwable: Throwable?, message: String?) {
        log(AlfLogger.Level.WARN, tag, throwable, message)
    }

    override fun error(tag: String, message: String?) {
        log(AlfLogger.Level.ERROR, tag, null, message)
    }

    override fun error(tag: String, throwable: Throwable?, message: String?) {
        log(AlfLogger.Level.ERROR, tag, throwable, message)
    }

    override fun wtf(tag: String, message: String?) {
        log(AlfLogger.Level.ASSERT, tag, null, message)
    }

    override fun wtf(tag: String, throwable: Throwable?, message: String?) {
        log(AlfLogger.Level.ASSERT, tag, throwable, message)
    }

    /**
     * True when log could send the call to either sink. With the defaults, a WARN without a
     * throwable passes because WARN >= INFO, and a VERBOSE passes only in debug mode.
     */
    override fun isLoggable(messageLevel: AlfLogger.Level, tag: String, throwable: Throwable?): Boolean {
        return isDebugEnabled()
                || messageLevel >= logReportLevel
                || (messageLevel >= nonFatalReportLevel && (throwable != null || sendNonFatalReports))
    }

    /**
     * Example: error("Net", IOException("x"), "fail") builds the level letter followed by "/Net:
     * fail # java.io.IOException: x". It is written as a message because ERROR >= INFO, and the
     * IOException is reported as a non-fatal.
     */
    private fun log(priority: AlfLogger.Level, tag: String, throwable: Throwable?, message: String?) {
        val messageWithException = appendException(throwable, message)
        val messageFormatted = formatLine(messageWithException, priority, tag)

        // if debug mode is enabled(!), log everything
        if (isDebugEnabled() || priority >= logReportLevel) {
            logMessage(messageFormatted)
        }

        // log a non-fatal exception if it's enabled
        // sometimes there is a throwable, sometimes only the message
        if (priority >= nonFatalReportLevel) {
            // A real throwable is reported instead of a synthetic one. A message-only call is
            // wrapped in ReportException only when sendNonFatalReports is set and the message is
            // non-null. Debug mode never affects this branch.
            when {
                throwable != null -> logException(throwable)
                sendNonFatalReports && message != null -> {
                    logException(ReportException(messageFormatted))
                }
            }
        }
    }

    /**
     * Carries the formatted line, so a message-only report reaches logException as a Throwable.
     */
    @VisibleForTesting
    class ReportException(detailMessage: String) : Exception(detailMessage)

    protected abstract fun logMessage(logMessage: String)
    protected abstract fun logException(throwable: Throwable)

    private fun formatLine(message: String?, level: AlfLogger.Level, tag: String): String {
        /**
         * A null message is rendered as the text "null" by the string template.
         */
        return "${level.logLetter}/$tag: $message"
    }

    private fun appendException(throwable: Throwable?, message: String?): String? {
        // The throwable contributes only its class name and message here. The stack trace is left
        // to logException.
        return if (throwable != null) "$message # ${throwable.javaClass.name}: ${throwable.message}" else message
    }
}
