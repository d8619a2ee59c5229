/*
 * Counts distinct license records among stored license info events and compares that count with an
 * integer constraint. COLP license info events take priority, and the plain license info events
 * are used only when no COLP events exist.
 */
package com.avast.android.campaigns.constraints.resolvers

import com.avast.android.campaigns.constraints.ConstraintValue
import com.avast.android.campaigns.constraints.ConstraintValueOperator
import com.avast.android.campaigns.constraints.parsers.IntConstraintParser
import com.avast.android.campaigns.internal.event.data.EventRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Deprecated(message = "")
internal class RecurringLicensesResolver constructor(
    private val eventRepository: EventRepository
) : ConstraintResolver<Int> {
    override val constraintParser = IntConstraintParser

    override suspend fun meetsCriteria(
        operator: ConstraintValueOperator,
        value: ConstraintValue<Int>
    ): Boolean = withContext(Dispatchers.IO) {
        // The set keeps distinct keys, so duplicates count once: license expirations in the fallback
        // path, end timestamps in the COLP path.
        val uniqueLicenseCount = HashSet<Long>()
        // Falls back to the plain license info events when no COLP license info is stored.
        if (eventRepository.getColpLicenseInfoEvents().isEmpty()) {
            for (e in eventRepository.getLicenseInfoEvents()) {
                uniqueLicenseCount.add(e.licenseInfoEventData.expiration)
            }
        } else {
            for (e in eventRepository.getColpLicenseInfoEvents()) {
                uniqueLicenseCount.add(e.licenseInfoEventData.olpLicenseEndTimestamp)
            }
        }
        // For example, COLP events with end timestamps 100, 100 and 200 give a count of 2; with no
        // events of either kind the count is 0.
        operator.evaluate(value, uniqueLicenseCount.size)
    }

    companion object
}
