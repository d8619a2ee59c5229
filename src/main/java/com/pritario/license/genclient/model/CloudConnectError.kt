/*
 * Serializable record pairing an action with its status, guid and data text.
 */
package com.pritario.license.genclient.model

import kotlinx.serialization.Serializable

@Serializable
data class CloudConnectError(
    val action: String,
    val status: Int,
    val guid: String,
    val data: String,
)
