/*
 * Immutable description of a channel tag: its type, label, optional drawable icon, and optional
 * icon, background and text colors.
 */
package com.avast.android.ui.compose.components

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import com.avast.android.ui.compose.utils.LazyString
import com.avast.android.ui.enums.ChannelTagType

data class UiChannelTagState(
    val type: ChannelTagType,
    val text: LazyString,
    @DrawableRes
    val iconRes: Int?,
    val iconColor: Color?,
    val backgroundColor: Color?,
    val textColor: Color?
)
