/*
 * Describes messaging screen options for kotlinx.serialization, and each property has a default
 * that is used when its key is absent.
 */
package com.avast.android.campaigns.data.pojo.options

import com.avast.android.campaigns.data.serializer.SafeBooleanSerializer
import kotlinx.serialization.Serializable

@Serializable
data class MessagingOptions(
    val smallestSidePercent: Int = 0,
    @Serializable(with = SafeBooleanSerializer::class)
    val dialog: Boolean = false,
    @Serializable(with = SafeBooleanSerializer::class)
    val toolbar: Boolean = true,
    val toolbarOptions: ToolbarOptions? = null,
    val theme: RequestedScreenTheme? = null
)
