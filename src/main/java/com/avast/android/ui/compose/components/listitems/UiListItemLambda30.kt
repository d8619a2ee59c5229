/*
 * Holds a content-scope lambda calling uiWidgetTitleSubtitle with a literal title and a badge,
 * both wrapped as LazyString.Str values.
 */
package com.avast.android.ui.compose.components.listitems

import androidx.compose.runtime.Composable
import com.avast.android.ui.compose.utils.LazyString

object UiListItemLambda30 {

    val content: @Composable UiListItemContentScope.() -> Unit = {
        uiWidgetTitleSubtitle(
            title = LazyString.Str("With badge in the content"),
            badge = LazyString.Str("Badge"),
        )
    }
}
