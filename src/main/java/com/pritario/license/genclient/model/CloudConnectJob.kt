/*
 * Serializable job entry mapping capitalized JSON keys onto Kotlin properties.
 */
package com.pritario.license.genclient.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class CloudConnectJob(
    @SerialName("Job") val name: String,
    @SerialName("Required") val required: Boolean = false,
    @SerialName("IsJobTobeIssued") val tobeIssued: Boolean = false,
    @SerialName("Data") val data: JsonObject? = null,
)
