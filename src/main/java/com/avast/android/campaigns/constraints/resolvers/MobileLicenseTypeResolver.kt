/*
 * Checks a license mode constraint against the current license mode. The mode comes from the COLP
 * license info when it exists and maps to a mode. Otherwise EventUtility.resolveLicenseMode
 * derives it from the stored license info or, when that is absent, from the last subscription
 * change event.
 */
package com.avast.android.campaigns.constraints.resolvers

import androidx.compose.runtime.internal.StabilityInferred
import com.avast.android.campaigns.constraints.ConstraintValue
import com.avast.android.campaigns.constraints.ConstraintValueOperator
import com.avast.android.campaigns.constraints.parsers.ConstraintParser
import com.avast.android.campaigns.constraints.parsers.RawConstraint
import com.avast.android.campaigns.events.data.LicenseMode
import com.avast.android.campaigns.internal.event.data.EventRepository
import com.avast.android.campaigns.internal.event.util.EventUtility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@StabilityInferred(parameters = 0)
internal class MobileLicenseTypeResolver(
    private val eventRepository: EventRepository
) : ConstraintResolver<LicenseMode> {

    override val constraintParser = ConstraintParser { raw -> parseConstraint(raw) }

    private fun parseConstraint(raw: RawConstraint): ConstraintValue<LicenseMode>? {
        val value = raw.value
        // A null raw value yields no constraint, and the return inside let leaves parseConstraint
        // directly with the found mode.
        return value?.let {
            val licenseMode = LicenseMode.findByValue(it)
            return ConstraintValue(licenseMode)
        }
    }

    override suspend fun meetsCriteria(operator: ConstraintValueOperator, value: ConstraintValue<LicenseMode>): Boolean =
        withContext(Dispatchers.IO) {
            // The fallback runs when COLP info is missing or when getLicenseMode returns null for
            // it.
            eventRepository.getColpLicenseInfo()?.let { EventUtility.getLicenseMode(it) }?.let {
                operator.evaluate(value, it)
            } ?: run {
                // Without license info, the last subscription change event decides the mode
                val licenseInfo = eventRepository.getLicenseInfo()
                // The event lookup is skipped when license info exists, so resolveLicenseMode gets
                // at most one non-null source.
                val tmpSubscriptionChange =
                    if (licenseInfo == null) eventRepository.findLastEvent("subscription_changed") else null

                operator.evaluate(value, EventUtility.resolveLicenseMode(licenseInfo, tmpSubscriptionChange))
            }
        }

    companion object
}
