/*
 * Answers license-age constraints in days, using license events held in the EventRepository.
 * meetsCriteria prefers the last non-freemium COLP license event, then the latest license info
 * event, then a pair of subscription_changed events marking start and end. Active or valid
 * licenses are measured from start to now, and other licenses from start to expiration or end. If
 * no source yields a number, the constraint evaluates to false.
 */
package com.avast.android.campaigns.constraints.resolvers

import com.avast.android.campaigns.constraints.ConstraintValue
import com.avast.android.campaigns.constraints.ConstraintValueOperator
import com.avast.android.campaigns.constraints.parsers.ConstraintParser
import com.avast.android.campaigns.events.ColpLicenseInfoEvent
import com.avast.android.campaigns.events.LicenseInfoEvent
import com.avast.android.campaigns.events.data.LicenseInfoEventData
import com.avast.android.campaigns.internal.event.data.EventRepository
import com.avast.android.campaigns.util.TimeUtils
import com.avast.android.campaigns.util.lastNonFreemiumColpLicenseInfo
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * This class is responsible for providing license age (days) to DSL.
 */
@Deprecated(message = "Not supported in Pingher. It will be removed when we remove support for FWS and LWA.")
internal class LicenseAgeResolver(
    private val eventRepository: EventRepository
) : ConstraintResolver<Long> {

    /**
     * Accepts only whole-number text: "14" gives 14, while "14.5", empty text or a null value give
     * null, so the constraint cannot be parsed.
     */
    override val constraintParser = ConstraintParser {
        val str = it.value
        val value = str?.toLongOrNull()
        if (value != null) ConstraintValue(value) else null
    }

    // Looks up the timestamp of the "subscription_changed" event carrying the given parameter.
    private fun queryEventTimestamp(param: String): Long? {
        return eventRepository.findEvent("subscription_changed", null, param)?.timestamp
    }

    /**
     * Returns null only when no start time can be found. An active license counts days up to now,
     * and an inactive one counts days from start to expiration.
     */
    private fun computeLicenseAge(licenseInfoEvent: LicenseInfoEvent): Long? {
        val data = licenseInfoEvent.licenseInfoEventData
        return data.resolveStartTime()?.let {
            if (licenseInfoEvent.isActive) {
                it.computeElapsedSince()
            } else {
                TimeUtils.daysBetween(data.expiration, it)
            }
        }
    }

    private fun LicenseInfoEventData.resolveStartTime(): Long? {
        return when {
            // A createdTimestamp of 0 is treated as unknown, so the start time falls back to the
            // subscription_start event.
            createdTimestamp != 0L -> createdTimestamp
            else -> queryEventTimestamp(param = ANALYTICS_EVENT_SUBSCRIPTION_START)
        }
    }

    private fun computeColpLicenseAge(
        colpLicenseInfoEvent: ColpLicenseInfoEvent,
        colpTrackingTimestampMs: Long?
    ): Long {
        val data = colpLicenseInfoEvent.licenseInfoEventData
        // The COLP start and end timestamps are in seconds and are converted to milliseconds, so
        // 1,000 s becomes 1,000,000 ms, the same unit as System.currentTimeMillis.
        val startMs = TimeUnit.SECONDS.toMillis(data.olpLicenseStartTimestamp)
        // Validity is checked against the fallback freemium tracking time from the same repository
        // lookup, and that time may be null.
        return if (colpLicenseInfoEvent.isValid(colpTrackingTimestampMs)) {
            startMs.computeElapsedSince()
        } else {
            TimeUnit.SECONDS.toMillis(data.olpLicenseEndTimestamp).let { endMs ->
                TimeUtils.daysBetween(endMs, startMs)
            }
        }
    }

    /**
     * Needs both the subscription_start and subscription_end events; if either one is missing, the
     * result is null.
     */
    private fun computeSubscriptionAge(): Long? {
        return queryEventTimestamp(param = ANALYTICS_EVENT_SUBSCRIPTION_START)?.let { start ->
            queryEventTimestamp(param = ANALYTICS_EVENT_SUBSCRIPTION_END)?.let { end ->
                TimeUtils.daysBetween(end, start)
            }
        }
    }

    override suspend fun meetsCriteria(operator: ConstraintValueOperator, value: ConstraintValue<Long>): Boolean {
        return withContext(Dispatchers.IO) {
            val colpInfo = eventRepository.lastNonFreemiumColpLicenseInfo()
            val colpEvent = colpInfo.lastNonFreemiumColpLicenseInfoEvent
            val tracking = colpInfo.fallbackFreemiumColpLicenseInfoEventTimeMs
            val computedAge: Long? = if (colpEvent != null) {
                computeColpLicenseAge(colpEvent, tracking)
            } else {
                val licenseInfo = eventRepository.getLicenseInfo()
                if (licenseInfo != null) {
                    // The subscription events are consulted here only when the license event has
                    // no usable start time.
                    computeLicenseAge(licenseInfo) ?: computeSubscriptionAge()
                } else {
                    computeSubscriptionAge()
                }
            }
            // A missing age makes the constraint evaluate to false instead of throwing.
            computedAge?.let { daysSinceInstallation ->
                operator.evaluate(value, daysSinceInstallation)
            } ?: false
        }
    }

    companion object {
        private const val ANALYTICS_EVENT_SUBSCRIPTION_START = "subscription_start"
        private const val ANALYTICS_EVENT_SUBSCRIPTION_END = "subscription_end"

        /**
         * Converts a start time in milliseconds into the days elapsed up to the current wall-clock
         * time.
         */
        private fun Long.computeElapsedSince(): Long {
            return TimeUtils.daysBetween(System.currentTimeMillis(), this)
        }
    }
}
