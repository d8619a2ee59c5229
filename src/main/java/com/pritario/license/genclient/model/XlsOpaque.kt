/*
 * Serializable payload; nullable fields default to null and the map defaults to empty.
 */
package com.pritario.license.genclient.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class XlsOpaque(
    @SerialName("useSNAPDEFromAccount")
    val useSnapdeId: Boolean? = null,
    val singularInfo: Map<String, String> = emptyMap(),
    val burgerGuid: String? = null,
)
