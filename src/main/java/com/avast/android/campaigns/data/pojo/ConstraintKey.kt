/*
 * Names the variable a constraint tests; inline, so in JSON it is the plain key of the
 * constraint map, e.g. {"greateq": {"versionCode": 0}}.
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
