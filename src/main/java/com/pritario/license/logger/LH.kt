/*
 * Holds one shared Logger per licensing area, created when the object is first used, so callers
 * reuse these fields instead of building tagged loggers themselves.
 */
package com.pritario.license.logger

object LH {
    val licenseProviderLogger: Logger = Logger("LicGenLicenseProvider")
    val licenseRepositoryLogger: Logger = Logger("LicGenLicenseRepository")
    val productInstanceLogger: Logger = Logger("LicGenProductInstance")
    val cloudConnectLogger: Logger = Logger("LicGenCloudConnect")
    val licenseClientLogger: Logger = Logger("LicGenLicenseClient")

    /**
     * This field uses the same tag as licenseProviderLogger, so the output of the two can't be
     * told apart by tag.
     */
    val licenseProviderCopyLogger: Logger = Logger("LicGenLicenseProvider")

    val backgroundRefreshLogger: Logger = Logger("LicBackgroundRefresh")
    val backgroundWorkLogger: Logger = Logger("LicBackgroundWork")
    val featureLogger: Logger = Logger("licFeature")
    val analyticsLogger: Logger = Logger("LicAnalytics")
}
