/*
 * Holds one fixed composable lambda that, inside a UiListItemContentScope, renders
 * uiWidgetHeaderLarge with only a literal title.
 */
package com.avast.android.ui.compose.components.listitems

import androidx.compose.runtime.Composable
import com.avast.android.ui.compose.utils.LazyString

object UiListItemLambda23 {

    val content: @Composable UiListItemContentScope.() -> Unit = {
        uiWidgetHeaderLarge(
            title = LazyString.Str("List header large"),
        )
    }
}
