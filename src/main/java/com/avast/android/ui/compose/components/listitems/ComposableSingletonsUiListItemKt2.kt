/*
 * Shows an end-slot badge reading "Badge", with its background colour taken from UiTheme.colors
 * when it composes.
 */
package com.avast.android.ui.compose.components.listitems

import androidx.compose.runtime.Composable
import com.avast.android.ui.compose.UiTheme

internal val renderBadgeEnd: @Composable UiListItemEndScope.() -> Unit = {
    uiWidgetBadge(
        text = "Badge",
        color = UiTheme.colors.badgeBackgroundColor
    )
}
