/*
 * Holds a content-scope composable lambda that passes uiWidgetHeaderLarge both a literal title and
 * a subtitle, each wrapped as LazyString.Str.
 */
package com.avast.android.ui.compose.components.listitems

import androidx.compose.runtime.Composable
import com.avast.android.ui.compose.utils.LazyString

object UiListItemLambda26 {

    val content: @Composable UiListItemContentScope.() -> Unit = {
        uiWidgetHeaderLarge(
            title = LazyString.Str("List header large"),
            subtitle = LazyString.Str("Subheader on one or more lines"),
        )
    }
}
