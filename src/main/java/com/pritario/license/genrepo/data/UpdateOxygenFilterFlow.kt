/*
 * Wraps a license data flow so its values pass through UpdateOxygenFilterCollector, which keeps
 * only some change sources.
 */
package com.pritario.license.genrepo.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UpdateOxygenFilterFlow(private val source:Flow<LicenseRepository.Data>) : Flow<LicenseRepository.Data> {
    override suspend fun collect(collector: FlowCollector<LicenseRepository.Data>) {
        source.collect(UpdateOxygenFilterCollector(collector))
    }
}
