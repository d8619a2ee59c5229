/*
 * Serializable error status, where detailedStatuses becomes an empty list when absent but may
 * still be null.
 */
package com.pritario.license.genclient.model

import kotlinx.serialization.Serializable

@Serializable
data class LicenseError(
    val primaryStatus: String?,
    val detailedStatuses: List<String>? = emptyList()
)
