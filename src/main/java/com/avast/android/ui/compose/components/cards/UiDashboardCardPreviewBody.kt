/*
 * Builds card content with an empty title, empty text and the single-button group, showing the
 * layout when no copy is present.
 */
package com.avast.android.ui.compose.components.cards

import androidx.compose.runtime.Composable
import com.avast.android.ui.compose.utils.LazyString

@Composable
internal fun UiDashboardCardPreviewBody() {
    CardContent(
        title = LazyString.Str(""),
        text = LazyString.Str(""),
        content = { UiDashboardCardPreviewEnabledGroup() }
    )
}
