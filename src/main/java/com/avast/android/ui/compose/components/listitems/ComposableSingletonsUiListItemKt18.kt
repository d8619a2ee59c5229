/*
 * Fills an end slot with only the number 8 at zero horizontal padding, followed by a horizontal
 * chevron.
 */
package com.avast.android.ui.compose.components.listitems

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

internal val renderEndSlotsNoPadding: @Composable UiListItemEndScope.() -> Unit = {
    uiWidgetNumberValue(8, horizontalPadding = 0.dp)
    uiWidgetChevronHorizontal()
}
