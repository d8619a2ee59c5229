package com.pritario.license.genrepo.data

import kotlinx.coroutines.flow.collect

/**
 * Start collecting shared-data updates.
 */
internal suspend fun LicenseRepository.collectSharedData() =
  updateSharedDataFlow().collect()
