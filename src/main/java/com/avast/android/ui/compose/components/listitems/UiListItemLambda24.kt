/*
 * Holds a parameterless composable lambda whose only work is calling PreviewListItems.
 */
package com.avast.android.ui.compose.components.listitems

import androidx.compose.runtime.Composable

object UiListItemLambda24 {

    val content: @Composable () -> Unit = {
        PreviewListItems()
    }
}
