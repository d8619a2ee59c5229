package com.pritario.license.genrepo.data

/**
 * Run the background refresh task.
 */
internal fun LicenseRepository.runBackgroundRefresh() = backgroundRefresh.startJob()
