/*
 * Decides whether a campaign constraint on license auto-renewal holds. The parser turns raw "true"
 * or "false" text into a Boolean constraint value. meetsCriteria compares that value through the
 * operator with the current renewal state, which it reads from the repository's ColP license info
 * when present and otherwise from the plain license info event.
 */
package com.avast.android.campaigns.constraints.resolvers

import com.avast.android.campaigns.constraints.ConstraintValue
import com.avast.android.campaigns.constraints.ConstraintValueOperator
import com.avast.android.campaigns.constraints.parsers.ConstraintParser
import com.avast.android.campaigns.constraints.parsers.RawConstraint
import com.avast.android.campaigns.events.data.SubscriptionMode
import com.avast.android.campaigns.internal.event.data.EventRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AutoRenewalResolver(private val eventRepository: EventRepository) :
    ConstraintResolver<Boolean> {

    override val constraintParser = ConstraintParser { parseConstraint(it) }

    private fun parseConstraint(rawConstraint: RawConstraint): ConstraintValue<Boolean>? {
        val value = rawConstraint.value

        // Only text equal to "true" or "false", ignoring case, passes; anything else, such as
        // "yes" or "1", yields null, so no constraint value is built. toBoolean is itself
        // case-insensitive, so "TRUE" becomes true.
        return if (value.isNullOrEmpty() || !isBooleanText(value)) {
            // There has to be a value it's either "TRUE" or "FALSE"
            null
        } else {
            // All good
            ConstraintValue(value.toBoolean())
        }
    }

    private fun isBooleanText(text: String) = text.equals(
        "true", true
    ) || text.equals("false", true)

    override suspend fun meetsCriteria(
        operator: ConstraintValueOperator,
        constraintValue: ConstraintValue<Boolean>
    ): Boolean = withContext(Dispatchers.IO) {

        val colPLicenseInfoEvent = eventRepository.getColpLicenseInfo()

        if (colPLicenseInfoEvent != null) {
            val value =
                colPLicenseInfoEvent.licenseInfoEventData.subscriptionMode == SubscriptionMode.AUTO_RENEWAL
            operator.evaluate(constraintValue, value)
        } else {
            // Fall back to the auto-renewal flag of the license info event
            val licenseInfoEvent = eventRepository.getLicenseInfo()

            // With no license info of either kind the constraint never holds, whatever the
            // operator.
            licenseInfoEvent?.let {
                val value = licenseInfoEvent.licenseInfoEventData.autoRenewal
                operator.evaluate(constraintValue, value)
            } ?: false
        }
    }

    companion object
}
