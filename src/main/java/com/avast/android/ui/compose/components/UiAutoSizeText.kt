/*
 * Text that shrinks its font until it fits: when a layout overflows its width or its lines, the
 * text is laid out again at 90 % of the size, down to half of the style's size, where it is
 * ellipsised or cut as the overflow says.
 */
package com.avast.android.ui.compose.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.isSpecified

@Composable
fun UiAutoSizeText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    style: TextStyle,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
) {
    var scale by remember(text, style) { mutableStateOf(1f) }
    var fitted by remember(text, style) { mutableStateOf(false) }
    val fontSize = if (style.fontSize.isSpecified) style.fontSize * scale else style.fontSize
    Text(
        text = text,
        // Nothing is drawn until a layout fits or the smallest size is reached.
        modifier = modifier.drawWithContent { if (fitted) drawContent() },
        color = color,
        style = style.copy(fontSize = fontSize),
        textAlign = textAlign,
        maxLines = maxLines,
        softWrap = softWrap,
        overflow = overflow,
        onTextLayout = { result ->
            if (result.hasVisualOverflow && style.fontSize.isSpecified && scale > 0.5f) {
                scale *= 0.9f
            } else {
                fitted = true
            }
        },
    )
}
