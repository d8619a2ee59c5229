/*
 * Renders a status card as a row built from a UiStatusState. On the start side is a column with
 * the title, a dimmed subtitle and an optional action button. On the end side is a bottom-aligned
 * illustration. Every text comes from resolving its LazyString through string().
 */
package com.avast.android.ui.compose.components.cards

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.avast.android.ui.compose.UiTheme
import com.avast.android.ui.compose.components.UiButton
import com.avast.android.ui.compose.utils.string

@Composable
fun UiStatusCard(
    uiStatusState: UiStatusState,
    modifier: Modifier = Modifier,
) {
    // The row fills the caller's width but adds only vertical padding, so horizontal insets are
    // left to the caller's modifier.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp)
    ) {
        // With weight(1f), the column is measured after the spacer and the 175dp image and takes
        // only the width that is left. Long text therefore wraps instead of pushing the
        // illustration aside.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            Text(
                text = uiStatusState.title.string(),
                color = UiTheme.colors.textInvertedHeading,
                style = UiTheme.typography.title3
            )

            // A 0.75 alpha on the inverted text colour makes the subtitle read as secondary to the
            // title.
            Text(
                text = uiStatusState.subtitle.string(),
                color = UiTheme.colors.textInverted.copy(alpha = 0.75f),
                style = UiTheme.typography.body
            )

            // The button appears only when both the text and the handler are set. If either is
            // missing, neither the button nor its 16dp gap is added.
            if (uiStatusState.actionText != null && uiStatusState.onActionClick != null) {
                Spacer(modifier = Modifier.height(16.dp))
                UiButton(
                    type = uiStatusState.buttonType,
                    text = uiStatusState.actionText.string(),
                    onClick = uiStatusState.onActionClick
                )
            }
        }

        // The 8dp gap separates the text column from the image. The offset then shifts the drawn
        // image right without changing its measured width.
        Spacer(modifier = Modifier.width(8.dp))
        // The illustration is pushed partly past the card's end edge.
        Image(
            painter = painterResource(uiStatusState.iconRes),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Bottom)
                .width(175.dp)
                .offset(x = 40.dp)
        )
    }
}
