/*
 * Holds a fixed content-scope lambda that only calls uiWidgetTitleSubtitle with a literal title
 * and keeps no switch state of its own.
 */
package com.avast.android.ui.compose.components.listitems

import androidx.compose.runtime.Composable
import com.avast.android.ui.compose.utils.LazyString

object UiListItemLambda6 {

    val content: @Composable UiListItemContentScope.() -> Unit = {
        uiWidgetTitleSubtitle(
            title = LazyString.Str("Clickable with switch"),
        )
    }
}
