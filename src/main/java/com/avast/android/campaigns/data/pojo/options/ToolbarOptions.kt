/*
 * Pairs the toolbar's start and end icon choices, and a missing key decodes to NONE.
 */
package com.avast.android.campaigns.data.pojo.options

import kotlinx.serialization.Serializable

@Serializable
data class ToolbarOptions(
    val startIcon: ToolbarStartIconType = ToolbarStartIconType.NONE,
    val endIcon: ToolbarEndIconType = ToolbarEndIconType.NONE
)
