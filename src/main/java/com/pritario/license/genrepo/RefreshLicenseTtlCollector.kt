/*
 * Turns a change source and an optional TTL into the actual refresh delay, persisting the next
 * refresh time in license preferences. A null TTL clears the stored time and emits null. On INIT
 * the stored deadline is compared with the new TTL, so an earlier saved deadline survives a
 * restart. Any other source overwrites the stored time with now plus the TTL. The result is logged
 * and emitted downstream once per input.
 */
package com.pritario.license.genrepo

import com.pritario.license.genrepo.data.LicenseRepository
import com.pritario.license.logger.LH
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/**
 * A flow collector responsible for managing and persisting license refresh timing.
 *
 * @property collector The FlowCollector that emits Duration values, which represent
 * refresh delays, or null.
 */
internal class RefreshLicenseTtlCollector<T>(
    private val collector: FlowCollector<Duration?>,
) : FlowCollector<Pair<LicenseRepository.ChangeSource, Duration?>> {
    override suspend fun emit(value: Pair<LicenseRepository.ChangeSource, Duration?>) {
        val (changeSource, ttl) = value
        LH.backgroundRefreshLogger.logDebug(
            "getLicenseRefreshDelayFlow: " +
                "changeSource=$changeSource " +
                "ttl=$ttl"
        )
        val provider = Provider
        // A preferences object is obtained from the provider on every emission.
        val preferences = provider.createLicensePreferences()
        val refreshDelay =
            when {
                // Clearing the stored epoch keeps a later INIT from resuming a stale deadline. The
                // let { null } discards the result of the clear call, so the delay becomes null.
                ttl == null -> preferences.clearNextRefreshEpochSeconds().let { null }
                else -> {
                    // now is read once, so the stored deadline and the comparison use the same
                    // instant.
                    val now = provider.now()
                    when (changeSource) {
                        LicenseRepository.ChangeSource.INIT -> {
                            when {
                                else -> {
                                    // first() suspends until the stored instant flow emits once.
                                    // Subtracting now gives the time left, which is negative if
                                    // the saved deadline has already passed.
                                    val savedTtl = preferences.nextRefreshInstantFlow().first()?.minus(now)
                                    LH.backgroundRefreshLogger.logDebug(
                                        "getLicenseRefreshDelayFlow: ttl=$ttl savedTtl=$savedTtl"
                                    )
                                    when {
                                        // The stored time is replaced when none exists or when it
                                        // lies later than the fresh TTL; e.g. with 10 minutes
                                        // saved and a 5-minute TTL, it stores now plus 5 minutes
                                        // and emits 5 minutes.
                                        savedTtl == null || savedTtl > ttl -> {
                                            preferences.setNextRefreshEpochSeconds((now + ttl).epochSeconds)
                                            ttl
                                        }

                                        else -> savedTtl.takeIf { it.inWholeSeconds >= DEFAULT_TTL.inWholeSeconds }
                                            ?: DEFAULT_TTL
                                    }
                                }
                            }
                        }

                        else -> {
                            // Non-INIT sources always restart the countdown from now.
                            preferences.setNextRefreshEpochSeconds((now + ttl).epochSeconds)
                            ttl
                        }
                    }
                }
            }
        LH.backgroundRefreshLogger.logDebug(
            "getLicenseRefreshDelayFlow: refreshDelay=$refreshDelay"
        )
        collector.emit(refreshDelay)
    }

    companion object {
        /**
         * This is the floor used when a saved deadline is nearly due or already past.
         */
        internal val DEFAULT_TTL = 60L.toDuration(DurationUnit.SECONDS)
    }
}
