/*
 * Draws a small rounded score label in two overloads: one shows a line of text, the other a single
 * icon. Both fill a background clipped to 4dp corners and center their content. When no color is
 * given, the content color comes from contentColorFor on the background, so the foreground follows
 * whatever background the caller passes. The score icon label is the icon label in a chip of a
 * given colour.
 */
package com.avast.android.ui.compose.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.avast.android.ui.R
import com.avast.android.ui.compose.UiTheme
import com.avast.android.ui.compose.contentColorFor

/**
 * The text overload has no fixed size. It measures to the text plus 18dp horizontal and 8dp
 * vertical padding.
 */
@Composable
fun UiScoreLabel(
    text: String,
    modifier: Modifier = Modifier,
    backgroundColor: Color = UiTheme.colors.labelBackground,
    uppercase: Boolean = false,
    color: Color? = null
) {
    // Only the displayed copy is uppercased, and the caller's text is left unchanged.
    val title = if (uppercase) {
        text.uppercase()
    } else {
        text
    }

    // The clip comes before the background so the fill takes the rounded shape. Padding comes
    // after the background, so the padded area is filled too.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .background(backgroundColor)
            .padding(
                horizontal = 18.dp,
                vertical = 8.dp,
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title,
            modifier = Modifier
                .align(Alignment.CenterVertically),
            color = color ?: contentColorFor(backgroundColor),
            style = UiTheme.typography.label,
        )
    }
}

/**
 * The icon overload is fixed at 80dp by 32dp. Because color defaults to the theme's iconTint, the
 * contentColorFor fallback applies only when null is passed explicitly.
 */
@Composable
fun UiScoreLabel(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int = R.drawable.ic_score_label,
    backgroundColor: Color = UiTheme.colors.labelBackground,
    color: Color? = UiTheme.colors.iconTint,
) {
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .background(backgroundColor)
            .width(80.dp)
            .height(32.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With a null contentDescription, accessibility services treat the icon as decorative.
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .align(Alignment.CenterVertically),
            tint = color ?: contentColorFor(backgroundColor),
        )
    }
}

/**
 * Icon chip of a recommendation: the icon tinted [badgeTintColor] on a chip of [iconTintColor].
 */
@Composable
fun UiScoreIconLabel(
    @DrawableRes iconRes: Int,
    modifier: Modifier = Modifier,
    iconTintColor: Color = UiTheme.colors.labelBackground,
    badgeTintColor: Color? = null,
) = UiScoreLabel(modifier = modifier, icon = iconRes, backgroundColor = iconTintColor, color = badgeTintColor)
