/*
 * Serializable endpoint identity, locale and hardware record; no field has a default, so decoding
 * fails when any field is missing.
 */
package com.pritario.license.genclient.model

import kotlinx.serialization.Serializable

@Serializable
data class EndpointAllocation(
    val endpointId: String,
    val endpointName: String,
    val osLocale: String,
    val osLanguage: String,
    val manufacturerName: String,
    val manufacturerModel: String,
    val fingerprint: String,
) {
}
