/*
 * Stores a composable lambda with no receiver that just invokes PreviewListItems.
 */
package com.avast.android.ui.compose.components.listitems

import androidx.compose.runtime.Composable

object UiListItemLambda25 {

    val content: @Composable () -> Unit = {
        PreviewListItems()
    }
}
