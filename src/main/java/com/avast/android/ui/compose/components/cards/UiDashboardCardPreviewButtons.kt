/*
 * Emits two no-op sample card actions, a primary button followed by a secondary one. It reads no
 * state, so it can be placed in any layout scope.
 */
package com.avast.android.ui.compose.components.cards

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.avast.android.ui.compose.components.UiButton
import com.avast.android.ui.compose.components.UiButtonType

@Composable
internal fun UiDashboardCardPreviewButtons() {
    // The 16 dp end padding separates this button from the secondary button that follows it when
    // they sit side by side.
    UiButton(
        onClick = {},
        type = UiButtonType.PRIMARY,
        text = "Review",
        modifier = Modifier.padding(end = 16.dp),
    )
    UiButton(
        onClick = {},
        type = UiButtonType.SECONDARY,
        text = "Scan again"
    )
}
