/*
 * Serializable record pairing a SeatMedia with xlokSkuId and an optional applicationId.
 */
package com.pritario.license.genclient.model

import kotlinx.serialization.Serializable

@Serializable
data class Application(
    val media: SeatMedia,
    val applicationId: Int? = null,
    val xlokSkuId: Int,
)
