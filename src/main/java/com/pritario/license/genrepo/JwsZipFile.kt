/*
 * Wraps one compact JWS string stored under the JSON key v1.
 */
package com.pritario.license.genrepo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class JwsZipFile(
    @SerialName("v1") val jwsCompactDotted: String
)
