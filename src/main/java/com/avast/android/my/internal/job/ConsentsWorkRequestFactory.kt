/*
 * Builds the one-time WorkManager requests that run SendConsentsWorker only while the device is
 * connected. A first request stores the serialized consents config, the strategy and a try counter
 * of 1, then waits one strategy window, or no time at all when immediate. A retry request copies
 * the incoming data and bumps its counter. It derives its delay from that data, so the stored
 * counter and strategy drive the growing backoff.
 */
package com.avast.android.my.internal.job

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import com.avast.android.my.MyAvastConsentsConfig
import com.avast.android.my.internal.MoshiHolder
import com.avast.android.my.internal.configAdapter
import java.util.concurrent.TimeUnit

object ConsentsWorkRequestFactory {

    // Delay grows exponentially with the try counter: base + factor * 2^(tryCounter - 1) seconds.
    private fun OneTimeWorkRequest.Builder.applyBackoff(backoffCriteria: BackoffCriteria, tryCounter: Int) =
        setInitialDelay(
            (backoffCriteria.base + Math.scalb(backoffCriteria.factor.toDouble(), tryCounter - 1)).toLong(),
            TimeUnit.SECONDS
        )

    /**
     * A fresh schedule waits just one window with no exponential part, e.g. 3600 seconds for HOUR.
     */
    private fun OneTimeWorkRequest.Builder.applyStrategyBackoff(@RescheduleStrategy schedule: Int) =
        setInitialDelay(BackoffCriteria.forStrategy(schedule).base, TimeUnit.SECONDS)

    private fun createBaseBuilder() = OneTimeWorkRequestBuilder<SendConsentsWorker>()
        .addTag("SendConsentsWorker")
        .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())

    /**
     * Missing keys read as try 1 and MINUTE. The counter is read before the retry bumps it, so
     * data holding try 1 waits 60 + 60 * 2^0 = 120 seconds, and try 3 waits 60 + 240 = 300.
     */
    private fun OneTimeWorkRequest.Builder.applyBackoffFromData(data: Data): OneTimeWorkRequest.Builder {
        val tryCounter = data.getInt("data_try_counter", 1)
        val strategyId = data.getInt("data_reschedule_strategy", RescheduleStrategy.MINUTE)
        return applyBackoff(BackoffCriteria.forStrategy(strategyId), tryCounter)
    }

    fun createRetryRequest(data: Data): OneTimeWorkRequest {
        return createBaseBuilder().applyBackoffFromData(data).setInputData(
            Data.Builder().run {
                putAll(data)
                // Overwrites the copied counter with one more, reading 0 when absent.
                putInt("data_try_counter", data.getInt("data_try_counter", 0).inc())
                build()
            }
        ).build()
    }

    fun createRequest(
        consentsConfig: MyAvastConsentsConfig,
        @RescheduleStrategy schedule: Int,
        executeImmediately: Boolean
    ): OneTimeWorkRequest {
        val data = Data.Builder().run {
            // Stored as JSON so the worker can restore the config with the same adapter.
            val consentsSerialized = MoshiHolder.moshi.configAdapter().toJson(consentsConfig)
            putString("data_consents_config", consentsSerialized)
            putInt("data_reschedule_strategy", schedule)
            putInt("data_try_counter", 1)
            build()
        }
        createBaseBuilder().applyStrategyBackoff(schedule).setInputData(data).apply {
            if (executeImmediately) {
                // Replaces the strategy delay set earlier, since the later setInitialDelay call
                // wins.
                setInitialDelay(0, TimeUnit.MILLISECONDS)
            }
        }.build().let { return it }
    }
}
