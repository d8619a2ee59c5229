/*
 * Renders a full-width UiContentHeader with a literal title and the 50 dp icon from
 * drawMediumIcon, passing no subtitle.
 */
package com.avast.android.ui.compose.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.avast.android.ui.compose.utils.LazyString

@Composable
internal fun showTitleHeader() {
    UiContentHeader(
        modifier = Modifier.fillMaxWidth(),
        title = LazyString.Str("Title"),
        icon = { drawMediumIcon() }
    )
}
