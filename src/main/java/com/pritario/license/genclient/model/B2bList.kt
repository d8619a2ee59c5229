/*
 * Wraps the B2b entries in a list, and @Contextual needs a serializer for B2b to be registered in
 * the SerializersModule.
 */
package com.pritario.license.genclient.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class B2bList(
    val b2bs: List<@Contextual B2b>,
)
