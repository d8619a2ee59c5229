/*
 * A constraint that groups a list of child constraints under the serial name "and", read and
 * written through a custom list serializer.
 */
package com.avast.android.campaigns.data.pojo

import com.avast.android.campaigns.data.serializer.DelegatingPolymorphismFixingListSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("and")
data class And(
    @Serializable(with = DelegatingPolymorphismFixingListSerializer::class)
    val and: List<Constraint>
) : Constraint(), GroupConstraint
