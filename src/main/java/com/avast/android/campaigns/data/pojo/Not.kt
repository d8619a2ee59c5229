package com.avast.android.campaigns.data.pojo

import com.avast.android.campaigns.data.serializer.DelegatingPolymorphismFixingListSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A "not" constraint group
 */
@Serializable
@SerialName("not")
data class Not(@Serializable(with = DelegatingPolymorphismFixingListSerializer::class)
               val not: List<Constraint>): Constraint(), GroupConstraint
