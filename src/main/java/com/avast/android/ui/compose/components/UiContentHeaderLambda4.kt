/*
 * Renders a full-width UiContentHeader with only a literal title. Subtitle and icon are omitted,
 * so their parameter defaults apply.
 */
package com.avast.android.ui.compose.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.avast.android.ui.compose.utils.LazyString

@Composable
internal fun showTitleWithoutSubtitle() {
    UiContentHeader(
        modifier = Modifier.fillMaxWidth(),
        title = LazyString.Str("Title")
    )
}
