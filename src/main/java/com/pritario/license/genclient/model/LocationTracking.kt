/*
 * Serializable location record; source and country are required, the IP address optional.
 */
package com.pritario.license.genclient.model

import kotlinx.serialization.Serializable

@Serializable
data class LocationTracking(
    val source: String,

    val country: String,

    val customerIpAddress: String? = null,
)
