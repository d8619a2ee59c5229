/*
 * Pairs one ConstraintKey variable with a list of JSON primitive values.
 */
package com.avast.android.campaigns.data.pojo

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonPrimitive

@Serializable
data class InConstraintValue(val variable: ConstraintKey, val list: List<JsonPrimitive>)
