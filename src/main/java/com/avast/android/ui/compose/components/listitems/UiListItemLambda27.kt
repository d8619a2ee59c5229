/*
 * Holds a UiListItemEndScope composable lambda that draws UiWidgetTextButton with plain, non-lazy
 * text.
 */
package com.avast.android.ui.compose.components.listitems

import androidx.compose.runtime.Composable

object UiListItemLambda27 {

    val endContent: @Composable UiListItemEndScope.() -> Unit = {
        UiWidgetTextButton(text = "Action")
    }
}
