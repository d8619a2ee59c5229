/*
 * Lists the screen themes a message can request, each serialized by its lowercase SerialName, such
 * as "invert" for INVERT.
 */
package com.avast.android.campaigns.data.pojo.options

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class RequestedScreenTheme {
    @SerialName("current")
    CURRENT,

    @SerialName("light")
    LIGHT,

    @SerialName("dark")
    DARK,

    @SerialName("invert")
    INVERT
}
