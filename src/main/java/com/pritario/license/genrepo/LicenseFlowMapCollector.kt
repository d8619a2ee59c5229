/*
 * Adapts a downstream License collector to repository data: LicenseData values pass on their
 * license, and every other kind of Data is forwarded as null.
 */
package com.pritario.license.genrepo

import com.pritario.license.genrepo.data.LicenseRepository
import com.pritario.license.provider.model.License
import kotlinx.coroutines.flow.FlowCollector

class LicenseFlowMapCollector(private val collector: FlowCollector<License?>): FlowCollector<LicenseRepository.Data> {

    override suspend fun emit(value: LicenseRepository.Data) {
        val licenseData = value as? LicenseRepository.Data.LicenseData
        collector.emit(licenseData?.license)
    }

}
