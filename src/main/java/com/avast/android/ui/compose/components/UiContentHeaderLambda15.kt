/*
 * Renders a full-width UiContentHeader whose title and subtitle are long literal strings, together
 * with the 100 dp icon from drawLargeIcon.
 */
package com.avast.android.ui.compose.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.avast.android.ui.compose.utils.LazyString

@Composable
internal fun showLongTitleHeader() {
    // The icon lambda has a ColumnScope receiver, which drawLargeIcon needs as an extension.
    UiContentHeader(
        modifier = Modifier.fillMaxWidth(),
        title = LazyString.Str("Very Long Title Should Be Shown Multiline Since We Probably Never Want To Cut The title text"),
        subtitle = LazyString.Str("Subtitle could be also long, let's show multiple lines also"),
        icon = { drawLargeIcon() }
    )
}
