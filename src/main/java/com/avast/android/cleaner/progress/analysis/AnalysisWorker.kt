/*
 * Runs one analysis as WorkManager work, in the foreground with the configured notification, so
 * it goes on when the analysis screen is left: it starts the flow's scan, waits until the flow's
 * progress is done or failed, and then builds the advices from the results.
 */
package com.avast.android.cleaner.progress.analysis

import android.content.Context
import android.content.pm.ServiceInfo
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.avast.android.cleaner.progress.config.AnalysisProgressConfig
import com.avast.android.cleaner.progress.config.internal.CombinedAnalysisWorkerNotificationConfig
import com.avast.android.cleanercore.adviser.AdviserManager
import com.avast.android.cleanercore.scanner.util.ScanState
import dev.zacsweers.metro.Inject
import eu.inmite.android.fw.DebugLog
import java.io.ByteArrayInputStream
import java.io.ObjectInputStream
import kotlinx.coroutines.flow.first
import net.torvador.easyAnvil.core.annotations.Injected
import net.torvador.easyAnvil.core.app.AppComponent
import net.torvador.easyAnvil.core.injectors.injectIntoApp

@Injected
class AnalysisWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    @Inject
    lateinit var config: AnalysisProgressConfig

    @Inject
    lateinit var notificationConfig: CombinedAnalysisWorkerNotificationConfig

    @Inject
    lateinit var adviserManager: AdviserManager

    override suspend fun doWork(): Result {
        AppComponent.injectIntoApp(this)
        val flow = inputData.getByteArray(KEY_FLOW)?.let { bytes ->
            ObjectInputStream(ByteArrayInputStream(bytes)).use { it.readObject() as AnalysisFlow }
        }
        DebugLog.d("AnalysisWorker.doWork() - flow: $flow")
        if (flow != null) {
            val notificationId = notificationConfig.notificationId
            try {
                val notification = notificationConfig.createNotification(flow, notificationId)
                setForeground(ForegroundInfo(notificationId, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC))
            } catch (e: IllegalStateException) {
                // Foreground is refused while the app is in the background on newer systems; the
                // analysis still runs.
                DebugLog.w("AnalysisWorker.doWork() - not in foreground", e)
            }
            config.notifyFlowStarted(flow)
            config.startAnalysis(flow)
            val state = flow.progressFlow.first { it == ScanState.Done || it == ScanState.Error }
            if (state == ScanState.Error) return Result.failure()
        }
        adviserManager.refresh()
        return Result.success()
    }

    companion object {
        const val KEY_FLOW = "analysis_flow"

        private const val DEFAULT_NOTIFICATION_ID = 0x414E

        fun defaultNotificationId(): Int = DEFAULT_NOTIFICATION_ID
    }
}
