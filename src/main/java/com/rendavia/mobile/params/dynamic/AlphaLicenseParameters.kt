/*
 * Holds license details as an immutable value whose equality and hash come from the generated
 * data-class members. Every property has a default of null, an empty list or -1, so callers can
 * set only the fields they know.
 */
package com.rendavia.mobile.params.dynamic

/**
 * The list properties are compared element by element in that generated equality.
 */
data class AlphaLicenseParameters (
    val avgMachineId : String? = null,
    val alphaLicenseFeatures : List<Any> = emptyList(),
    val alphaLicenseType : Int = -1,
    val otherAppsActiveFeatures : List<Any> = emptyList(),
    val licenseSubscriptionLength : Int? = null,
    val licenseExpirationTimestamp : Long? = null,
    val mobileAppAlphaLicenseType : String? = null,
    val containerId : String? = null,
    val connectionsCountThirtyDays : Long? = null,
    val activeProducts : List<Any> = emptyList(),
    val avAlphaLicensingType : String? = null,
    val daysSinceLastPayment : Long? = null,
    val sharedLicense : Boolean? = null,
    val subscriptionMode : Long? = null,
    val licenseName : String? = null,
    val autoRenewalStatus : Long? = null,
    val licenseCreatedTimestamp : Long? = null
)
