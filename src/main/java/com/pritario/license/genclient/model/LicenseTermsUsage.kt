/*
 * Usage under license terms, as per-meter entries under an optional class.
 */
package com.pritario.license.genclient.model

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so an empty object decodes to a null class and no meters.
 */
@Serializable
data class LicenseTermsUsage(
    val licenseClass: String? = null,
    val meters: List<LicenseTermsUsageMeter> = emptyList()
)
