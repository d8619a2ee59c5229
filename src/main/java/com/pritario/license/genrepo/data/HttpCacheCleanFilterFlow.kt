/*
 * Flow view of upstream license data that skips INIT-sourced values by wrapping each collector in
 * HttpCacheCleanFilterCollector.
 */
package com.pritario.license.genrepo.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collect cache cleanup data and filter initial emissions based on change source.
 */
class HttpCacheCleanFilterFlow(
  private val upstream: Flow<LicenseRepository.Data>,
) : Flow<LicenseRepository.Data> {
  override suspend fun collect(collector: FlowCollector<LicenseRepository.Data>) {
    // Cold: each collect re-collects upstream.
    upstream.collect(HttpCacheCleanFilterCollector(collector))
  }
}
