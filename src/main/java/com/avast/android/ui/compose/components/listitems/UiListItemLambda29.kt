/*
 * Holds a UiListItemEndScope lambda drawing UiWidgetChevronHorizontal with 8 dp end padding, which
 * Compose places on the left in right-to-left layouts.
 */
package com.avast.android.ui.compose.components.listitems

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object UiListItemLambda29 {

    val endContent: @Composable UiListItemEndScope.() -> Unit = {
        UiWidgetChevronHorizontal(modifier = Modifier.padding(end = 8.dp), rtlSupport = rtlSupport())
    }
}
