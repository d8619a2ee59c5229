/*
 * Renders a full-width UiContentHeader with a literal title and subtitle. The 30 dp icon from
 * drawSmallIcon is supplied through the icon lambda.
 */
package com.avast.android.ui.compose.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.avast.android.ui.compose.utils.LazyString

@Composable
internal fun showTitleAndSubtitle() {
    UiContentHeader(
        modifier = Modifier.fillMaxWidth(),
        title = LazyString.Str("Title"),
        subtitle = LazyString.Str("Subtitle"),
        icon = { drawSmallIcon() }
    )
}
