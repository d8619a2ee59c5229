/*
 * The app-wide coroutine scope: work launched on it outlives screens and services and is cancelled
 * only with the process. A failure in one job is logged and leaves the others running.
 */
package com.avast.android.cleaner.core

import eu.inmite.android.fw.DebugLog
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

object AppCoroutineScope : CoroutineScope {

    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        DebugLog.e("AppCoroutineScope - uncaught exception", throwable)
    }

    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Default + exceptionHandler

    val scope: CoroutineScope get() = this
}

/** The IO dispatcher for the app's background work. */
val Dispatchers.appIo: CoroutineDispatcher get() = IO

/** The dispatcher with the app scope's error handling, for a launch on AppCoroutineScope. */
fun appCoroutineDispatcher(dispatcher: CoroutineDispatcher): CoroutineContext = dispatcher
