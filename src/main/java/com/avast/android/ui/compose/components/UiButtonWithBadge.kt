/*
 * Draws a button whose one-line label can have a short badge on either side. The public composable
 * resolves the style for the button type once, installs ripple and color composition locals from
 * it, and then draws background, border and fixed height as modifiers on a transparent UiSurface.
 * Inside, a row places an optional leading badge, the label and an optional trailing badge.
 * ButtonBadge dims the badge for a disabled button, and the preview renders each type, both badge
 * positions and three sizes.
 */
package com.avast.android.ui.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.avast.android.ui.compose.LocalUiContentColor
import com.avast.android.ui.compose.UiTheme
import com.avast.android.ui.compose.utils.buttons.resolveButtonContentColor

/**
 * Buttons with badge - Button that can contain a badge text
 *
 * @param text Button text
 * @param modifier Modifier to be applied to the button
 * @param type Button type controlling the color
 * @param onClick Callback to be called when the button is clicked
 * @param badgeText Text to be displayed in the badge (default is null and the badge is hidden)
 * @param badgeColor Color of the badge
 * @param position Badge position (START or END)
 * @param enabled Button is enabled
 * @param size Button size
 *
 */
@Composable
public fun UiButtonWithBadge(
    text: String,
    modifier: Modifier = Modifier,
    type: UiButtonType = UiButtonType.PRIMARY,
    onClick: () -> Unit,
    badgeText: String? = null,
    badgeColor: Color = UiTheme.colors.primary,
    position: UiButtonWithBadgePosition = UiButtonWithBadgePosition.END,
    enabled: Boolean = true,
    size: UiButtonSize = UiButtonSize.XL,
) {
    // One style value drives the shape, ripple color, background, border, label color and letter
    // case, so every part of the button agrees.
    val style = type.getButtonStyle()
    val shape = RoundedCornerShape(style.cornerRadius)
    val ripple = rememberButtonRipple()
    // The style's first color stands in for the whole style in the composition local below;
    // first() throws on an empty collection, so every style must hold at least one color.
    val rippleColor = style.colors.first()
    CompositionLocalProvider(
        LocalRippleConfiguration provides ripple,
        // Transparent style colors fall back to the surrounding value
        LocalUiContentColor provides (if (rippleColor != Color.Transparent) rippleColor else LocalUiContentColor.current),
    ) {
        // The surface's own color is transparent because the fill comes from
        // applyButtonBackground. The caller's modifier runs first, and height(size.height) last,
        // so the size always sets the height while the caller keeps control of the width.
        UiSurface(
            onClick = onClick,
            modifier = modifier
                .applyButtonBackground(style, enabled, shape)
                .applyBorder(style, size, enabled, shape, type)
                .height(size.height),
            enabled = enabled,
            shape = shape,
            color = Color.Transparent,
        ) {
            // The 16dp horizontal padding is inside the row. With a badge present, SpaceBetween
            // places the badge against one edge and the label against the other, and any space the
            // label leaves unused goes between them.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Any non-null badgeText draws a badge, including an empty string. The 8dp spacer
                // always sits between the badge and the label.
                if (badgeText != null && position == UiButtonWithBadgePosition.START) {
                    ButtonBadge(text = badgeText, color = badgeColor, enabled = enabled)
                    Spacer(Modifier.width(8.dp))
                }
                // Kotlin's uppercase() converts without regard to the device locale, so the caps
                // label is the same in every language setting.
                val buttonText = if (style.isTextAllCaps) text.uppercase() else text
                // weight(1f, false) measures the label after the badge and spacer, so the label
                // can shrink but never pushes the badge out. For example, with 300dp inside the
                // padding, a 40dp badge and the 8dp spacer, the label gets at most 252dp and
                // ellipsizes past that.
                Text(
                    text = buttonText,
                    modifier = Modifier
                        .weight(1f, false),
                    color = resolveButtonContentColor(style, enabled),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = size.getFontStyle(),
                )
                // This mirrors the START branch: the spacer comes first so that the gap stays
                // between the label and the badge.
                if (badgeText != null && position == UiButtonWithBadgePosition.END) {
                    Spacer(Modifier.width(8.dp))
                    ButtonBadge(text = badgeText, color = badgeColor, enabled = enabled)
                }
            }
        }
    }
}

/**
 * Disabling halves only the badge's alpha and keeps its container color. The label's disabled
 * color comes separately from resolveButtonContentColor.
 */
@Composable
private fun ButtonBadge(text: String, color: Color, enabled: Boolean) {
    UiBadgeText(text = text, modifier = if (enabled) Modifier else Modifier.alpha(0.5f), containerColor = color)
}

/**
 * Renders every button type enabled and disabled, a badge at START, and three sizes. Badge colors
 * are overridden only on the enabled premium and critical buttons.
 */
@Preview
@Composable
private fun PreviewButtonsWithBadge() {
    // Buttons in the preview get no width modifier, so each one measures its own width and is
    // centered, with 8dp between buttons.
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Primary Button with Badge at END
        UiButtonWithBadge(
            text = "Primary with Badge",
            onClick = {},
            badgeText = "NEW",
        )

        // Primary Button with Badge at START
        UiButtonWithBadge(
            text = "Badge at Start",
            onClick = {},
            badgeText = "NEW",
            position = UiButtonWithBadgePosition.START,
        )

        // Primary Button Disabled
        UiButtonWithBadge(
            text = "Primary Disabled",
            onClick = {},
            badgeText = "BETA",
            enabled = false,
        )

        // Secondary Button with Badge
        UiButtonWithBadge(
            text = "Secondary",
            type = UiButtonType.SECONDARY,
            onClick = {},
            badgeText = "SALE",
        )

        // Secondary Button Disabled
        UiButtonWithBadge(
            text = "Secondary Disabled",
            type = UiButtonType.SECONDARY,
            onClick = {},
            badgeText = "SALE",
            enabled = false,
        )

        // Premium Button with Badge
        UiButtonWithBadge(
            text = "Premium",
            type = UiButtonType.PREMIUM,
            onClick = {},
            badgeText = "PRO",
            badgeColor = UiTheme.colors.premium
        )

        // Premium Button Disabled
        UiButtonWithBadge(
            text = "Premium Disabled",
            type = UiButtonType.PREMIUM,
            onClick = {},
            badgeText = "PRO",
            enabled = false,
        )

        // Critical Button with Badge
        UiButtonWithBadge(
            text = "Critical with Badge",
            type = UiButtonType.PRIMARY_CRITICAL,
            onClick = {},
            badgeText = "ALERT",
            badgeColor = UiTheme.colors.critical,
        )

        // Critical Button Disabled
        UiButtonWithBadge(
            text = "Critical Disabled",
            type = UiButtonType.PRIMARY_CRITICAL,
            onClick = {},
            badgeText = "ALERT",
            enabled = false,
        )

        // Small Button
        UiButtonWithBadge(
            text = "Small Button",
            onClick = {},
            badgeText = "S",
            size = UiButtonSize.S,
        )

        // Medium Button
        UiButtonWithBadge(
            text = "Medium Button",
            onClick = {},
            badgeText = "M",
            size = UiButtonSize.M,
        )

        // Large Button
        UiButtonWithBadge(
            text = "Large Button",
            onClick = {},
            badgeText = "L",
            size = UiButtonSize.L,
        )
    }
}
