/*
 * Holds a fixed content-scope lambda calling uiWidgetTitleSubtitle with one literal title, so it
 * keeps no state across recompositions.
 */
package com.avast.android.ui.compose.components.listitems

import androidx.compose.runtime.Composable
import com.avast.android.ui.compose.utils.LazyString

object UiListItemLambda5 {

    val content: @Composable UiListItemContentScope.() -> Unit = {
        uiWidgetTitleSubtitle(
            title = LazyString.Str("Clickable with radio button"),
        )
    }
}
