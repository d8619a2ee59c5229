/*
 * Places the described icon ui_ic_list_item_sample in a list item's start slot.
 */
package com.avast.android.ui.compose.components.listitems

import androidx.compose.runtime.Composable
import com.avast.android.ui.R

internal val renderStartIcon: @Composable UiListItemStartScope.() -> Unit = {
    uiWidgetIconDescribed(R.drawable.ui_ic_list_item_sample)
}
