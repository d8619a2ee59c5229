/*
 * Content header built from lazy strings: a title and an optional description under it, both
 * across the full width with the window's side indent. The title is drawn in the title style and
 * the description in the text style, both in the current content colour, and annotated strings
 * keep their spans.
 */
package com.avast.android.ui.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.avast.android.ui.compose.UiTheme
import com.avast.android.ui.compose.utils.LazyString
import com.avast.android.ui.compose.utils.annotatedString

@Composable
fun UiContentHeaderLazy(
    title: LazyString,
    modifier: Modifier = Modifier,
    titleStyle: TextStyle = UiTheme.typography.headline,
    textStyle: TextStyle = UiTheme.typography.body,
    description: LazyString? = null,
    textAlign: TextAlign = TextAlign.Start,
) {
    Column(
        modifier = modifier.fillMaxWidth().padding(horizontal = UiTheme.dimens.windowIndent.startIndent),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = title.annotatedString(),
            modifier = Modifier.fillMaxWidth(),
            color = LocalContentColor.current,
            textAlign = textAlign,
            style = titleStyle,
        )
        description?.let {
            Text(
                text = it.annotatedString(),
                modifier = Modifier.fillMaxWidth(),
                color = LocalContentColor.current,
                textAlign = textAlign,
                style = textStyle,
            )
        }
    }
}
