/*
 * Handles uncaught exceptions by reporting the app state, incrementing the stored crash count, and
 * logging the exception under "crash" through the feedback logger. The base class then forwards
 * the exception to the previous default handler.
 */
package com.avast.android.cleaner.core.errorhandling

import androidx.compose.runtime.internal.StabilityInferred
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.feedback.FeedbackSupport
import dev.zacsweers.metro.Inject
import eu.inmite.android.fw.DebugLog

@Inject
@StabilityInferred(parameters = 0)
class AppCrashlyticsExceptionHandler(
    private val settings: AppSettingsService,
    private val statePropertiesProvider: Lazy<StatePropertiesProvider>
) : CustomUncaughtExceptionHandler() {

    override fun onCrash(t: Thread, e: Throwable) {
        try {
            // Because the provider is a Lazy, it is created on first access, here on the first
            // crash.
            statePropertiesProvider.value.reportAppState()
            settings.incrementCrashCount()
            FeedbackSupport.loggerSupport.writeLogWithException("crash", "Thread $t", "", e)
        } catch (e: Exception) {
            DebugLog.wtf("AppCrashlyticsExceptionHandler.onCrash() failed", e)
        }
    }
}
