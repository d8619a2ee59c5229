/*
 * Holds an end-scope composable lambda rendering uiWidgetValue with a plain, non-lazy string.
 */
package com.avast.android.ui.compose.components.listitems

import androidx.compose.runtime.Composable

object UiListItemLambda4 {

    val endContent: @Composable UiListItemEndScope.() -> Unit = {
        uiWidgetValue(label = "Value")
    }
}
