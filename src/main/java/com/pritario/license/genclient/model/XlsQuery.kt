/*
 * Serializable query holding an application ID, action and country. Three fields use snake_case
 * JSON keys.
 */
package com.pritario.license.genclient.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * psn and inappproductId default to null, so callers can leave them out.
 */
@Serializable
data class XlsQuery(
    @SerialName("application_id") val applicationId: Int,
    val action: XlsAction,
    @SerialName("iso_country") val isoCountry: String,
    val psn: String? = null,
    @SerialName("inappproduct_id") val inappproductId: String? = null
)
