/*
 * Fills a content slot with a single title, passing no subtitle, so the widget's default for it
 * applies.
 */
package com.avast.android.ui.compose.components.listitems

import androidx.compose.runtime.Composable
import com.avast.android.ui.compose.utils.LazyString

internal val renderTitleContent: @Composable UiListItemContentScope.() -> Unit = {
    uiWidgetTitleSubtitle(
        title = LazyString.Str("Title on one line with icon 24."),
    )
}
