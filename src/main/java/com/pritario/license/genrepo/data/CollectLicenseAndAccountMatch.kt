package com.pritario.license.genrepo.data

import kotlinx.coroutines.flow.collect

/**
 * Start collecting license account match updates.
 */
internal suspend fun LicenseRepository.collectLicenseAndAccountMatch() =
  licenseAndAccountMatchFlow().collect()
