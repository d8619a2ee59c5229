/*
 * Declares a terminal constraint, serial type containAny, whose InConstraintValue passes through
 * InConstraintTransformingSerializer instead of its default serializer.
 */
package com.avast.android.campaigns.data.pojo

import com.avast.android.campaigns.data.serializer.InConstraintTransformingSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("containAny")
data class ContainAny(
    @Serializable(InConstraintTransformingSerializer::class) val containAny: InConstraintValue
) : Constraint(), TerminalConstraint
