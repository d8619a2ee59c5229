/*
 * Runs one photo analysis pass as a WorkManager coroutine job. doWork first fills the injected
 * fields, then refuses to start if the app is background restricted or the controller is not
 * STOPPED. Otherwise it links the controller to the worker's stop flag, awaits the config's
 * preparation and runs the analyzer. It then maps the analyzer's status onto a WorkManager result.
 * Every path through the try block ends in controller.cancel(), so the controller's state is reset
 * even when preparation or analysis throws.
 */
package com.avast.android.cleaner.photoCleanup

import android.app.ActivityManager
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.avast.android.cleaner.photoCleanup.PhotoAnalyzer.ResultStatus
import com.avast.android.cleaner.photoCleanup.PhotoAnalyzerController.Status.STOPPED
import com.avast.android.cleaner.photoCleanup.config.PhotoAnalyzerConfig
import com.avast.android.cleaner.photoCleanup.event.PhotoAnalysisCompletedEvent
import com.avast.android.cleaner.service.EventBusService
import dev.zacsweers.metro.Inject
import eu.inmite.android.fw.DebugLog
import net.torvador.easyAnvil.core.annotations.Injected
import net.torvador.easyAnvil.core.app.AppComponent
import net.torvador.easyAnvil.core.injectors.injectIntoApp

@Injected
class PhotoAnalyzerWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    @Inject
    lateinit var activityManager: ActivityManager

    @Inject
    lateinit var config: PhotoAnalyzerConfig

    @Inject
    lateinit var controller: PhotoAnalyzerController

    @Inject
    lateinit var photoAnalyzer: PhotoAnalyzer

    override suspend fun doWork(): Result {
        // The lateinit fields are only set by this call, so reading any of them earlier would
        // throw UninitializedPropertyAccessException.
        AppComponent.injectIntoApp(this)

        DebugLog.d("PhotoAnalyzerWorker.doWork() - started")
        if (isBackgroundRestricted()) {
            DebugLog.d("PhotoAnalyzerWorker.doWork() - failure - background restricted")
            return Result.failure()
        }

        // Only one analysis may run at a time. This return sits outside the try block, so
        // controller.cancel() is not called and the analysis already running is left untouched.
        if (controller.status != STOPPED) {
            DebugLog.d("PhotoAnalyzerWorker.doWork() - failure - analysis is already running")
            return Result.failure()
        }

        try {
            // Lets the controller find out whether this worker has been stopped
            controller.setOnFinished {
                // The lambda reads isStopped each time it runs, so it reports true once
                // WorkManager has stopped or cancelled this work.
                isStopped
            }

            config.prepare()

            val result = photoAnalyzer.analyze()
            // The event is posted whenever at least one photo was analyzed, even if the final
            // status is a failure or a stop.
            if (result.analyzedPhotoCount > 0) {
                EventBusService.post(PhotoAnalysisCompletedEvent())
            }
            // KILLED_BY_SYSTEM is the only status that asks WorkManager to reschedule. A stop by
            // the user ends as a plain failure, so the work does not come back on its own.
            return when (result.resultStatus) {
                ResultStatus.SUCCESS -> Result.success()
                ResultStatus.FAILURE -> Result.failure()
                ResultStatus.STOPPED_BY_USER -> Result.failure()
                ResultStatus.KILLED_BY_SYSTEM -> Result.retry()
            }
        } finally {
            // This block also runs when prepare() or analyze() throws, so the controller never
            // stays in a running state after the worker exits.
            DebugLog.d("PhotoAnalyzerWorker.doWork() - completed")

            // Update Controller state
            controller.cancel()
        }
    }

    /**
     * Check if the app have background restriction. If background is restricted not start analyze
     * @return True if background is restricted
     */
    private fun isBackgroundRestricted(): Boolean =
        if (activityManager.isBackgroundRestricted) {
            DebugLog.d("PhotoAnalyzer.isBackgroundRestricted() - Stopping because of background restrictions.")
            true
        } else {
            false
        }

    companion object
}
