/*
 * Routes scheduling requests to WorkManager-backed workers, picking the worker by work type. The
 * WorkManager arrives as a Deferred, so every call suspends on await until it is ready. Regular
 * requests have their delay clamped before enqueueing, while immediate requests start forced
 * upload or device-info work. Any other type only logs a warning.
 */
package com.avast.android.burger.internal.scheduling

import androidx.work.WorkManager
import com.avast.android.burger.settings.Settings
import com.avast.android.burger.util.LH
import kotlinx.coroutines.Deferred
import java.util.concurrent.TimeUnit
import javax.inject.Singleton

@Singleton
internal class AndroidWorkerScheduler(
    private val settings: Settings,
    private val workManager: Deferred<WorkManager>
) : Scheduler {

    /**
     * The delay is capped at MAX_DELAY, and the floor depends on the type. For upload, 0 becomes 1
     * ms and 40 days becomes 30 days. For heartbeat, the floor is HEARTBEAT_PERIOD, so a 60000 ms
     * request becomes 900000 ms.
     */
    override suspend fun scheduleRegular(delay: Long, workType: Scheduler.WorkType, inInternetScheduler: Boolean) {
        LH.burgerLogger.verbose("sRJ: %d, %s", delay, workType)
        when (workType) {
            Scheduler.WorkType.UPLOAD -> { // Upload jobs
                UploadWorker.uploadNow(
                    workManager.await(),
                    delay.coerceAtMost(MAX_DELAY).coerceAtLeast(1),
                    settings.burgerJobRegular,
                    inInternetScheduler)
            }
            Scheduler.WorkType.HEARTBEAT -> { // Heartbeat jobs
                HeartBeatWorker.enqueuePeriodic(
                    workManager.await(),
                    delay.coerceAtMost(MAX_DELAY).coerceAtLeast(HEARTBEAT_PERIOD),
                    inInternetScheduler)
            }
            else -> LH.burgerLogger.warn("Unknown workType for scheduling")
        }
    }

    override suspend fun scheduleOneTime(workType: Scheduler.WorkType) {
        LH.burgerLogger.verbose("sIJ: %s", workType)
        when (workType) {
            Scheduler.WorkType.UPLOAD -> { // Upload jobs
                UploadWorker.uploadForced(workManager.await())
            }
            // DEVICE_INFO is handled only here, so scheduleRegular sends it to its warning branch.
            Scheduler.WorkType.DEVICE_INFO ->
                DeviceInfoWorker.enqueueDeviceInfoWork(workManager.await())
            else -> LH.burgerLogger.warn("Unknown workType for scheduling")
        }
    }

    companion object {
        /**
         * heartbeat period, accepted as the minimum value for heartbeat
         */
        private val HEARTBEAT_PERIOD = TimeUnit.MINUTES.toMillis(15)

        /**
         * Upper bound for the delay of scheduled work
         */
        private val MAX_DELAY = TimeUnit.DAYS.toMillis(30)
    }
}
