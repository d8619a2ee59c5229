/*
 * Holds one campaign messaging entry, with its placement, element, priority, optional constraints
 * and options.
 */
package com.avast.android.campaigns.data.pojo

import com.avast.android.campaigns.data.serializer.PolymorphismFixingSerializer
import kotlinx.serialization.Serializable

/**
 * A missing priority decodes as 100, and missing constraints or options decode as null;
 * constraints are read through PolymorphismFixingSerializer.
 */
@Serializable
data class Messaging(
    val id: String,
    val placement: String,
    val element: Int,
    val priority: Int = 100,
    @Serializable(with = PolymorphismFixingSerializer::class) val constraints: Constraint? = null,
    val options: Options? = null,
    val campaignId: String,
    val campaignCategory: String
)
