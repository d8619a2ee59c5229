/*
 * Pairs an optional GenLicenseV3 with an optional PlatformStackV3; either may be null.
 */
package com.avast.android.burger.model

import java.io.Serializable

data class LicenseV3(val genLicense: GenLicenseV3?, val stack: PlatformStackV3?) :
    Serializable
