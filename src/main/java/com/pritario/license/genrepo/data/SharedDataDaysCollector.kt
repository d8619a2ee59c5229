/*
 * Emits, for each Data value, the seconds from now to the chosen lifecycle end time plus one, or
 * null when no end time applies.
 */
package com.pritario.license.genrepo.data

import com.pritario.license.genrepo.Provider
import com.pritario.license.provider.model.isActive
import com.pritario.license.provider.model.isAutoRenewing
import kotlinx.coroutines.flow.FlowCollector

class SharedDataDaysCollector(private val collector: FlowCollector<Long?>)
    : FlowCollector<LicenseRepository.Data> {
    override suspend fun emit(value: LicenseRepository.Data) {
        val license = (value as? LicenseRepository.Data.LicenseData)?.license
        val lifecycle = license?.subscription?.lifecycle
        val state = lifecycle?.state
        // Active wins when both checks pass, so endTimeWithGrace is used only for auto-renewing
        // states that are not active.
        val endTime = when {
            state?.isActive == true -> lifecycle?.endTime
            state?.isAutoRenewing() == true -> lifecycle?.endTimeWithGrace
            else -> null
        }
        val now = Provider.now()
        val days = endTime?.let {   // end time null -> emit null
            // Example: end 1000 and now 900 give 101, while end 900 and now 1000 give -99.
            it.epochSeconds - now.epochSeconds + 1
        }
        collector.emit(days)
    }
}
