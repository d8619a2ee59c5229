/*
 * Sealed base type that the campaign constraint fields are declared as.
 */
package com.avast.android.campaigns.data.pojo

import kotlinx.serialization.Serializable

@Serializable
sealed class Constraint
