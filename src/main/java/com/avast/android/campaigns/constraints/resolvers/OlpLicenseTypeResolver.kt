/*
 * Checks a campaign constraint against the OLP license type held in the stored COLP license info.
 * The parser turns the constraint's raw text into a license type, and meetsCriteria compares that
 * parsed value with the stored type using the constraint's operator.
 */
package com.avast.android.campaigns.constraints.resolvers

import com.avast.android.campaigns.constraints.ConstraintValue
import com.avast.android.campaigns.constraints.ConstraintValueOperator
import com.avast.android.campaigns.constraints.parsers.ConstraintParser
import com.avast.android.campaigns.events.data.OlpLicenseType
import com.avast.android.campaigns.internal.event.data.EventRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class OlpLicenseTypeResolver constructor(
    private val eventRepository: EventRepository
) : ConstraintResolver<OlpLicenseType?> {
    /**
     * A constraint without a value parses to null instead of a wrapped value.
     */
    override val constraintParser: ConstraintParser<OlpLicenseType?> = ConstraintParser { constraint ->
        constraint.value?.let { type ->
            ConstraintValue(OlpLicenseType.fromValueIgnoreCase(type))
        }
    }

    override suspend fun meetsCriteria(
        operator: ConstraintValueOperator,
        value: ConstraintValue<OlpLicenseType?>
    ): Boolean = withContext(Dispatchers.IO) {
        val type = eventRepository.getColpLicenseInfo()?.licenseInfoEventData?.olpLicenseType
        // With no license info, or no type in it, the constraint is never met, whatever the
        // operator.
        type != null && operator.evaluate(value, type)
    }

    companion object
}
