/*
 * Calls Provider.bindLicense with either the license's fields or empty strings for each Data
 * value, then emits whether real fields were bound.
 */
package com.pritario.license.genrepo.data

import com.pritario.license.genrepo.Provider
import com.pritario.license.logger.LH
import kotlinx.coroutines.flow.FlowCollector

class UpdateOxygenMapCollector(private val collector: FlowCollector<Boolean>)
    : FlowCollector<LicenseRepository.Data> {
    override suspend fun emit(value: LicenseRepository.Data) {
        val info = (value as? LicenseRepository.Data.LicenseData)?.licenseInfo
        // Only a REFRESH_LICENSE value carrying license info binds, while any other source or
        // non-LicenseData value takes the unbind branch.
        val hasLicenseInfo = if (value.changeSource == LicenseRepository.ChangeSource.REFRESH_LICENSE && info != null) {
            LH.licenseRepositoryLogger.logDebug("updateOxygenFlow: updating datastore")
            // A missing user account id is passed as an empty string.
            Provider.bindLicense(
                info.subscription.psn,
                info.userAccountId ?: "",
                info.subscription.skup,
                info.issuedTo.licenseConsumerId
            )
            true
        } else {
            LH.licenseRepositoryLogger.logDebug("updateOxygenFlow: unbinding datastore")
            Provider.bindLicense("", "", "", "")
            false
        }
        collector.emit(hasLicenseInfo)
    }
}
