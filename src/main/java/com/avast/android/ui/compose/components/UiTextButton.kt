/*
 * Draws a text button as a transparent rounded Surface holding a single-line label and an optional
 * trailing icon, styled by the UiButtonStyle that getButtonStyle returns for the button type.
 * UiButtonText installs a ripple colored from that style and prepends a group modifier when
 * LocalInButtonGroup is true, then lays out the row. Label and icon take the style's first color,
 * or its disabled color when enabled is false. When the style lists more than one text color and
 * the button is enabled, handleGradient draws a horizontal gradient over them in an offscreen
 * layer.
 */
package com.avast.android.ui.compose.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.RippleConfiguration
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.avast.android.ui.R
import com.avast.android.ui.compose.LocalUiColors
import com.avast.android.ui.compose.LocalUiTypography

/**
 * icon is a drawable resource id drawn after the label, and contentDescription is only passed to
 * that icon, so it has no effect when icon is null.
 */
@Composable
fun UiButtonText(
    modifier: Modifier = Modifier,
    type: UiButtonType,
    text: String,
    onClick: () -> Unit,
    @DrawableRes icon: Int? = null,
    contentDescription: String? = null,
    enabled: Boolean = true,
) {
    // One resolved style feeds the ripple, the caps rule, the colors and the gradient layer, so
    // all of them follow the same type.
    val buttonConfig = type.getButtonStyle()

    // Providing the ripple around the Surface makes its press feedback use the style's first icon
    // color instead of the theme default.
    CompositionLocalProvider(
        LocalRippleConfiguration provides rememberButtonRipple(buttonConfig),
    ) {
        val buttonModifier =
            if (LocalInButtonGroup.current) {
                // Inside a group the group modifier comes first in the chain, and the caller's
                // modifier is applied after it.
                UiButtonGroupModifier(UiButtonGroupModifier.Priority.DEFAULT).then(modifier)
            } else {
                modifier
            }

        // The Surface color is transparent, so only the label, icon and ripple show, and the 4 dp
        // rounded shape bounds what is drawn.
        Surface(
            onClick = onClick,
            modifier = buttonModifier,
            enabled = enabled,
            shape =
                RoundedCornerShape(4.dp),
            color = Color.Transparent,
            content = {
                Row(
                    modifier = Modifier
                        .padding(rememberContentPadding(icon != null))
                        ,
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The label never wraps: with maxLines of 1 and Ellipsis, text wider than the
                    // row is cut and ends in an ellipsis.
                    Text(
                        modifier = handleGradient(
                            modifier = Modifier,
                            style = buttonConfig,
                            enabled = enabled
                        ),
                        text = uppercaseIfNeeded(text, buttonConfig),
                        textAlign = TextAlign.Center,
                        style = LocalUiTypography.current.button1,
                        color = getTextColor(buttonConfig, enabled, type),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )

                    // The padding above uses the same null check, so the row drops its end padding
                    // exactly when an icon follows the text.
                    if (icon != null) {
                        Icon(
                            modifier = handleGradient(
                                modifier = Modifier,
                                style = buttonConfig,
                                enabled = enabled
                            ),
                            painter = painterResource(id = icon),
                            contentDescription = contentDescription,
                            tint = getIconTint(buttonConfig, enabled),
                        )
                    }
                }
            },
        )
    }
}

/**
 * Remembered per hasIcon, so toggling the icon swaps between the two constant padding sets defined
 * at the end.
 */
@Composable
private fun rememberContentPadding(hasIcon: Boolean): PaddingValues =
    remember(hasIcon) {
        if (hasIcon) iconPadding else textPadding
    }

/**
 * Remembered per style, so a new RippleConfiguration is only built when the type maps to a
 * different style; all four ripple alpha states are 0.3.
 */
@Composable
private fun rememberButtonRipple(
    style: UiButtonStyle,
): RippleConfiguration {
    return remember(style) {
        // first() throws NoSuchElementException on an empty list, so every style must list at
        // least one icon color.
        RippleConfiguration(
            rippleAlpha = RippleAlpha(0.3f, 0.3f, 0.3f, 0.3f),
            color = style.textButtonIconColor.first(),
        )
    }
}

// True when the text colors form a gradient
private fun UiButtonStyle.hasMultipleBackgroundColors(): Boolean = textButtonTextColor.size > 1

//when the brush is multiple colored, we need to create a gradient brush
@Composable
private fun rememberGradientBrush(buttonStyle: UiButtonStyle) =
    remember(buttonStyle) {
        // With two colors the left edge gets the first and the right edge the second, blending
        // evenly across the drawn width.
        Brush.horizontalGradient(
            buttonStyle.textButtonTextColor,
        )
    }

/**
 * Returns the modifier unchanged unless the style has several text colors and the button is
 * enabled; disabled buttons therefore never get the gradient layer.
 */
@Composable
private fun handleGradient(
    modifier: Modifier,
    style: UiButtonStyle,
    enabled: Boolean
): Modifier {
    val brush = if (style.hasMultipleBackgroundColors() && enabled) {
        rememberGradientBrush(style)
    } else {
        null
    }
    // Offscreen compositing so that the DstIn blend only masks this content
    return modifier.let { mod ->
        if (brush != null) {
            mod.graphicsLayer(
                compositingStrategy = CompositingStrategy.Offscreen
            ).drawWithCache {
                // onDrawWithContent lets the content be drawn first, so the rectangle after it has
                // a destination to blend with.
                onDrawWithContent {
                    drawContent() // Draw the original content
                    // The rectangle covers the whole layer; with DstIn the result keeps the
                    // content already drawn, scaled by the brush's alpha at each point.
                    drawRect(
                        brush = brush,
                        blendMode = BlendMode.DstIn,
                    )
                }
            }
        } else {
            mod
        }
    }
}

@Composable
private fun uppercaseIfNeeded(
    text: String,
    buttonConfig: UiButtonStyle,
): String {
    // uppercase() follows locale-invariant rules, so the result does not depend on the device
    // language.
    if (buttonConfig.isTextAllCaps) {
        return text.uppercase()
    } else {
        return text
    }
}

@Composable
private fun getTextColor(style: UiButtonStyle, enabled: Boolean, type: UiButtonType): Color =
    when (type) {
        // Enabled secondary buttons take the color provided by the surrounding content rather than
        // a color from the style.
        UiButtonType.SECONDARY -> if (enabled) LocalContentColor.current else LocalUiColors.current.disabled
        // The when has no else branch, so adding a UiButtonType value stops this from compiling
        // until the new value is handled here.
        UiButtonType.PRIMARY,
        UiButtonType.PRIMARY_CRITICAL,
        UiButtonType.PREMIUM,
        UiButtonType.ATTENTION,
        -> if (enabled) style.textButtonTextColor.first() else style.textButtonTextColorDisabled
    }

@Composable
private fun getIconTint(style: UiButtonStyle, enabled: Boolean): Color {
    // Disabled icons share the label's disabled color, so label and icon dim together.
    return if (enabled) style.textButtonIconColor.first() else style.textButtonTextColorDisabled
}

/**
 * Stacks every button type, with and without an icon, plus a disabled secondary button, one under
 * another for comparison.
 */
@Preview
@Composable
private fun TextButtonPreview() {
    Column {
        UiButtonText(type = UiButtonType.PRIMARY, text = "Primary", onClick = {}, enabled = true)
        UiButtonText(type = UiButtonType.PREMIUM, text = "Premium", onClick = {}, enabled = true)
        UiButtonText(type = UiButtonType.PRIMARY_CRITICAL, text = "Critical", onClick = {}, enabled = true)
        UiButtonText(type = UiButtonType.SECONDARY, text = "Secondary", onClick = {}, enabled = true)
        UiButtonText(
            type = UiButtonType.PRIMARY,
            text = "Primary icon",
            icon = R.drawable.ic_preview,
            onClick = {},
            enabled = true,
        )
        UiButtonText(
            type = UiButtonType.PREMIUM,
            text = "Premium icon",
            icon = R.drawable.ic_preview,
            onClick = {},
            enabled = true,
        )
        UiButtonText(
            type = UiButtonType.PRIMARY_CRITICAL,
            text = "Critical icon",
            icon = R.drawable.ic_preview,
            onClick = {},
            enabled = true,
        )
        UiButtonText(
            type = UiButtonType.SECONDARY,
            text = "Secondary icon",
            icon = R.drawable.ic_preview,
            onClick = {},
            enabled = true,
        )
        UiButtonText(
            type = UiButtonType.SECONDARY,
            text = "Disabled",
            icon = R.drawable.ic_preview,
            onClick = {},
            enabled = false,
        )
        UiButtonText(
            type = UiButtonType.ATTENTION,
            text = "Attention",
            icon = R.drawable.ic_preview,
            onClick = {},
            enabled = true,
        )
    }
}

/**
 * With an icon the end padding is 0 dp, so the icon sits at the row's end edge; text-only buttons
 * get 8 dp on both sides.
 */
private val iconPadding =
    PaddingValues(
        start = 8.dp,
        end = 0.dp,
    )

private val textPadding =
    PaddingValues(
        start = 8.dp,
        end = 8.dp,
    )
