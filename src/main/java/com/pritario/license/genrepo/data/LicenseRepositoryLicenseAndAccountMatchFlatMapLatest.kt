/*
 * Compares each new license value with the account id returned by Provider.cleanup() and, on a
 * mismatch, logs, calls Provider.syncLicense, then emits Unit to signal that shared data must be
 * cleared.
 */
package com.pritario.license.genrepo.data

import com.pritario.license.genrepo.Provider
import com.pritario.license.logger.LH
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emit unit to indicate data sharing need to be cleared, when a switched user account is detected
 */
suspend fun FlowCollector<Unit>.emitLicenseAccountMatch(newData: LicenseRepository.Data.LicenseData?, repo: LicenseRepository) {
    val datastoreAccountId = Provider.getAccountGuid()
    if (datastoreAccountId != null) {   // if we have a cached user account id
        // Null license data or a missing user account id counts as a match, so nothing is emitted.
        if (!repo.staticProperties.isAccountMatch(newData?.licenseInfo, datastoreAccountId)) {    // clear if the user accounts not match
            LH.licenseRepositoryLogger.logDebug("licenseAndAccountMatchFlow: clear account")
            Provider.syncLicense()
            emit(Unit)
        }
    }
}
