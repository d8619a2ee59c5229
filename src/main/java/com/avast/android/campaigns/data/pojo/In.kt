/*
 * Declares the "in" constraint, whose single value pairs a variable with a list of primitives.
 */
package com.avast.android.campaigns.data.pojo

import com.avast.android.campaigns.data.serializer.InConstraintTransformingSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("in")
data class In(
    @Serializable(with = InConstraintTransformingSerializer::class) val `in`: InConstraintValue
) : Constraint(), TerminalConstraint
