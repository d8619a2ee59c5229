/*
 * Wraps the two sample action buttons in a start-aligned button group. Because it is a RowScope
 * extension, it can only be called inside a row, such as card content.
 */
package com.avast.android.ui.compose.components.cards

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.avast.android.ui.compose.components.UiButtonGroupHorizontalAligned

@Composable
internal fun RowScope.UiDashboardCardPreviewGroup() {
    // Passes verticalMode false, unlike the enabled-group variant, which passes true with one
    // empty button.
    UiButtonGroupHorizontalAligned(
        verticalMode = false,
        horizontalAlignment = Alignment.Start,
        content = { UiDashboardCardPreviewButtons() },
    )
}
