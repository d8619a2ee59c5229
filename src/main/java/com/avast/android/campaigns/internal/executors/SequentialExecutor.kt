/*
 * Runs submitted tasks one at a time, in submission order, on a single background thread that is
 * created only when the first task arrives.
 */
package com.avast.android.campaigns.internal.executors

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.inject.Singleton

@Singleton
internal class SequentialExecutor : Executor {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still create only one
     * thread pool.
     */
    private val executor: Lazy<Executor> = lazy { createExecutor() }

    private fun createExecutor(): ExecutorService {
        return Executors.newSingleThreadExecutor()
    }

    private fun getExecutor(): Executor {
        return executor.value
    }

    override fun execute(runnable: Runnable) {
        getExecutor().execute(runnable)
    }
}
