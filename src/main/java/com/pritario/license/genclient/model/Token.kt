/*
 * Serializable pair of a type label and its token string; both are required.
 */
package com.pritario.license.genclient.model

import kotlinx.serialization.Serializable

@Serializable
data class Token(
    val type: String,
    val token: String
)
