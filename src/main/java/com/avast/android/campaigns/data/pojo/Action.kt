package com.avast.android.campaigns.data.pojo

import com.avast.android.campaigns.data.pojo.notifications.Color
import com.avast.android.campaigns.data.pojo.notifications.Extra
import com.avast.android.campaigns.data.serializer.ColorAsStringSerializer
import com.avast.android.campaigns.data.serializer.SafeBooleanSerializer
import kotlinx.serialization.Serializable

/**
 * Represents one action. It may have a title, an expanded title, an icon, etc.
 */
@Serializable
data class Action(
    val id: String,
    val title: String? = null,
    val uri: String? = null,
    val clazz: String? = null,
    val titleExpanded: String? = null,
    @Serializable(with = ColorAsStringSerializer::class)
    val backgroundColor: Color? = null,
    val iconUrl: String? = null,
    val categories: List<String>? = null,
    val extras: List<Extra>? = null,
    @Serializable(with = SafeBooleanSerializer::class)
    val currentApp: Boolean = true,
)
