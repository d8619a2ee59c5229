/*
 * Declares a terminal constraint mapping each ConstraintKey to a JSON primitive.
 */
package com.avast.android.campaigns.data.pojo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonPrimitive

/**
 * Serial name "greateq" identifies this Constraint subtype.
 */
@Serializable
@SerialName("greateq")
data class GreatEq(val greateq: Map<ConstraintKey, JsonPrimitive>) : Constraint(), TerminalConstraint
