/*
 * Maps the JSON key "content" to the products list of a response.
 */
package com.pritario.license.genclient.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class XlsResponse(
    @SerialName("content") val products: List<XlsProduct>
)
