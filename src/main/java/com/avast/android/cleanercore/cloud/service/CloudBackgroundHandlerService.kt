/*
 * Runs posted tasks one at a time, in the order they were posted, on a single background thread
 * that the whole app shares through the single-instance scope.
 */
package com.avast.android.cleanercore.cloud.service

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ThreadFactory

@SingleIn(AppScope::class)
@Inject
class CloudBackgroundHandlerService {

    private val executor: ScheduledExecutorService =
        Executors.newSingleThreadScheduledExecutor(Factory())

    fun post(runnable: Runnable) = executor.execute(runnable)

    // Names the shared background thread.
    private class Factory : ThreadFactory {
        override fun newThread(runnable: Runnable) = Thread(runnable, "CloudBackgroundHandler")
    }
}
