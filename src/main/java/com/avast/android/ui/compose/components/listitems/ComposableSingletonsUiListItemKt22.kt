/*
 * Builds end-slot content: the icon ui_ic_list_item_sample with zero edge padding, followed by a
 * horizontal chevron.
 */
package com.avast.android.ui.compose.components.listitems

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.avast.android.ui.R

internal val renderStartIconAndEnd: @Composable UiListItemEndScope.() -> Unit = {
    uiWidgetIcon(
        drawable = R.drawable.ui_ic_list_item_sample,
        edgePadding = 0.dp
    )
    uiWidgetChevronHorizontal()
}
