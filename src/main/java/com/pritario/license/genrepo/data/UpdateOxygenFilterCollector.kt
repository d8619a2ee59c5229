/*
 * Forwards a Data value unchanged only when its change source is one of three accepted kinds, and
 * drops the rest.
 */
package com.pritario.license.genrepo.data

import kotlinx.coroutines.flow.FlowCollector

class UpdateOxygenFilterCollector(private val collector: FlowCollector<LicenseRepository.Data>)
    : FlowCollector<LicenseRepository.Data> {
    /**
     * The accepted list is built on each call, and a value from any other source produces no
     * emission at all.
     */
    override suspend fun emit(value: LicenseRepository.Data) {
        // PASS through NEW_LICENSE, REFRESH_LICENSE and CLEAR_DATA. All others are filtered out
        if (value.changeSource in listOf(
                LicenseRepository.ChangeSource.NEW_LICENSE,
                LicenseRepository.ChangeSource.REFRESH_LICENSE,
                LicenseRepository.ChangeSource.CLEAR_DATA
            )
        ) {
            collector.emit(value)
        }
    }
}
