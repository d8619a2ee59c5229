/*
 * Serializable record of one accepted consent; every field defaults to null, so missing keys still
 * decode.
 */
package com.pritario.license.genclient.model

import kotlinx.serialization.Serializable

@Serializable
data class XlsAcceptedConsent(
    val acceptanceDate: Long? = null,
    val documentId: String? = null,
    val documentType: String? = null,
    val documentVersion: String? = null,
    val state: String? = null,
)
