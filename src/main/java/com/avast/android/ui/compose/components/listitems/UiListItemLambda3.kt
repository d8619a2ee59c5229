/*
 * Holds a content-scope lambda calling uiWidgetTitleSubtitle with only a literal title, so every
 * omitted parameter takes its default.
 */
package com.avast.android.ui.compose.components.listitems

import androidx.compose.runtime.Composable
import com.avast.android.ui.compose.utils.LazyString

object UiListItemLambda3 {

    val content: @Composable UiListItemContentScope.() -> Unit = {
        uiWidgetTitleSubtitle(
            title = LazyString.Str("Single-line with value"),
        )
    }
}
