/*
 * Forwards license data to a downstream collector, dropping values whose change source is INIT.
 */
package com.pritario.license.genrepo.data

import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector wrapper that filters INIT emissions for HTTP cache cleanup.
 */
class HttpCacheCleanFilterCollector(
  private val downstream: FlowCollector<LicenseRepository.Data>,
) : FlowCollector<LicenseRepository.Data> {
  override suspend fun emit(value: LicenseRepository.Data) {
    // Other sources pass through unchanged and in order.
    if (value.changeSource != LicenseRepository.ChangeSource.INIT) {
      downstream.emit(value)
    }
  }
}
