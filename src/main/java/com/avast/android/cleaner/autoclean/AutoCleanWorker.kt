/*
 * Runs in the background under WorkManager: on each run it injects its dependencies from the app
 * component and asks AutoCleanUtil to clean if needed.
 */
package com.avast.android.cleaner.autoclean

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dev.zacsweers.metro.Inject
import eu.inmite.android.fw.DebugLog
import net.torvador.easyAnvil.core.annotations.Injected
import net.torvador.easyAnvil.core.app.AppComponent
import net.torvador.easyAnvil.core.injectors.injectIntoApp

@Injected
class AutoCleanWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {
    @Inject
    lateinit var autoCleanUtil: AutoCleanUtil

    override suspend fun doWork(): Result {
        DebugLog.d("AutoCleanWorker.doWork()")
        // Must come before any use of autoCleanUtil, because reading a lateinit field before
        // injection throws.
        AppComponent.injectIntoApp(this)

        autoCleanUtil.doAutoCleanIfNeeded()

        return Result.success()
    }
}
