/*
 * Lists the choices for the toolbar's end icon, serialized as "none" or "cross".
 */
package com.avast.android.campaigns.data.pojo.options

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ToolbarEndIconType {
    @SerialName("none")
    NONE,

    @SerialName("cross")
    CROSS
}
