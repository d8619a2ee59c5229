/*
 * Serializable model pairing a required string key with a required string value.
 */
package com.pritario.license.genclient.model

import kotlinx.serialization.Serializable

@Serializable
data class KeyValuePair(
    val key: String,
    val value: String,
)
