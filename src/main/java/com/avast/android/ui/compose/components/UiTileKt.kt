/*
 * Draws a clickable tile with an icon badge centred above an optional title and an optional
 * subtitle, in a column at least 104 dp wide. The enabled flag turns clicks off and also fades the
 * title, subtitle, icon background and outline through withAlpha.
 */
@file:JvmName("UiTileKt")

package com.avast.android.ui.compose.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.avast.android.ui.compose.UiTheme
import com.avast.android.ui.utils.withAlpha

/**
 * Passing a null title or subtitle leaves that text out. maxLines limits only the title, and
 * iconTint is never faded.
 */
@Composable
public fun UiTile(
    title: String?,
    subtitle: String?,
    subtitleColor: Color,
    @DrawableRes iconRes: Int,
    iconBackground: Color,
    modifier: Modifier = Modifier,
    iconTint: Color = UiTheme.colors.iconContainer,
    outlineTint: Color = UiTheme.colors.outlineTile,
    enabled: Boolean = true,
    maxLines: Int = 1,
    contentDescription: String? = null,
    onClick: () -> Unit
) {
    // The palette is read here so the remember block below can use it.
    val colors = UiTheme.colors
    // Each color is adjusted separately depending on the enabled state
    val tileColors = remember(enabled, colors.title, subtitleColor, iconBackground, outlineTint) {
        // This block is keyed on enabled and every input colour, so the faded colours are rebuilt
        // whenever any of them changes.
        UiTileColors(
            title = colors.title.withAlpha(enabled),
            subtitle = subtitleColor.withAlpha(enabled),
            iconBackground = iconBackground.withAlpha(enabled),
            outlineTint = outlineTint.withAlpha(enabled)
        )
    }

    // The top padding comes after clickable, so the 8 dp gap falls inside the click and ripple
    // area. The ripple uses the unfaded title colour.
    Column(
        modifier
            .widthIn(min = 104.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = UiTheme.colors.title),
                enabled = enabled,
                onClickLabel = contentDescription,
                onClick = onClick
            )
            .padding(top = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The outline and background use the faded tile colours, but iconTint is passed as given.
        UiIconWithBadge(
            res = iconRes,
            color = iconTint,
            outlineColor = tileColors.outlineTint,
            backgroundColor = tileColors.iconBackground
        )

        Spacer(Modifier.height(4.dp))

        // With a null title no Text is emitted, so no empty line is reserved, but the 4 dp spacer
        // above stays.
        if (title != null) {
            Text(
                title,
                textAlign = TextAlign.Center,
                style = UiTheme.typography.subtitle1,
                overflow = TextOverflow.Ellipsis,
                maxLines = maxLines,
                color = tileColors.title
            )
        }

        // The subtitle always wraps to at most two lines and ends in an ellipsis, whatever
        // maxLines is.
        if (subtitle != null) {
            Text(
                subtitle,
                textAlign = TextAlign.Center,
                style = UiTheme.typography.subtitle2,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                color = tileColors.subtitle
            )
        }
    }
}
