/*
 * Starts the given provider's license repository by delegating to its init method.
 */
package com.pritario.license.genrepo

internal fun initLicenseRepository(repo: GenLicenseProvider) {
    repo.licenseRepository.init()
}
