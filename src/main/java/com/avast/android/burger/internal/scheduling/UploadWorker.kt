/*
 * Uploads stored records in the background through WorkManager and turns the sender's integer
 * result code into a job result. doWork first injects its dependencies from the shared component,
 * then calls sendRecords. It maps the code to a telemetry event and a worker result, and hands
 * both to evaluateUploadResults. That step records the job time on success, or re-enqueues the
 * work when the server-backoff mode changes. The companion object enqueues every request under the
 * same unique work name with a non-roaming network constraint, either delayed to fit an interval
 * since the last run or forced almost at once.
 */
package com.avast.android.burger.internal.scheduling

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.avast.android.burger.BurgerConfig
import com.avast.android.burger.event.ClientTelemetryEvent
import com.avast.android.burger.internal.dagger.ComponentHolder
import com.avast.android.burger.internal.server.DataSenderHelper
import com.avast.android.burger.settings.Settings
import com.avast.android.burger.util.LH
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.channels.Channel
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The lateinit fields are filled only by injectComponent, so no method may read them before doWork
 * has injected successfully.
 */
internal class UploadWorker(appContext: Context, workerParameters: WorkerParameters) :
        CoroutineWorker(appContext, workerParameters) {

    @Inject
    lateinit var helper: DataSenderHelper

    @Inject
    lateinit var settings: Settings

    @Inject
    lateinit var config: BurgerConfig

    @Inject
    lateinit var channel: Channel<ClientTelemetryEvent>

    @Inject
    lateinit var workManager: Deferred<WorkManager>

    /**
     * The event is always logged, but it goes to the channel only in a debug config, and send may
     * suspend until the channel accepts it.
     */
    private suspend fun sendTelemetryEvent(type: Int) {
        val event = ClientTelemetryEvent.create(type)
        LH.burgerLogger.verbose("bJR: $event")
        if (config.isDebug) {
            channel.send(event)
        }
    }

    /**
     * Returns false while ComponentHolder has no component, which lets doWork retry instead of
     * touching uninitialized lateinit fields.
     */
    private fun injectComponent(): Boolean {
        val component = ComponentHolder.getComponent()
        if (component != null) {
            component.injectUploadWorker(this)
            return true
        }
        return false
    }

    /**
     * The new request keeps the original input data and adds the backoff flag. A server backoff
     * waits one hour and then backs off exponentially from one hour. Otherwise it starts after ten
     * seconds with the default backoff criteria.
     */
    private suspend fun rescheduleWithDifferentBackoff(serverBackoff: Boolean) {
        val requestBuilder = createRequestBuilder()
        requestBuilder.setInputData(
            Data.Builder()
                .putAll(inputData)
                .putBoolean(INPUT_BUNDLE_SERVER_BACKOFF, serverBackoff)
                .build()
        )
        if (serverBackoff) {
            requestBuilder.addTag(TAG_SERVER_BACKOFF)
            requestBuilder.setInitialDelay(1, TimeUnit.HOURS)
            requestBuilder.setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                1,
                TimeUnit.HOURS
            )
        } else {
            requestBuilder.setInitialDelay(10, TimeUnit.SECONDS)
        }
        // REPLACE swaps out the request that is currently running, and the caller then returns
        // failure so WorkManager does not also retry the old request.
        workManager.await().enqueueUniqueWork(TAG, ExistingWorkPolicy.REPLACE, requestBuilder.build())
    }

    private suspend fun evaluateUploadResults(result: ListenableWorker.Result, resultCode: Int): ListenableWorker.Result {
        when (result) {
            is ListenableWorker.Result.Success -> {
                // It's been successful so log its time
                if (!inputData.getBoolean(INPUT_BUNDLE_FORCED, false)) {
                    // Only unforced runs advance the stored job time.
                    settings.updateBurgerJobTime()
                } else {
                    // A forced run resets the job time instead of moving it forward.
                    settings.resetBurgerJobTime()
                }
            }
            is ListenableWorker.Result.Retry -> {
                // result code 6 means the server asked for a backoff
                val serverBackoff = resultCode == 6
                // Reschedules only when the backoff mode flips. For example, a normal run that
                // gets code 6 becomes a server-backoff run, and a server-backoff run that gets 7
                // goes back to the ten-second schedule. Otherwise Retry is returned and the
                // request's existing backoff applies.
                if (serverBackoff != inputData.getBoolean(INPUT_BUNDLE_SERVER_BACKOFF, false)) {
                    rescheduleWithDifferentBackoff(serverBackoff)
                    return ListenableWorker.Result.failure()
                }
            }
            else -> {
                // no failure action (i.e. failure)
            }
        }

        return result
    }

    @Suppress("ComplexMethod")
    override suspend fun doWork(): ListenableWorker.Result {
        // Retrying lets a later attempt run once the component exists.
        if (!injectComponent()) {
            LH.burgerLogger.verbose("Worker DI failed.")
            return ListenableWorker.Result.retry()
        }

        // This default stays in place when sending is skipped. It is harmless there, because
        // evaluateUploadResults reads the code only for Retry results, which that branch never
        // produces.
        var resultCode = 2
        val result = if (config.isLoggingEnabled) {
            ListenableWorker.Result.success() // we handle the disabled as fine so we don't reschedule nor nothing
        } else {
            resultCode = helper.sendRecords()

            // maps the sender's result code to a telemetry event and a worker result
            when (resultCode) {
                // Codes 1 to 3 count as success and send no telemetry.
                1, 2, 3 -> ListenableWorker.Result.success()
                4 -> {
                    sendTelemetryEvent(2)
                    ListenableWorker.Result.success()
                }
                6 -> {
                    sendTelemetryEvent(4)
                    ListenableWorker.Result.retry()
                }
                7 -> {
                    sendTelemetryEvent(5)
                    ListenableWorker.Result.retry()
                }
                8 -> {
                    sendTelemetryEvent(6)
                    ListenableWorker.Result.retry()
                }
                9 -> {
                    sendTelemetryEvent(7)
                    ListenableWorker.Result.retry()
                }
                10 -> {
                    sendTelemetryEvent(8)
                    ListenableWorker.Result.failure()
                }
                else -> {
                    // Any code not listed sends event 0 and fails without retrying.
                    sendTelemetryEvent(0)
                    ListenableWorker.Result.failure()
                }
            }
        }

        return evaluateUploadResults(result, resultCode)
    }

    companion object {
        private const val TAG = "UploadWorker"
        private const val TAG_FORCED = "forced"
        private const val INPUT_BUNDLE_FORCED = "forced"
        private const val INPUT_BUNDLE_SERVER_BACKOFF = "server_backoff"
        private const val TAG_SERVER_BACKOFF = "server_backoff"

        /**
         * With KEEP, a pending upload under TAG stays unchanged unless overrideExisting is true.
         */
        fun uploadNow(workManager: WorkManager, intervalMillis: Long, lastRunMillis: Long, overrideExisting: Boolean) {
            val delay = computeDelay(intervalMillis, lastRunMillis)
            LH.burgerLogger.warn("Scheduling upload with delay: ${TimeUnit.MILLISECONDS.toMinutes(delay)} minutes")
            workManager.enqueueUniqueWork(
                TAG,
                if (overrideExisting) ExistingWorkPolicy.REPLACE else ExistingWorkPolicy.KEEP,
                createRequestBuilder().setInitialDelay(delay, TimeUnit.MILLISECONDS).build()
            )
        }

        /**
         * Always replaces pending work and sets the forced flag, so a successful run resets the
         * job time rather than updating it.
         */
        fun uploadForced(workManager: WorkManager) {
            val request = createRequestBuilder()
                    .addTag(TAG_FORCED)
                    .setInputData(Data.Builder()
                            .putBoolean(INPUT_BUNDLE_FORCED, true)
                            .build())
                    .setInitialDelay(1, TimeUnit.MILLISECONDS)
                    .build()
            workManager.enqueueUniqueWork(TAG, ExistingWorkPolicy.REPLACE, request)
        }

        /**
         * Every request carries TAG as a tag, and TAG is also the unique work name used when
         * enqueueing.
         */
        private fun createRequestBuilder(): OneTimeWorkRequest.Builder {
            return OneTimeWorkRequest.Builder(UploadWorker::class.java)
                    .setConstraints(
                            Constraints.Builder()
                                    .setRequiredNetworkType(NetworkType.NOT_ROAMING)
                                    .build()
                    )
                    .addTag(TAG)
        }

        /**
         * Returns the milliseconds until the next interval boundary after lastRunMillis. With a
         * 60-minute interval and a last run 150 minutes ago, the boundary has passed, so the
         * result is 60 - 150 % 60 = 30 minutes. With a last run 20 minutes ago, the result is 40
         * minutes.
         */
        private fun computeDelay(intervalMillis: Long, lastRunMillis: Long): Long {
            // A zero or negative interval would break the modulo below, so the upload is planned
            // after 1 ms instead.
            if (intervalMillis < 1) {
                LH.burgerLogger.warn("Too small value was supplied for upload, planning immediate start.")
                return 1
            }

            val currentTimeMillis = System.currentTimeMillis()
            val delta = lastRunMillis + intervalMillis
            return when {
                delta < currentTimeMillis -> {
                    intervalMillis - (currentTimeMillis - lastRunMillis) % intervalMillis
                }
                // When the run is exactly due, 1 ms is returned rather than zero.
                delta == currentTimeMillis -> {
                    1
                }
                else -> {
                    delta - currentTimeMillis
                }
            }
        }
    }
}
