/*
 * Decodes a cloud-connect result whose jobs are read from the JSON key data and may be absent.
 */
package com.pritario.license.genclient.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CloudConnectDetails(
    val action: String,
    val status: Int,
    val guid: String,
    @SerialName("data")
    val jobs: List<CloudConnectJob>? = null
)
