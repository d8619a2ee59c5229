/*
 * Answers license-duration constraints by reading a duration from the latest COLP license event.
 * It falls back to the latest license info event when the COLP event is missing or its duration is
 * not positive. With no positive duration from either source, the constraint evaluates to false.
 */
package com.avast.android.campaigns.constraints.resolvers

import com.avast.android.campaigns.constraints.ConstraintValue
import com.avast.android.campaigns.constraints.ConstraintValueOperator
import com.avast.android.campaigns.constraints.parsers.ConstraintParser
import com.avast.android.campaigns.internal.event.data.EventRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * This class is responsible for providing license duration (Double) to DSL.
 */
internal class LicenseDurationResolver(
    private val eventRepository: EventRepository
) : ConstraintResolver<Double> {

    override val constraintParser: ConstraintParser<Double> = ConstraintParser {
        // Empty text is mapped to null before conversion, so a blank constraint value yields no
        // parsed constraint.
        val value = it.value?.takeIf { s -> s.isNotEmpty() }?.toDouble()
        if (value != null) ConstraintValue(value) else null
    }

    override suspend fun meetsCriteria(
        operator: ConstraintValueOperator,
        value: ConstraintValue<Double>
    ) = withContext(Dispatchers.IO) {
        // A duration of 0 or below counts as absent: a COLP duration of 0 with a license duration
        // of 30 is evaluated against 30.
        val durationDays = eventRepository.getLatestColpLicenseInfo()?.duration
            ?.takeIf { it > 0 }
            ?: eventRepository.getLicenseInfo()?.licenseInfoEventData?.duration
                ?.takeIf { it > 0 }
        durationDays?.let { days ->
            operator.evaluate(value, days)
        } ?: false
    }

    companion object
}
