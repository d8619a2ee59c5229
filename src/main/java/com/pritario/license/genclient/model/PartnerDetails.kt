/*
 * Serializable holder for optional partner and partner-unit identifiers and names, each defaulting
 * to null.
 */
package com.pritario.license.genclient.model

import kotlinx.serialization.Serializable

@Serializable
data class PartnerDetails(
    val partnerId: Long? = null,
    val partnerName: String? = null,
    val partnerUnitId: Long? = null,
    val partnerUnitName: String? = null
)
