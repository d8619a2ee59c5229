/*
 * Builds the title from HTML markup and renders it in a full-width UiContentHeader above a literal
 * subtitle.
 */
package com.avast.android.ui.compose.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable

import androidx.compose.ui.Modifier
import com.avast.android.ui.compose.utils.LazyString

@Composable
internal fun showLabelledHeader() {
    // The markup holds a line break and a font color tag. It is converted by
    // annotatedStringFromHtml and wrapped as LazyString.AnnotatedStr instead of Str.
    val htmlString = "Title<br/><font color=\"#007644\">Label</font>"
    UiContentHeader(
        modifier = Modifier.fillMaxWidth(),
        title = LazyString.AnnotatedStr(htmlString.htmlToAnnotatedString()),
        subtitle = LazyString.Str("Subtitle")
    )
}
