/*
 * Narrows every incoming Data to LicenseData, emitting null for any other subtype, so downstream
 * gets exactly one value per input.
 */
package com.pritario.license.genrepo.data

import kotlinx.coroutines.flow.FlowCollector

class LicenseAccountMatchMapCollector(private val collector: FlowCollector<LicenseRepository.Data.LicenseData?>)
    : FlowCollector<LicenseRepository.Data> {
    override suspend fun emit(value: LicenseRepository.Data) {
        val licenseData = when (value) {
            is LicenseRepository.Data.LicenseData -> value
            else -> null
        }
        collector.emit(licenseData)
    }
}
