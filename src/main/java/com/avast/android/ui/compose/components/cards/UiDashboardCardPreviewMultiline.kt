/*
 * Renders the empty card body with LocalMultilineText provided as true, so every composable inside
 * this provider reads true.
 */
package com.avast.android.ui.compose.components.cards

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

@Composable
internal fun UiDashboardCardPreviewMultiline() {
    CompositionLocalProvider(LocalMultilineText provides true, content = { UiDashboardCardPreviewBody() })
}
