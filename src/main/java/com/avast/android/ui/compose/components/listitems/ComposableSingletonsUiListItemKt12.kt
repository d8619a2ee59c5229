/*
 * Fills a list item's content slot with a normal header reading "List header normal", with its
 * divider shown.
 */
package com.avast.android.ui.compose.components.listitems

import androidx.compose.runtime.Composable
import com.avast.android.ui.compose.utils.LazyString

internal val renderHeaderContent: @Composable UiListItemContentScope.() -> Unit = {
    uiWidgetHeaderNormal(
        text = LazyString.Str("List header normal"),
        showDivider = true,
    )
}
