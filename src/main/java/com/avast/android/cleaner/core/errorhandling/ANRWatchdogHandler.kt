/*
 * Starts an ANR watchdog whose reporting threshold comes from remote config. When an ANR is
 * reported, the handler runs four steps with one array of app state properties: it sets them as
 * Crashlytics user properties, tracks them in an ANREvent, uploads them with a dump of all thread
 * stacks to Firebase Storage, and increments the stored ANR count. Call initHandler once to begin
 * watching. Setup and reporting errors are logged and never rethrown.
 */
package com.avast.android.cleaner.core.errorhandling

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf
import com.avast.android.cleaner.service.AppStateService
import com.avast.android.cleaner.service.FirebaseRemoteConfigService
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.tracking.TrackingManager
import com.avast.android.cleaner.tracking.events.ANREvent
import com.avast.android.cleaner.tracking.firebase.FirebaseManager
import com.avast.android.cleaner.util.InstallIdentifierProvider
import com.github.anrwatchdog.ANRError
import com.github.anrwatchdog.ANRWatchDog
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.UploadTask
import com.google.firebase.storage.ktx.storageMetadata
import dev.zacsweers.metro.Inject
import eu.inmite.android.fw.DebugLog

@Inject
@StabilityInferred(parameters = 0)
class ANRWatchdogHandler(
    private val firebaseRemoteConfigService: FirebaseRemoteConfigService,
    private val settings: AppSettingsService,
    private val installIdentifierProvider: InstallIdentifierProvider,
    private val trackingManager: TrackingManager,
    private val firebaseManager: FirebaseManager,
    private val statePropertiesProvider: StatePropertiesProvider
) {

    fun initHandler() {
        try {
            DebugLog.v("ANRWatchdogHandler.initHandler()")
            val anrWatchdogTimeout = firebaseRemoteConfigService.anrWatchdogTimeout
            // The watchdog polls at a tenth of the timeout, so a 5000 ms timeout gives a 500 ms
            // check interval.
            ANRWatchDog((anrWatchdogTimeout / 10).toInt())
                .setANRListener(this::onAnrDetected)
                // postpone reporting until the ANR lasts at least the configured timeout
                .setANRInterceptor { duration ->
                    if (duration < anrWatchdogTimeout) {
                        // With a 5000 ms timeout, a hang seen at 500 ms is postponed by another
                        // 500 ms, and this repeats until the duration reaches 5000.
                        anrWatchdogTimeout / 10
                    } else {
                        // Returning 0 lets the watchdog pass the ANR to onAnrDetected.
                        0
                    }
                }
                .start()
            // This runs only if creating and starting the watchdog did not throw.
            AppStateService.initialize()
        } catch (e: Exception) {
            DebugLog.wtf("ANRWatchdogHandler.initHandler() failed", e)
        }
    }

    private fun onAnrDetected(e: ANRError) {
        try {
            DebugLog.e("ANRWatchdogHandler - ANR happen!", e)
            val stateProperties = statePropertiesProvider.getAppStateProperties()
            // Crashlytics, the tracked event and the upload all share the same properties array.
            stateProperties.forEach { stateProperty ->
                firebaseManager.setCrashlyticsUserProperty(stateProperty.first, stateProperty.second.toString())
            }
            trackingManager.trackEvent(ANREvent(bundleOf(*stateProperties)))
            saveToFirebaseStorage(stateProperties)
            // The count is incremented only after the earlier steps finish, so an exception in any
            // of them skips it.
            settings.incrementAnrCount()
        } catch (e: Exception) {
            DebugLog.wtf("ANRWatchdogHandler.ANRListener failed", e)
        }
    }

    private fun saveToFirebaseStorage(stateProperties: Array<out Pair<String, Any?>>) {
        // The upload runs asynchronously and its result is only logged. Each object name joins the
        // install UUID with the current time in milliseconds, so every ANR writes a new file. The
        // body lists each property as " key: value" on its own line, followed by the thread dump.
        FirebaseStorage.getInstance()
            .reference
            .child("anr/defaultAcmeBackendProd/26.01.0.800011348/${installIdentifierProvider.getInstallUuid()}-${System.currentTimeMillis()}.txt")
            .putBytes("Properties:\n${stateProperties.joinToString(separator = "") { " ${it.first}: ${it.second}\n" }}\n\nThreads dump:\n${DebugDataProvider().dumpAllStackTraces()}".toByteArray(), storageMetadata { this.contentType = "text/plain" })
            .addOnFailureListener { logUploadFailure(it) }
            .addOnSuccessListener { logUploadSuccess(it) }
    }

    private fun logUploadFailure(it: Exception) {
        DebugLog.e("ANRWatchdogHandler.saveToFirebaseStorage() failed", it)
    }

    private fun logUploadSuccess(it: UploadTask.TaskSnapshot) {
        DebugLog.i("ANRWatchdogHandler.saveToFirebaseStorage() success, transferred ${it.bytesTransferred}B")
    }
}
