/*
 * Supplies one no-op button with default settings as card row content. Being a RowScope extension,
 * it can only be called within a row.
 */
package com.avast.android.ui.compose.components.cards

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.avast.android.ui.compose.components.UiButton

@Composable
internal fun RowScope.UiDashboardCardPreviewScanButton() {
    UiButton(
        onClick = {},
        text = "Run Smart Scan",
    )
}
