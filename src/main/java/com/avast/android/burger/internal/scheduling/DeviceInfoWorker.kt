/*
 * Builds a device-info event, hashes its blob with SHA-512, and sends the event on the injected
 * channel only when that hash differs from the one stored in Settings, then stores the new hash.
 * doWork fails once two attempts have run. It retries while dependency injection has no component,
 * and only then evaluates the event. enqueueDeviceInfoWork schedules the worker as unique one-time
 * work.
 */
package com.avast.android.burger.internal.scheduling

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.avast.android.burger.event.DeviceInfoEvent
import com.avast.android.burger.event.TemplateBurgerEvent
import com.avast.android.burger.internal.dagger.ComponentHolder
import com.avast.android.burger.settings.Settings
import com.avast.android.burger.util.LH
import com.avast.android.utils.crypto.HashUtils
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.runInterruptible
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named

class DeviceInfoWorker(appContext: Context, workerParameters: WorkerParameters) :
    CoroutineWorker(
        appContext, workerParameters
    ) {

    @Inject
    lateinit var settings: Settings

    @Named("eventChannel")
    @Inject
    lateinit var channel: Channel<TemplateBurgerEvent>

    /**
     * Returns false while ComponentHolder has no component, leaving settings and channel
     * uninitialized, so doWork must check this before either is used.
     */
    private fun injectComponent(): Boolean {
        ComponentHolder.getComponent()?.let {
            it.injectDeviceInfoWorker(this)
            return true
        }
        return false
    }

    private suspend fun getAndEvaluateDeviceInfoEvent(): Result {
        // runInterruptible lets coroutine cancellation interrupt the blocking event creation.
        val deviceInfoEvent = runInterruptible { DeviceInfoEvent.create(applicationContext) }
        val blob = deviceInfoEvent.event.blob
        if (blob == null) {
            LH.burgerLogger.verbose("DeviceInfoWorker: Unable to get device info bytes")
            // runAttemptCount starts at 0, so runs 0 and 1 retry and any later run fails.
            if (runAttemptCount < 2) {
                return Result.retry()
            }
            return Result.failure()
        }
        // Only exceptions are swallowed, other throwables are rethrown
        val fingerprint = runCatching { HashUtils.hash(blob.toByteArray(), "SHA-512") }
            .onFailure { if (it !is Exception) throw it }
            .getOrNull()
        if (fingerprint.isNullOrEmpty()) {
            LH.burgerLogger.verbose("DeviceInfoWorker: Unable to prepare fingerprint")
            return Result.failure()
        } else if (fingerprint == settings.deviceInfoFingerprint) {
            LH.burgerLogger.verbose("DeviceInfoWorker: Device info unchanged, event not sent.")
        } else {
            LH.burgerLogger.verbose("DeviceInfoWorker: Device info changed, sending event.")
            // Sending before saving the fingerprint means that if send is cancelled, the old
            // fingerprint stays and a later run sends again.
            channel.send(deviceInfoEvent)
            settings.setDeviceInfoFingerprint(fingerprint)
        }
        return Result.success()
    }

    override suspend fun doWork(): Result {
        if (runAttemptCount >= 2) {
            LH.burgerLogger.warn("DeviceInfoWorker failed too often, canceling.")
            return Result.failure()
        }
        if (!injectComponent()) {
            LH.burgerLogger.verbose("Worker DI failed.")
            return Result.retry()
        }
        return getAndEvaluateDeviceInfoEvent()
    }

    companion object {
        /**
         * With KEEP, existing unfinished work under this name wins and this request is dropped.
         * The work starts after one minute and backs off linearly from 10 seconds.
         */
        fun enqueueDeviceInfoWork(workManager: WorkManager) {
            val workRequest = OneTimeWorkRequest.Builder(DeviceInfoWorker::class.java)
                .setInitialDelay(1, TimeUnit.MINUTES)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10, TimeUnit.SECONDS)
                .build()
            workManager.enqueueUniqueWork(
                "DeviceInfoWorker",
                ExistingWorkPolicy.KEEP,
                workRequest
            )
        }
    }
}
