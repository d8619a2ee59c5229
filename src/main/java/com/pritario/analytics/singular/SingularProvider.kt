/*
 * Factory behind SingularAnalyticsImpl: each call returns a new DeviceIdProvider or a new
 * single-thread executor that runs its tasks one at a time in order.
 */
package com.pritario.analytics.singular

import android.content.Context
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Creates the device id provider and the executor used by the Singular analytics
 */
object SingularProvider {
    fun createDeviceIdProvider(context: Context): DeviceIdProvider {
        return DeviceIdProvider(context = context)
    }

    fun createExecutor(): Executor {
        return Executors.newSingleThreadExecutor()
    }
}
