/*
 * Declares a terminal constraint, serial type containAll, whose InConstraintValue passes through
 * InConstraintTransformingSerializer instead of its default serializer.
 */
package com.avast.android.campaigns.data.pojo

import com.avast.android.campaigns.data.serializer.InConstraintTransformingSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("containAll")
data class ContainAll(
    @Serializable(InConstraintTransformingSerializer::class) val containAll: InConstraintValue
) : Constraint(), TerminalConstraint
