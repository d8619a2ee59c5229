/*
 * Serializable record tying an application major version id to a product language and skum.
 */
package com.pritario.license.genclient.model

import kotlinx.serialization.Serializable

@Serializable
data class SeatMedia(
    val applicationMajorVersionId: Int,
    val productLanguage: String,
    val skum: String
)
