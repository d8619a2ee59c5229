package com.avast.android.campaigns.data.pojo

import com.avast.android.campaigns.data.serializer.DelegatingPolymorphismFixingListSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An "or" constraint group
 */
@Serializable
@SerialName("or")
data class Or(@Serializable(with = DelegatingPolymorphismFixingListSerializer::class)
              val or: List<Constraint>): Constraint(), GroupConstraint
