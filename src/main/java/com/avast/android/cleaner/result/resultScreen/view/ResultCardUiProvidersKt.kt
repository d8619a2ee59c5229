/*
 * Draws the centered subtitle text, in the secondary text color, under a result screen's top card.
 */
package com.avast.android.cleaner.result.resultScreen.view

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.avast.android.cleaner.compose.horizontalScreenEdgePadding
import com.avast.android.cleaner.ui.annotated.AnnotatedStringUtil
import com.avast.android.ui.compose.UiTheme

@Composable
internal fun TopCardSubtitle(text: String, topPadding: Dp) {
    // Modifier order matters here. The screen-edge padding and the top and bottom spacing are
    // applied first, then widthIn caps only the text inside them at 250dp. The whole element can
    // therefore be 250dp plus both edge paddings wide. The text goes through AnnotatedStringUtil
    // instead of being shown raw.
    Text(
        text = AnnotatedStringUtil.createAnnotatedString(text),
        modifier = Modifier
            .padding(horizontal = horizontalScreenEdgePadding())
            .padding(top = topPadding, bottom = 36.dp)
            .widthIn(max = 250.dp),
        color = UiTheme.colors.textSecondary,
        textAlign = TextAlign.Center,
        style = UiTheme.typography.bodyMedium
    )
}
