/*
 * Turns each license repository update into an optional license-update delay for a downstream
 * collector, emitting one value per input. The delay is passed on only when the update state
 * differs from NONE and the subscription lifecycle state is active. Every other case, including
 * non-license data, sends null.
 */
package com.pritario.license.genrepo

import com.pritario.license.genrepo.data.LicenseRepository
import com.pritario.license.logger.LH
import com.pritario.license.provider.model.isActive
import kotlin.time.Duration
import kotlinx.coroutines.flow.FlowCollector

/**
 * A collector responsible for managing and emitting updates to license refresh delays.
 * This class processes license repository data and determines whether the license update delay
 * should be applied based on the current license state and subscription lifecycle.
 *
 * @param T Type parameter for the flow collector.
 * @property collector The flow collector that handles the output of the refresh delay.
 * @property delay The duration for which refresh operations should be scheduled, if applicable.
 */
internal class UpdateLicenseDelayCollector<T>(
    private val collector: FlowCollector<Duration?>,
    private val delay: Duration,
) : FlowCollector<LicenseRepository.Data> {
    override suspend fun emit(value: LicenseRepository.Data) {
        LH.backgroundRefreshLogger.logDebug(
            "getUpdateLicenseDelayFlow: changeSource=" +
                value.changeSource
        )
        collector.emit(
            when (val data = value as? LicenseRepository.Data.LicenseData) {
                // Non-license data short-circuits to null before any lifecycle lookup happens.
                null -> null
                else -> {
                    val lifecycle = data.license.subscription.lifecycle
                    // Both conditions must hold, so an active subscription whose updateState is
                    // NONE still gives false and no update delay is scheduled.
                    val shouldUpdate = data.updateState != LicenseRepository.UpdateState.NONE &&
                        lifecycle.state.isActive
                    LH.backgroundRefreshLogger.logDebug(
                        "getUpdateLicenseDelayFlow: updateState=${data.updateState} " +
                            "shouldUpdate=$shouldUpdate " +
                            "refreshDelay=${delay.toString()}"
                    )
                    // The configured delay passes through only when shouldUpdate is true;
                    // otherwise the downstream gets null.
                    delay.takeIf { shouldUpdate }
                }
            }
        )
    }
}
