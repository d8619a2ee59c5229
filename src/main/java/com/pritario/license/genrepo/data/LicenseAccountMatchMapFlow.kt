/*
 * Wraps a license data flow so each collection runs the source through
 * LicenseAccountMatchMapCollector, turning every value into its LicenseData or null.
 */
package com.pritario.license.genrepo.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps [LicenseRepository.Data] to [LicenseRepository.Data.LicenseData].
 * A null LicenseData indicates the data holds no license.
 */
class LicenseAccountMatchMapFlow(private val source:Flow<LicenseRepository.Data>) :
    Flow<LicenseRepository.Data.LicenseData?> {
    override suspend fun collect(collector: FlowCollector<LicenseRepository.Data.LicenseData?>) {
        source.collect(LicenseAccountMatchMapCollector(collector))
    }
}
