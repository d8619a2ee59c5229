/*
 * Models a terminal constraint, decoded under the serial name "lesseq", that maps constraint keys
 * to JSON primitive values.
 */
package com.avast.android.campaigns.data.pojo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonPrimitive

@Serializable
@SerialName("lesseq")
data class LessEq(val lesseq: Map<ConstraintKey, JsonPrimitive>) : Constraint(),
    TerminalConstraint
