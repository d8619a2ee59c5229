/*
 * Renders a full-width Material 3 elevated card whose default elevation and optional border come
 * from the styles supplied through LocalUiCardStyles. The content sits in a box clipped to the
 * card shape. When a click handler is given, that clipped box becomes clickable, so the click area
 * follows the rounded corners.
 */
package com.avast.android.ui.compose.components

import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.ElevatedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.avast.android.ui.compose.UiTheme

@Composable
public fun UiElevatedCard(
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(UiTheme.dimens.corners.cardCornerRadius),
    colors: CardColors = CardDefaults.elevatedCardColors(),
    elevation: CardElevation = CardDefaults.elevatedCardElevation(
        defaultElevation = LocalUiCardStyles.current.default.elevation,
    ),
    onClick: (() -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    val style = LocalUiCardStyles.current.default.borderStyle
    // A border is drawn only for a positive width. A zero width yields the bare Modifier, so no
    // stroke is added.
    val borderModifier = if (style.width > 0.dp) {
        Modifier.border(
            border = BorderStroke(
                width = style.width,
                color = style.color,
            ),
            shape = shape,
        )
    } else {
        Modifier
    }
    // The caller's modifier comes first, then full width and 2.dp padding, so the border is drawn
    // inside that padded inset.
    ElevatedCard(
        modifier = modifier
            .fillMaxWidth()
            .padding(2.dp)
            .then(borderModifier),
        shape = shape,
        colors = colors,
        elevation = elevation,
        content = {
            var clickableModifier = Modifier.clip(shape)
            if (onClick != null) {
                // Without onClick, the box is only clipped and gets no click handling.
                clickableModifier = clickableModifier.clickable(onClick = { onClick() })
            }
            Box(clickableModifier) {
                content()
            }
        },
    )
}
