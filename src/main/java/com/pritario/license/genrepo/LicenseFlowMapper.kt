/*
 * Presents a repository data flow as a flow of nullable licenses. Each collection subscribes
 * upstream through LicenseFlowMapCollector, which maps every item.
 */
package com.pritario.license.genrepo

import com.pritario.license.genrepo.data.LicenseRepository
import com.pritario.license.provider.model.License
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LicenseFlowMapper(private val flow: Flow<LicenseRepository.Data>) : Flow<License?> {

    override suspend fun collect(collector: FlowCollector<License?>) {
        flow.collect(LicenseFlowMapCollector(collector))
    }
}
