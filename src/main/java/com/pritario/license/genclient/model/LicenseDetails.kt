/*
 * Serializable record pairing a license consumer ID with its license string.
 */
package com.pritario.license.genclient.model

import kotlinx.serialization.Serializable

@Serializable
data class LicenseDetails(
    val licenseConsumerId: String,
    val license: String
)
