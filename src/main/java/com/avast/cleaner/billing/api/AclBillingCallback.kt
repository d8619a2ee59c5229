package com.avast.cleaner.billing.api

/**
 * Receives notice of a finished purchase and of each license change, with old and new values.
 */
interface AclBillingCallback {

    fun onPurchaseCompleted()

    fun onLicenseUpdated(oldLicense: AclLicenseInfo, newLicense: AclLicenseInfo)
}
