/*
 * Turns each license data value into one downstream Unit, discarding its contents.
 */
package com.pritario.license.genrepo.data

import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector wrapper that maps license repository data to Unit for cache cleanup.
 */
class HttpCacheCleanMapCollector(
  private val downstream: FlowCollector<Unit>,
) : FlowCollector<LicenseRepository.Data> {
  override suspend fun emit(value: LicenseRepository.Data) {
    // N inputs yield N Units.
    downstream.emit(Unit)
  }
}
