package com.avast.android.feed.params

/**
 * configuration class to hold both the objects needed for advanced licensing integration
 */
data class LicenseConfig(val licenseInformation: LicenseInformation?, val licenseStageProvider: LicensingStageProvider?)
