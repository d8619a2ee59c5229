/*
 * Wraps a license data flow so SharedDataDaysCollector maps each value to a nullable count.
 */
package com.pritario.license.genrepo.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SharedDataDaysFlow(val source:Flow<LicenseRepository.Data>) : Flow<Long?> {
    override suspend fun collect(collector: FlowCollector<Long?>) {
        source.collect(SharedDataDaysCollector(collector))
    }
}
