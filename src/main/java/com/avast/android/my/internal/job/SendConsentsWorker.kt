/*
 * Runs as a WorkManager coroutine job that restores the consents config from input data, builds a
 * request payload and sends it through the consents API using the library-wide config. Success
 * ends the job, while a missing config or a Vaar error fails it with a log. HTTP and network
 * errors pick a reschedule strategy, and comparing that with the stored one decides how the next
 * attempt is scheduled. Every non-success path reports failure, so any continuation comes only
 * from the follow-up the worker schedules.
 */
package com.avast.android.my.internal.job

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.avast.android.my.AlphaProductLicense
import com.avast.android.my.GoogleProductLicense
import com.avast.android.my.IceProductLicense
import com.avast.android.my.MyAvastConsentsConfig
import com.avast.android.my.ProductLicense
import com.avast.android.my.internal.LH
import com.avast.android.my.internal.MoshiHolder
import com.avast.android.my.internal.MyAvastConfigHolder
import com.avast.android.my.internal.configAdapter
import com.avast.android.my.internal.scheduling.SendConsentsJobScheduler
import com.avast.mobile.my.comm.api.consents.ConsentsApi
import com.avast.mobile.my.comm.api.consents.ConsentsApiService
import com.avast.mobile.my.comm.api.consents.model.ConsentsRequestPayload
import com.avast.mobile.my.comm.api.consents.model.License
import com.avast.mobile.my.comm.api.consents.model.MyAvastConsents
import com.avast.mobile.my.comm.api.core.HttpError
import com.avast.mobile.my.comm.api.core.NetworkError
import com.avast.mobile.my.comm.api.core.Success
import com.avast.mobile.my.comm.api.core.VaarError

/**
 * Actual worker that is triggered by scheduler or retry mechanism.
 */
class SendConsentsWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {

    companion object {
        /**
         * Input lacking the strategy key counts as MINUTE.
         */
        fun SendConsentsWorker.isStrategyChanged(newStrategy: Int): Boolean {
            return newStrategy != inputData.getInt("data_reschedule_strategy", RescheduleStrategy.MINUTE)
        }
    }

    /**
     * A 4xx status waits an hour and a 5xx a day, so 503 gives DAY. Anything else, including null,
     * gives MINUTE.
     */
    private fun classifyHttpStatus(httpStatusCode: Int?): Int {
        return when (httpStatusCode) {
            in 400..499 -> RescheduleStrategy.HOUR
            in 500..599 -> RescheduleStrategy.DAY
            else -> RescheduleStrategy.MINUTE
        }
    }

    /**
     * Yields null when the key is absent or the JSON does not parse to a config; doWork treats
     * either case as fatal.
     */
    private fun loadConsentsConfig() = inputData.getString("data_consents_config")?.let {
        MoshiHolder.moshi.configAdapter().fromJson(it)
    }

    private fun buildPayload(config: MyAvastConsentsConfig) = ConsentsRequestPayload(
        config.deviceName,
        config.productLicense.toLicense(),
        config.consents.toConsents()
    )

    /**
     * The when has no else branch, so a new ProductLicense subtype needs its own branch here;
     * fields not passed are left to License's defaults.
     */
    private fun ProductLicense.toLicense(): License = when (this) {
        is GoogleProductLicense -> License(type, orderId)
        is AlphaProductLicense -> License(
            type,
            productEdition = productEdition,
            walletKey = walletKey,
            containerId = containerId
        )
        is IceProductLicense -> License(type, licenseNumber = licenseNumber)
    }

    private fun com.avast.android.my.MyAvastConsents.toConsents() = MyAvastConsents(
        productMarketing = productMarketing,
        productDevelopment = productDevelopment,
        thirdPartyApplications = thirdPartyApplications,
        thirdPartyAnalytics = thirdPartyAnalytics
    )

    /**
     * Only turns the status into a log label; an unlisted or null value is printed as is.
     */
    private fun describeVaarStatus(vaarStatus: Int?) = when (vaarStatus) {
        1 -> "UNKNOWN_APPLICATION"
        2 -> "NONEXISTENT_IDENTIFIER"
        3 -> "UNFEASIBLE_OPERATION"
        4 -> "AUTHENTICATION"
        else -> "Unknown Vaar-Status: $vaarStatus"
    }

    override suspend fun doWork(): Result {
        val config = loadConsentsConfig()
        if (config == null) {
            LH.logger.error("Missing consents config for sending. Job terminated.")
            return Result.failure()
        }

        val myAvastConfig = MyAvastConfigHolder.config
        // The library-wide config is read at run time, so a worker started before initialization
        // fails instead of sending.
        if (myAvastConfig == null) {
            LH.logger.error("Missing config for sending. Make sure that library is initialized in Application.OnCreate().")
            return Result.failure()
        }

        val consentsService: ConsentsApiService = ConsentsApi.getService(myAvastConfig)
        val payload = buildPayload(config)
        val result = consentsService.setApplicationConsents(payload)

        LH.logger.debug("Sending result: $result")

        // Only HTTP and network errors fall through to rescheduling; the other branches return
        // directly.
        val newStrategy = when (result) {
            is Success -> return Result.success()
            is HttpError -> {
                classifyHttpStatus(result.httpStatusCode)
            }
            is NetworkError -> {
                RescheduleStrategy.MINUTE
            }
            is VaarError -> {
                LH.logger.error("Vaar-Status in response: ${describeVaarStatus(result.vaarStatusCode)}")
                return Result.failure()
            }
        }

        // A changed strategy starts a fresh schedule; otherwise retry with the growing backoff.
        if (isStrategyChanged(newStrategy)) {
            // The scheduler gets the config and the new strategy rather than the current input
            // data.
            SendConsentsJobScheduler.scheduleWithConfig(applicationContext, config, newStrategy)
        } else {
            // The current input data is passed on, including its try counter and stored strategy.
            SendConsentsJobScheduler.scheduleWithData(applicationContext, inputData)
        }

        // Failure, not retry, keeps WorkManager from retrying this request itself; the next
        // attempt is the one just scheduled.
        return Result.failure()
    }
}
