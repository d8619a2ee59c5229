/*
 * Maps each license repository update to an optional app-config refresh delay and forwards it
 * downstream, emitting exactly one value per input. Data that is not license data yields null.
 * License data yields the configured delay only when the subscription lifecycle state counts as
 * active, and null otherwise. Each input's source is logged before anything is emitted.
 */
package com.pritario.license.genrepo

import com.pritario.license.genrepo.data.LicenseRepository
import com.pritario.license.logger.LH
import com.pritario.license.provider.model.isActive
import kotlin.time.Duration
import kotlinx.coroutines.flow.FlowCollector

/**
 * A collector that processes license repository data to determine the delay for refreshing
 * the app configuration. If the subscription is in an active state, the collector emits
 * the refresh delay; otherwise, it emits null.
 *
 * @property collector The downstream collector that receives the emitted refresh delay.
 * @property delay The duration to be used as the refresh delay for active subscriptions.
 */
internal class AppConfigRefreshDelayCollector<T>(
    private val collector: FlowCollector<Duration?>,
    private val delay: Duration,
) : FlowCollector<LicenseRepository.Data> {
    override suspend fun emit(value: LicenseRepository.Data) {
        LH.backgroundRefreshLogger.logDebug(
            "getAppConfigRefreshDelayFlow: changeSource=" +
                value.changeSource
        )
        collector.emit(
            when (val data = value as? LicenseRepository.Data.LicenseData) {
                // Any Data that is not LicenseData short-circuits to null, so the consumer sees no
                // delay for those updates.
                null -> null
                else -> {
                    val lifecycle = data.license.subscription.lifecycle
                    LH.backgroundRefreshLogger.logDebug(
                        "getAppConfigRefreshDelayFlow: " +
                            "subscriptionLifecycle=$lifecycle " +
                            "refreshDelay=${delay.toString()}"
                    )
                    // takeIf returns the delay only when isActive() holds; e.g. with a 5-minute
                    // delay and an inactive state, the downstream receives null rather than 5
                    // minutes.
                    delay.takeIf { lifecycle.state.isActive }
                }
            }
        )
    }
}
