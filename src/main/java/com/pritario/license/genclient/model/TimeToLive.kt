/*
 * Serializable remaining period, with an optional grace-inclusive period that defaults to null
 * when absent.
 */
package com.pritario.license.genclient.model

import kotlinx.serialization.Serializable

@Serializable
data class TimeToLive(
    val remainingPeriod: Long,
    val remainingPeriodWithGrace: Long? = null
)
