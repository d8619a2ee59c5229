/*
 * Sends messages to the Crashlytics log and non-fatals as recorded exceptions. Each Crashlytics
 * call is wrapped so that its failure is written to Logcat rather than thrown. The debug switch
 * comes from an injected DebugFlag, which defaults to one backed by shared preferences named
 * PREFS_NAME.
 */
package com.avast.android.logging.crashlytics

import android.util.Log
import com.avast.android.logging.AlfLogger
import com.avast.android.logging.BaseCrashAlfLogger
import com.avast.android.logging.debug_flag.DebugFlag
import com.avast.android.logging.debug_flag.SharedPrefsDebugFlag
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * ALF Logger that outputs data to Crashlytics.
 */
open class CrashlyticsAlfLogger constructor(
    logReportLevel: AlfLogger.Level = AlfLogger.Level.INFO,
    nonFatalReportLevel: AlfLogger.Level = AlfLogger.Level.ERROR,
    sendNonFatalReports: Boolean = false,
    private val debugFlag: DebugFlag = SharedPrefsDebugFlag(PREFS_NAME)
) : BaseCrashAlfLogger(logReportLevel, nonFatalReportLevel, sendNonFatalReports), DebugFlag {

    override fun isDebugEnabled(): Boolean {
        return debugFlag.isDebugEnabled()
    }

    /**
     * Logs a non-fatal exception to Crashlytics's dashboard.
     */
    override fun logException(throwable: Throwable) {
        // runCatching catches any Throwable from getInstance or recordException, so a Crashlytics
        // failure never propagates into the caller's logging call.
        runCatching { FirebaseCrashlytics.getInstance().recordException(throwable) }.onFailure {
            Log.e("CrashlyticsAlfLogger", "Failed to log exception '$throwable' to Crashlytics", it)
        }
    }

    /**
     * Adds the message to the logs attached to Crashlytics reports.
     */
    override fun logMessage(logMessage: String) {
        runCatching { FirebaseCrashlytics.getInstance().log(logMessage) }.onFailure {
            Log.e("CrashlyticsAlfLogger", "Failed to log message '$logMessage' to Crashlytics", it)
        }
    }

    companion object {
        /**
         * Shared-preferences name used only by the default DebugFlag.
         */
        private const val PREFS_NAME = "crashlytics_alf_logger"
    }
}
