/*
 * Serializable usage meter; limit and used stay null when absent.
 */
package com.pritario.license.genclient.model

import kotlinx.serialization.Serializable

@Serializable
data class LicenseTermsUsageMeter(
    val meterType: String,
    val limit: Int? = null,
    val used: Int? = null,
)
