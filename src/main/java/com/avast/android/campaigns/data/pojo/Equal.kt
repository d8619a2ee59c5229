/*
 * Declares a terminal constraint, serial type equal, mapping each ConstraintKey variable to a JSON
 * primitive value.
 */
package com.avast.android.campaigns.data.pojo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonPrimitive

@Serializable
@SerialName("equal")
data class Equal(val equal: Map<ConstraintKey, JsonPrimitive>) : Constraint(), TerminalConstraint
