/*
 * Serializable record of one campaign, built by kotlinx.serialization; only id and category are
 * required, and every other field takes its default when absent from the input.
 */
package com.avast.android.campaigns.data.pojo

import com.avast.android.campaigns.data.serializer.PolymorphismFixingSerializer
import com.avast.android.campaigns.data.serializer.SafeBooleanSerializer
import kotlinx.serialization.Serializable

/**
 * Both constraint fields use a custom serializer instead of the default sealed-class handling;
 * noPurchaseScreen uses its own boolean serializer.
 */
@Serializable
data class Campaign(
    val id: String,
    val category: String,
    val priority: Int = 0,
    @Serializable(with = PolymorphismFixingSerializer::class)
    val constraints: Constraint? = null,
    @Serializable(with = PolymorphismFixingSerializer::class)
    val genConstraints: Constraint? = null,
    val defaultPurchaseScreenId: String? = null,

    @Serializable(with = SafeBooleanSerializer::class)
    val noPurchaseScreen: Boolean = false,
    val campaignType: String? = null
)
