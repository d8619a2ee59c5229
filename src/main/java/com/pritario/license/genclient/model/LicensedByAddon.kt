/*
 * Serializable addon reference whose three fields all default to null.
 */
package com.pritario.license.genclient.model

import kotlinx.serialization.Serializable

@Serializable
data class LicensedByAddon(
    val psn: String? = null,
    val skup: String? = null,
    val productId: Long? = null
)
