/*
 * Holds one immutable snapshot of license and account parameters, with the current license's
 * fields next to matching previous-license fields such as type, state, trial flag and start and
 * end timestamps.
 */
package com.rendavia.mobile.params.dynamic

/**
 * Each property defaults to null, or to an empty list for the two lists, so an instance can be
 * built from any subset of known values. As a data class it gets value equality and copy(), which
 * changes one field and keeps the rest. The list elements are typed Any.
 */
data class GenLicenseParameters(
    val licensesCount: Long? = null,
    val licensesLeft: Long? = null,
    val nonActiveProducts: List<Any> = emptyList(),
    val olpAccountId: String? = null,
    val olpAccountOwner: Boolean? = null,
    val olpFreeLicenseExpirationTimestamp: Long? = null,
    val olpLicenseAttributes: List<Any> = emptyList(),
    val olpLicenseEndTimestamp: Long? = null,
    /**
     * License end time including the grace period.
     */
    val olpLicenseEndWithGraceTimestamp: Long? = null,
    val olpLicenseIsTrial: Boolean? = null,
    val olpLicenseStartTimestamp: Long? = null,
    val olpLicenseState: String? = null,
    val olpLicenseType: String? = null,
    val olpPartnerId: Long? = null,
    val olpPartnerUnitId: Long? = null,
    val olpProductFamilyId: Long? = null,
    val olpProductId: Long? = null,
    val olpSku: String? = null,
    val olpFeatureSetId: Long? = null,
    val previousProductSerialNumber: String? = null,
    val previousOlpLicenseType: String? = null,
    val previousSubscriptionMode: Long? = null,
    val previousOlpLicenseIsTrial: Boolean? = null,
    val previousOlpLicenseState: String? = null,
    val previousOlpLicenseStartTimestamp: Long? = null,
    val previousOlpLicenseEndTimestamp: Long? = null,
    val productSerialNumber: String? = null,
    val hasAutoRenewPaymentFailure: Boolean? = null
)
