/*
 * Converts each license repository update into a pair of its change source and an optional refresh
 * delay. The source always travels downstream, even when no delay applies, so consumers can still
 * tell which kind of change arrived. A delay is produced only for license data whose update state
 * is NONE and whose subscription is active. That delay comes from the remaining period of the
 * license TTL.
 */
package com.pritario.license.genrepo

import com.pritario.license.genrepo.data.LicenseRepository
import com.pritario.license.logger.LH
import com.pritario.license.provider.model.isActive
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects and processes changes in license repository data and emits
 * change sources with refresh delays.
 * @property collector Downstream collector to which the emitted pairs of
 * change source and refresh delay are sent.
 */
internal class RefreshLicenseDelayCollector<T>(
    private val collector: FlowCollector<Pair<LicenseRepository.ChangeSource, Duration?>>,
) : FlowCollector<LicenseRepository.Data> {
    /**
     * Processes the provided license data, evaluates the required refresh delay,
     * and emits the change source along with the computed delay to the downstream collector.
     */
    override suspend fun emit(value: LicenseRepository.Data) {
        // The safe cast leaves data null for any non-license Data, which drives both the null-safe
        // logging and the null delay below.
        val data = value as? LicenseRepository.Data.LicenseData
        // The null-safe chains let this log run for non-license data, printing null for each
        // missing field.
        LH.backgroundRefreshLogger.logDebug(
            "getLicenseRefreshDelayFlow: changeSource=" +
                value.changeSource +
                " updateState=" +
                data?.updateState +
                " subscriptionLifecycle=" +
                data?.license?.subscription?.lifecycle +
                " ttl=" +
                data?.licenseInfo?.ttl
        )
        collector.emit(
            Pair<LicenseRepository.ChangeSource, Duration?>(
                first = value.changeSource,
                second = when (data) {
                    null -> null
                    else -> {
                        val lifecycle = data.license.subscription.lifecycle
                        when {
                            // Refresh follows the TTL only when no update is pending and the
                            // subscription is active; a pending update or an inactive state gives
                            // a null delay.
                            data.updateState == LicenseRepository.UpdateState.NONE &&
                                lifecycle.state.isActive ->
                                data.licenseInfo!!.ttl.remainingPeriod.toDuration(
                                    DurationUnit.MILLISECONDS
                                )
                            else -> null
                        }
                    }
                }
            )
        )
    }
}
