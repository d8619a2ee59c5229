/*
 * Puts a thumbnail widget into a start slot, passing thumbnail as its content.
 */
package com.avast.android.ui.compose.components.listitems

import androidx.compose.runtime.Composable

internal val renderStartSlotWithIcon: @Composable UiListItemStartScope.() -> Unit = {
    uiWidgetThumbnail(
        thumbnailContent = thumbnail
    )
}
