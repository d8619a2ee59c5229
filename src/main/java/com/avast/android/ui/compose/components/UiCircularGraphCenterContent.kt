/*
 * Models what sits in the circular graph's center: either a title and subtitle with optional
 * styles and auto-sizing, which is off by default, or a single drawable icon.
 */
package com.avast.android.ui.compose.components

import androidx.annotation.DrawableRes
import androidx.compose.ui.text.TextStyle
import com.avast.android.ui.compose.utils.LazyString

sealed class UiCircularGraphCenterContent {
    data class TextContent(
        val title: LazyString,
        val subtitle: LazyString,
        val titleStyle: TextStyle? = null,
        val subTitleStyle: TextStyle? = null,
        val autoSizeText: Boolean = false
    ) : UiCircularGraphCenterContent()

    data class IconContent(@DrawableRes val icon: Int) : UiCircularGraphCenterContent()

}
