/*
 * Wraps a license data flow so each value goes through UpdateOxygenMapCollector, which binds or
 * unbinds the datastore and yields a Boolean.
 */
package com.pritario.license.genrepo.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// maps [LicenseRepository.Data] to Boolean to indicate if the datastore has valid license info
class UpdateOxygenMapFlow(private val source:Flow<LicenseRepository.Data>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(UpdateOxygenMapCollector(collector))
    }
}
