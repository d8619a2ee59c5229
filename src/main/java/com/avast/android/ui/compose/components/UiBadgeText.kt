/*
 * A small rounded badge with one line of text, such as a count or a "new" label, drawn in a
 * container colour with a readable text colour.
 */
package com.avast.android.ui.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.avast.android.ui.compose.UiTheme
import com.avast.android.ui.compose.contentColorFor

@Composable
fun UiBadgeText(
    text: String,
    modifier: Modifier = Modifier,
    containerColor: Color = UiTheme.colors.badge,
    color: Color = contentColorFor(containerColor),
) {
    Text(
        text = text,
        modifier = modifier
            .background(containerColor, RoundedCornerShape(50))
            .padding(horizontal = 6.dp, vertical = 2.dp),
        color = color,
        style = UiTheme.typography.caption,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}
