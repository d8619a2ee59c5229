/*
 * Clears the HTTP cache via the Provider's cleaner, then logs it.
 */
package com.pritario.license.genrepo.data

import com.pritario.license.genrepo.Provider
import com.pritario.license.logger.LH

/**
 * Clear HTTP caches and log the action.
 */
internal suspend fun autoClearHttpCache(data: LicenseRepository.Data) {
  // Clear the HTTP cache
  Provider.createHttpCacheCleaner().clear()
  // Logged only after clear returns without throwing.
  LH.licenseRepositoryLogger
    .logDebug("Auto-cleared cache after subscription field changed.")
}
