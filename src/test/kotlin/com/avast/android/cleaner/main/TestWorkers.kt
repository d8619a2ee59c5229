/*
 * Test support for the app's workers: builds a worker the way WorkManager does (the app's
 * configuration's factory, with the default fallback) and runs it, like other blocking work, on a
 * worker thread while the main looper keeps running what the work posts to it.
 */
package com.avast.android.cleaner.main

import android.os.Looper
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit
import org.robolectric.Shadows.shadowOf

internal fun runWorker(workerClass: Class<out ListenableWorker>, input: Data = Data.EMPTY): ListenableWorker.Result {
    val executor = Executors.newSingleThreadExecutor { Thread(it).apply { isDaemon = true } }
    val factory = testApp.workManagerConfiguration.workerFactory
    val params = WorkerParameters(UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 1, 0,
        executor, WorkManagerTaskExecutor(executor), factory, { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() })
    val worker = factory.createWorkerWithDefaultFallback(testApp, workerClass.name, params)!!
    return offMainThread { worker.startWork().get() }
}

/** Drops the work of earlier tests: WorkManager's instance is kept per process, and Robolectric's outlives a test. */
internal fun clearWork() {
    WorkManager.getInstance(testApp).apply {
        cancelAllWork().result.get()
        pruneWork().result.get()
    }
}

/** The states of the work that the app keeps under [name]. */
internal fun uniqueWorkStates(name: String): List<WorkInfo.State> =
    WorkManager.getInstance(testApp).getWorkInfosForUniqueWork(name).get().map { it.state }

/** Runs [block] on a worker thread while the main looper runs what it posts there, and hands back its result. */
internal fun <T> offMainThread(block: suspend () -> T): T {
    val run = FutureTask { kotlinx.coroutines.runBlocking { block() } }
    Thread(run).apply { isDaemon = true }.start()
    val deadline = System.currentTimeMillis() + 60_000
    while (!run.isDone && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    return run.get(1, TimeUnit.SECONDS)
}
