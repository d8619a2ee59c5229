/*
 * Describes one campaign notification as an immutable kotlinx.serialization data class. The
 * priority, the two boolean flags and the three color fields are decoded through custom
 * serializers, and all other fields use the default handling.
 */
package com.avast.android.campaigns.data.pojo.notifications

import com.avast.android.campaigns.data.pojo.Action
import com.avast.android.campaigns.data.serializer.ColorAsStringSerializer
import com.avast.android.campaigns.data.serializer.PriorityAsIntSerializer
import com.avast.android.campaigns.data.serializer.SafeBooleanSerializer
import com.avast.android.notifications.safeguard.api.Priority
import kotlinx.serialization.Serializable

/**
 * Only id, rich and actionClick have no default, so a payload missing any of them fails to decode.
 * An absent priority becomes MUST_BE_DELIVERED, an absent safeGuard becomes true, and the other
 * fields become null.
 */
@Serializable
data class Notification(
    val id: String,
    @Serializable(with = PriorityAsIntSerializer::class)
    val priority: Priority? = Priority.MUST_BE_DELIVERED,
    @Serializable(with = SafeBooleanSerializer::class)
    val rich: Boolean,
    @Serializable(with = SafeBooleanSerializer::class)
    val safeGuard: Boolean = true,
    @Serializable(with = ColorAsStringSerializer::class)
    val backgroundColor: Color? = null,
    val title: String? = null,
    val body: String? = null,
    val bodyExpanded: String? = null,
    val iconUrl: String? = null,
    @Serializable(with = ColorAsStringSerializer::class)
    val iconBackground: Color? = null,
    val subIconUrl: String? = null,
    @Serializable(with = ColorAsStringSerializer::class)
    val subIconBackground: Color? = null,
    val bigImageUrl: String? = null,
    val actionClick: Action,
    val actions: List<Action>? = null
)
