/*
 * Pairs an optional last non-freemium license event with an optional fallback timestamp in
 * milliseconds.
 */
package com.avast.android.campaigns.util

import com.avast.android.campaigns.events.ColpLicenseInfoEvent

data class LastNonFreemiumColpLicenseInfo(
    val lastNonFreemiumColpLicenseInfoEvent: ColpLicenseInfoEvent? = null,
    val fallbackFreemiumColpLicenseInfoEventTimeMs: Long? = null
)
