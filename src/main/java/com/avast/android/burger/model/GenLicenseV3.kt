/*
 * Immutable, Serializable record of one license's details; the inactive reason and sub-reason
 * default to null and may be left out.
 */
package com.avast.android.burger.model

import java.io.Serializable

data class GenLicenseV3(
    val licenseType: ModeTypeV3,
    val partnerId: Long,
    val psn: String,
    val replacedPsn: String?,
    val skup: String,
    val accountId: String?,
    val active: ActiveLicenseV3,
    val activeGraceFlag: Boolean,
    val inactiveReason: InactiveSubscriptionReasonV3? = null,
    val inactiveSubReason: InactiveSubscriptionSubReasonV3? = null,
) : Serializable
