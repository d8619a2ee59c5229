/*
 * Puts the empty-text button into a start-aligned button group. As a RowScope extension, it must
 * be called from a row.
 */
package com.avast.android.ui.compose.components.cards

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.avast.android.ui.compose.components.UiButtonGroupHorizontalAligned

@Composable
internal fun RowScope.UiDashboardCardPreviewEnabledGroup() {
    // Passes verticalMode true, unlike the two-button preview group, which passes false.
    UiButtonGroupHorizontalAligned(
        verticalMode = true,
        horizontalAlignment = Alignment.Start,
        content = { UiDashboardCardPreviewEmptyButton() },
    )
}
