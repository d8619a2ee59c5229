/*
 * Fills an end slot, in this order, with three circular thumbnails padded 7.dp horizontally each,
 * then the number 8 without padding, then a horizontal chevron.
 */
package com.avast.android.ui.compose.components.listitems

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

internal val renderEndSlots: @Composable UiListItemEndScope.() -> Unit = {
    uiWidgetCircularThumbnail(badgeIcon, horizontalPadding = 7.dp)
    uiWidgetCircularThumbnail(circularThumbnail, horizontalPadding = 7.dp)
    uiWidgetCircularThumbnail(circularThumbnailLarge, horizontalPadding = 7.dp)
    uiWidgetNumberValue(8, horizontalPadding = 0.dp)
    uiWidgetChevronHorizontal()
}
