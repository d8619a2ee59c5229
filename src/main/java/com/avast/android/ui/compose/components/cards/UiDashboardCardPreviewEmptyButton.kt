/*
 * Renders a single no-op button with empty text, which serves as the only child of the enabled
 * group.
 */
package com.avast.android.ui.compose.components.cards

import androidx.compose.runtime.Composable
import com.avast.android.ui.compose.components.UiButton

@Composable
internal fun UiDashboardCardPreviewEmptyButton() {
    UiButton(onClick = {}, text = "")
}
