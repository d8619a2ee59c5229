/*
 * Fills a content slot with both a title and a subtitle, each given as a fixed string wrapped in
 * LazyString.Str.
 */
package com.avast.android.ui.compose.components.listitems

import androidx.compose.runtime.Composable
import com.avast.android.ui.compose.utils.LazyString

internal val renderEndChevronContent: @Composable UiListItemContentScope.() -> Unit = {
    uiWidgetTitleSubtitle(
        title = LazyString.Str("End icon with a chevron, clickable"),
        subtitle = LazyString.Str("Subtitle on one or more lines"),
    )
}
