/*
 * Crash logger that writes its output to a file through a DataCollectorLogger. All collector and
 * debug-flag members are delegated to the injected objects. Ordinary messages get a timestamp, and
 * exceptions are written as an indented stack trace.
 */
package com.avast.android.logging.file

import com.avast.android.logging.AlfLogger
import com.avast.android.logging.BaseCrashAlfLogger
import com.avast.android.logging.debug_flag.DebugFlag
import com.avast.android.logging.debug_flag.SharedPrefsDebugFlag

/**
 * With the defaults, the flag lives in "file_alf_logger_debug_flag.prefs" and lines go to
 * "logcat.txt" in whatever folder the collector is later given.
 */
open class FileAlfLogger(
    logFileName: String = "logcat.txt",
    logReportLevel: AlfLogger.Level = AlfLogger.Level.DEBUG,
    errorLevelWithStacktrace: AlfLogger.Level = AlfLogger.Level.ERROR,
    private val logger: DataCollectorLogger = FileDataCollectorLogger(logFileName),
    private val debugFlag: DebugFlag = SharedPrefsDebugFlag("file_alf_logger"),
) : BaseCrashAlfLogger(logReportLevel, errorLevelWithStacktrace), DataCollectorLogger by logger, DebugFlag by debugFlag {

    companion object {}
    /**
     * Every stack-trace line is indented by five spaces and written without a timestamp.
     */
    override fun logException(throwable: Throwable) {
        writeMessage(
            throwable.stackTraceToString().prependIndent("     ")
        )
    }

    override fun logMessage(logMessage: String) {
        logWithTimestamp(logMessage)
    }
}
