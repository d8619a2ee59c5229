/*
 * Renders a full-width UiContentHeader with literal title and subtitle strings. No icon argument
 * is passed, so UiContentHeader's default for icon applies.
 */
package com.avast.android.ui.compose.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.avast.android.ui.compose.utils.LazyString

@Composable
internal fun showTitleSubtitleHeader() {
    UiContentHeader(
        modifier = Modifier.fillMaxWidth(),
        title = LazyString.Str("Title"),
        subtitle = LazyString.Str("Subtitle")
    )
}
