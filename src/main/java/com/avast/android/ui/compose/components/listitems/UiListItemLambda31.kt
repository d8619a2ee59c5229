/*
 * Holds a content-scope lambda that gives uiWidgetTitleSubtitle only a literal title, with no
 * badge argument passed here.
 */
package com.avast.android.ui.compose.components.listitems

import androidx.compose.runtime.Composable
import com.avast.android.ui.compose.utils.LazyString

object UiListItemLambda31 {

    val content: @Composable UiListItemContentScope.() -> Unit = {
        uiWidgetTitleSubtitle(
            title = LazyString.Str("With badge on the end"),
        )
    }
}
