/*
 * Holds a content-scope lambda calling uiWidgetTitleSubtitle with a literal title and subtitle; no
 * click handler or other argument is set here.
 */
package com.avast.android.ui.compose.components.listitems

import androidx.compose.runtime.Composable
import com.avast.android.ui.compose.utils.LazyString

object UiListItemLambda28 {

    val content: @Composable UiListItemContentScope.() -> Unit = {
        uiWidgetTitleSubtitle(
            title = LazyString.Str("Clickable with chevron"),
            subtitle = LazyString.Str("Subtitle on one or more lines"),
        )
    }
}
