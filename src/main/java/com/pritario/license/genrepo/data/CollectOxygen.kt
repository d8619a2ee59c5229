package com.pritario.license.genrepo.data

import kotlinx.coroutines.flow.collect

/**
 * Start collecting oxygen updates.
 */
internal suspend fun LicenseRepository.collectOxygen() =
  updateOxygenFlow().collect()
