/*
 * Flow of Unit signals, one per upstream license data value, built by wrapping collectors in
 * HttpCacheCleanMapCollector.
 */
package com.pritario.license.genrepo.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Map cache cleanup data into Unit emissions.
 */
class HttpCacheCleanMapFlow(
  private val upstream: Flow<LicenseRepository.Data>,
) : Flow<Unit> {
  override suspend fun collect(collector: FlowCollector<Unit>) {
    upstream.collect(HttpCacheCleanMapCollector(collector))
  }
}
