/*
 * Names the variable a constraint tests; serialized with type name variable.
 */
package com.avast.android.campaigns.data.pojo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("variable")
@JvmInline
value class ConstraintKey(
    val variable: String
)
