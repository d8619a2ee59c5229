/*
 * Lists the choices for the toolbar's start icon, and BACK_ARROW is written as "back_arrow" in
 * serialized form.
 */
package com.avast.android.campaigns.data.pojo.options

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ToolbarStartIconType {
    @SerialName("none")
    NONE,

    @SerialName("back_arrow")
    BACK_ARROW,

    @SerialName("cross")
    CROSS
}
