/*
 * Decides whether the user's license counts as expired and compares that boolean with the
 * constraint through the operator. It prefers the last non-freemium event found by
 * lastNonFreemiumColpLicenseInfo. Failing that, it uses the active license-info event, and then
 * the last subscription_changed event.
 */
package com.avast.android.campaigns.constraints.resolvers

import com.avast.android.campaigns.constraints.ConstraintValue
import com.avast.android.campaigns.constraints.ConstraintValueOperator
import com.avast.android.campaigns.constraints.parsers.BooleanConstraintParser
import com.avast.android.campaigns.constraints.parsers.ConstraintParser
import com.avast.android.campaigns.internal.event.data.EventRepository
import com.avast.android.campaigns.util.lastNonFreemiumColpLicenseInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Resolves whether the last known license has expired.
 */
internal class HasExpiredLicenseResolver(
    private val eventRepository: EventRepository
) : ConstraintResolver<Boolean> {

    override val constraintParser = BooleanConstraintParser

    override suspend fun meetsCriteria(operator: ConstraintValueOperator, value: ConstraintValue<Boolean>) = withContext(Dispatchers.Default) {
        val lastNonFreemiumColpLicenseInfo = eventRepository.lastNonFreemiumColpLicenseInfo()
        // With a non-freemium event, expiry means that event is not valid when checked against the
        // fallback freemium event time returned alongside it.
        val hasExpiredLicense = if (lastNonFreemiumColpLicenseInfo.lastNonFreemiumColpLicenseInfoEvent != null) {
            !lastNonFreemiumColpLicenseInfo.lastNonFreemiumColpLicenseInfoEvent.isValid(lastNonFreemiumColpLicenseInfo.fallbackFreemiumColpLicenseInfoEventTimeMs)
        } else {
            val activeEvent = eventRepository.getLicenseInfo()
            if (activeEvent == null) {
                // With no license info at all, expiry holds only when the latest
                // subscription_changed event's param is exactly subscription_end; a missing event
                // or param yields false.
                val lastEvent = eventRepository.findLastEvent("subscription_changed")
                val subscriptionEvent = lastEvent?.param

                subscriptionEvent == "subscription_end"
            } else {
                // !active for this event is synonym for expired subscription
                !activeEvent.isActive
            }
        }

        operator.evaluate(value, hasExpiredLicense)
    }

    companion object
}
