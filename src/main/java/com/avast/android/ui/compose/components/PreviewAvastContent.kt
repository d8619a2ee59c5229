/*
 * Shows design-time previews of UiMyStatisticsItem, one for each LoremIpsum placeholder text.
 */
package com.avast.android.ui.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import com.avast.android.ui.R

@Preview
@Composable
private fun PreviewAvast(@PreviewParameter(LoremIpsum::class) text: String) {
    // The subtitle is cut to its first 100 characters.
    UiMyStatisticsItem(
        count = 123,
        title = "Avast Title",
        iconId = R.drawable.ic_preview,
        subtitle = text.take(100),
    )
}
