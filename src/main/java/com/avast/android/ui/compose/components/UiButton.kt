/*
 * Builds a family of themed button composables that all pass through one base composable. The base
 * resolves a style for the button type from the composition-local style set, draws a solid or
 * gradient background and an optional border, and lays out an optional start icon, a single-line
 * label and an optional end icon. The small, sized and icon-only variants only fix the size and
 * horizontal padding before delegating. An empty label makes the button a square icon-only button,
 * which gets the ALWAYS_VISIBLE priority inside a button group. The helper extensions read
 * typography, padding, border width and style from composition locals, so they must run inside a
 * composition under the theme providers.
 */
package com.avast.android.ui.compose.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.RippleConfiguration
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.avast.android.ui.R
import com.avast.android.ui.compose.LocalUiContentColor
import com.avast.android.ui.compose.LocalUiTypography
import com.avast.android.ui.compose.UiTheme
import com.avast.android.ui.compose.utils.buttons.ButtonContentType
import com.avast.android.ui.compose.utils.buttons.resolveButtonContentColor
import java.util.Locale

/**
 * Base composable for all button types.
 *
 * @param type  Button type — determines colours, shape, and border from [LocalUiButtonStyles].
 * @param text  Label text. Pass an empty string for an icon-only button.
 * @param size  Size variant controlling height and typography.
 * @param modifier Applied to the root [Surface].
 */
@Composable
fun UiButtonBase(
    modifier: Modifier = Modifier,
    type: UiButtonType = UiButtonType.PRIMARY,
    text: String,
    @DrawableRes startIconRes: Int = 0,
    @DrawableRes endIconRes: Int = 0,
    enabled: Boolean = true,
    size: UiButtonSize = UiButtonSize.XL,
    onClick: () -> Unit,
    contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp),
) {
    // An empty label is the only signal for icon-only mode. It drives the square sizing, the
    // dropped content padding and the group priority below.
    val isIconOnly = text.isEmpty()
    val baseButtonStyle = type.getButtonStyle()
    // Keyed on the style, so the shape is rebuilt only when a different style object arrives, for
    // example after a theme switch.
    val shape = remember(baseButtonStyle) { RoundedCornerShape(baseButtonStyle.cornerRadius) }
    // The style's colour list must hold at least one entry, since first() throws on an empty list.
    // A non-transparent first colour is provided as the content colour for descendants; a
    // transparent one keeps the colour inherited from the enclosing composition.
    val effectiveContentColor = if (baseButtonStyle.colors.first() != Color.Transparent) {
        baseButtonStyle.colors.first()
    } else {
        LocalUiContentColor.current
    }

    // Both providers wrap the Surface, so its ripple and anything below that reads
    // LocalUiContentColor see the button-specific values rather than the outer ones.
    CompositionLocalProvider(
        LocalRippleConfiguration provides rememberButtonRipple(),
        LocalUiContentColor provides effectiveContentColor,
    ) {
        // Icon-only buttons stay visible in a button group
        val buttonPriority = when {
            isIconOnly -> UiButtonGroupModifier.Priority.ALWAYS_VISIBLE
            else -> UiButtonGroupModifier.Priority.DEFAULT
        }

        // Apply modifier based on whether we are in a group or not
        val baseModifier = if (LocalInButtonGroup.current) {
            // Inside a group the priority modifier is placed first, before the caller's modifier,
            // so it is the outermost element of the chain.
            UiButtonGroupModifier(buttonPriority).then(modifier)
        } else {
            modifier
        }

        // Modifier order matters here. The background is drawn first and the border on top of it,
        // both in the same rounded shape, and the size constraint comes last. The Surface itself
        // is transparent, so it does not paint over the background or gradient.
        Surface(
            onClick = onClick,
            modifier = baseModifier
                .applyButtonBackground(baseButtonStyle, enabled, shape)
                .applyBorder(baseButtonStyle, size, enabled, shape, type)
                .buttonSize(size.height, isIconOnly),
            enabled = enabled,
            shape = RoundedCornerShape(baseButtonStyle.cornerRadius),
            color = Color.Transparent,
        ) {
            // Icon-only buttons get no content padding, so the icon is centred in the full square
            // given by buttonSize.
            ButtonContent(
                modifier = if (isIconOnly) Modifier else Modifier.padding(contentPadding),
                style = baseButtonStyle,
                text = text,
                startIconRes = startIconRes,
                endIconRes = endIconRes,
                isEnabled = enabled,
                size = size,
                isIconOnly = isIconOnly,
            )
        }
    }
}

/**
 * Button of the default extra large size, with an optional start icon.
 */
@Composable
fun UiButton(
    modifier: Modifier = Modifier,
    type: UiButtonType = UiButtonType.PRIMARY,
    text: String,
    enabled: Boolean = true,
    @DrawableRes leadingIcon: Int = 0,
    onClick: () -> Unit,
) = UiButtonBase(
    modifier = modifier,
    type = type,
    text = text,
    startIconRes = leadingIcon,
    enabled = enabled,
    size = UiButtonSize.XL,
    onClick = onClick,
    contentPadding = PaddingValues(horizontal = UiButtonSize.XL.getHorizontalPadding()),
)

/**
 * Small button.
 * Uses the horizontal padding of size [UiButtonSize.S].
 */
@Composable
fun UiButtonSmall(
    modifier: Modifier = Modifier,
    type: UiButtonType = UiButtonType.PRIMARY,
    text: String,
    onClick: () -> Unit,
    @DrawableRes startIconRes: Int = 0,
    @DrawableRes endIconRes: Int = 0,
    enabled: Boolean = true,
) = UiButtonBase(
    modifier = modifier,
    type = type,
    text = text,
    startIconRes = startIconRes,
    endIconRes = endIconRes,
    enabled = enabled,
    size = UiButtonSize.S,
    onClick = onClick,
    contentPadding = PaddingValues(horizontal = UiButtonSize.S.getHorizontalPadding()),
)

/**
 * Button of the given [size].
 * Selects the horizontal padding based on the [size] enum.
 */
@Composable
fun UiButtonSized(
    modifier: Modifier = Modifier,
    type: UiButtonType = UiButtonType.PRIMARY,
    text: String,
    onClick: () -> Unit,
    @DrawableRes startIconRes: Int = 0,
    @DrawableRes endIconRes: Int = 0,
    enabled: Boolean = true,
    size: UiButtonSize = UiButtonSize.XL,
) = UiButtonBase(
    modifier = modifier,
    type = type,
    text = text,
    startIconRes = startIconRes,
    endIconRes = endIconRes,
    enabled = enabled,
    size = size,
    onClick = onClick,
    contentPadding = PaddingValues(horizontal = size.getHorizontalPadding()),
)

/**
 * Icon-only button of size [UiButtonSize.XL].
 * Gets the ALWAYS_VISIBLE priority inside a button group.
 */
@Composable
fun UiButtonIcon(
    modifier: Modifier = Modifier,
    type: UiButtonType = UiButtonType.PRIMARY,
    @DrawableRes iconRes: Int,
    onClick: () -> Unit,
    enabled: Boolean = true,
) = UiButtonBase(
    modifier = modifier,
    type = type,
    text = "",
    startIconRes = iconRes,
    endIconRes = 0,
    enabled = enabled,
    size = UiButtonSize.XL,
    onClick = onClick,
)

/**
 * Lays out the button's inner row: an optional start icon with a gap, the label, then an optional
 * gap and end icon. All parts are tinted with the colour resolved for the style and enabled state.
 */
@Composable
private fun ButtonContent(
    modifier: Modifier = Modifier,
    style: UiButtonStyle,
    text: String,
    @DrawableRes startIconRes: Int = 0,
    @DrawableRes endIconRes: Int = 0,
    isEnabled: Boolean = true,
    size: UiButtonSize,
    isIconOnly: Boolean = false,
) {
    // fillMaxHeight makes the row take the full button height, so CenterVertically centres the
    // content within the button rather than within the content's own height.
    Row(
        modifier = modifier.fillMaxHeight(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A resource id of 0 means no icon; the same check guards the end icon.
        if (startIconRes != 0) {
            // The label text is reused as the icon's content description.
            Icon(
                imageVector = ImageVector.vectorResource(startIconRes),
                contentDescription = text,
                modifier = Modifier
                    .fillMaxWidthIf(isIconOnly)
                    .size(style.iconStartSize),
                tint = resolveButtonContentColor(style, isEnabled),
            )
            Spacer(Modifier.width(getIconTextGap()))
        }

        Text(
            text = if (style.isTextAllCaps) text.uppercase(Locale.ROOT) else text,
            modifier = Modifier.weight(1f, false),
            color = resolveButtonContentColor(style, isEnabled),
            style = size.getFontStyle(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            textAlign = TextAlign.Center,
        )

        if (endIconRes != 0) {
            Spacer(Modifier.width(getIconTextGap()))
            // The end icon ignores icon-only mode and never fills the width; it is sized only by
            // the style's iconEndSize.
            Icon(
                imageVector = ImageVector.vectorResource(endIconRes),
                contentDescription = text,
                modifier = Modifier.size(style.iconEndSize),
                tint = resolveButtonContentColor(style, isEnabled),
            )
        }
    }
}

/**
 * Preview that shows each button type in enabled and disabled state, followed by a row of
 * icon-only buttons.
 */
@Preview
@Composable
private fun PreviewButtons() {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        UiButtonSmall(
            text = "Primary Small",
            onClick = { },
        )
        UiButtonSized(
            text = "Primary",
            onClick = { },
        )
        UiButtonSized(
            text = "Primary Disabled",
            onClick = { },
            enabled = false,
        )
        UiButtonSized(
            type = UiButtonType.SECONDARY,
            text = "Secondary",
            onClick = { },
        )
        UiButtonSized(
            type = UiButtonType.SECONDARY,
            text = "Secondary Disabled",
            onClick = { },
            enabled = false,
        )
        UiButtonSized(
            type = UiButtonType.PREMIUM,
            text = "Premium",
            onClick = { },
        )
        UiButtonSized(
            type = UiButtonType.PREMIUM,
            text = "Premium disabled",
            onClick = { },
            enabled = false,
        )
        UiButtonSized(
            type = UiButtonType.PRIMARY_CRITICAL,
            text = "Primary critical",
            onClick = { },
        )
        UiButtonSized(
            type = UiButtonType.PRIMARY_CRITICAL,
            text = "Critical Disabled",
            onClick = { },
            enabled = false,
        )
        UiButtonSized(
            type = UiButtonType.ATTENTION,
            text = "Attention",
            onClick = { },
        )
        UiButtonSized(
            type = UiButtonType.ATTENTION,
            text = "Attention Disabled",
            onClick = { },
            enabled = false,
        )
        UiButtonSized(
            type = UiButtonType.SECONDARY,
            text = "Secondary",
            onClick = { },
            enabled = true,
        )
        UiButtonSized(
            type = UiButtonType.SECONDARY,
            text = "Secondary Disabled",
            onClick = { },
            enabled = false,
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            UiButtonIcon(
                iconRes = R.drawable.icon,
                onClick = { },
            )
            UiButtonIcon(
                type = UiButtonType.SECONDARY,
                iconRes = R.drawable.icon,
                onClick = { },
            )
            UiButtonIcon(
                type = UiButtonType.PRIMARY_CRITICAL,
                iconRes = R.drawable.icon,
                onClick = { },
            )
            UiButtonIcon(
                type = UiButtonType.PREMIUM,
                iconRes = R.drawable.icon,
                onClick = { },
            )
            UiButtonIcon(
                type = UiButtonType.ATTENTION,
                iconRes = R.drawable.icon,
                onClick = { },
            )
            UiButtonIcon(
                iconRes = R.drawable.icon,
                onClick = { },
                enabled = false,
            )
        }
    }
}

/**
 * Small and medium sizes share the small button text style; large and extra large share the large
 * one.
 */
@Composable
fun UiButtonSize.getFontStyle(): TextStyle =
    when (this) {
        UiButtonSize.S,
        UiButtonSize.M,
        -> LocalUiTypography.current.buttonTextSmall

        UiButtonSize.L,
        UiButtonSize.XL,
        -> LocalUiTypography.current.buttonTextLarge
    }

/**
 * Returns the receiver unchanged when the condition is false, so the modifier chain stays fluent.
 */
@Composable
private fun Modifier.fillMaxWidthIf(condition: Boolean) =
    if (condition) fillMaxWidth() else this

/**
 * Icon-only buttons become height-by-height squares. Other buttons get only a fixed height and
 * take their width from the content or from the caller's modifier.
 */
@Composable
private fun Modifier.buttonSize(
    height: Dp,
    isIconOnly: Boolean,
) = if (isIconOnly) {
    then(Modifier.size(height))
} else {
    then(Modifier.height(height))
}

@Composable
fun Modifier.applyBorder(
    style: UiButtonStyle,
    size: UiButtonSize,
    isEnabled: Boolean,
    shape: Shape,
    type: UiButtonType,
): Modifier {
    // The border colour is resolved separately from the content colour through the BORDER content
    // type, so it can follow its own enabled and disabled values.
    val borderColor = resolveButtonContentColor(style, isEnabled, ButtonContentType.BORDER)
    // The width is looked up from the style of type, read from the composition local again, not
    // from the style argument.
    val targetWidth = getBorderWidth(type, size)

    // Precedence is a positive size-specific width first, then the style's generic borderWidth,
    // then no border. For example, an XL button whose extra large width is 2.dp gets a 2.dp
    // stroke. An S button with a default width of 0.dp and a borderWidth of 1.dp gets a 1.dp
    // stroke. The stroke is remembered per key set, so it is not rebuilt on every recomposition.
    val border = remember(style, size, borderColor, type, targetWidth) {
        when {
            targetWidth > 0.dp -> BorderStroke(targetWidth, borderColor)
            style.borderWidth > 0.dp -> BorderStroke(style.borderWidth, borderColor)
            else -> null
        }
    }

    // When there is no stroke, the receiver is returned unchanged and no border modifier is added
    // at all.
    return border?.let { then(Modifier.border(it, shape)) } ?: this
}

@Composable
fun getBorderWidth(
    type: UiButtonType,
    size: UiButtonSize,
): Dp {
    val style = type.getButtonStyle()
    // Only XL uses borderWidthExtraLarge; S, M and L all use borderWidthDefault.
    return if (size == UiButtonSize.XL) {
        style.borderWidthExtraLarge
    } else {
        style.borderWidthDefault
    }
}

/**
 * The disabled state takes precedence over the colour list, so a disabled gradient button is
 * painted in the single colorDisabled.
 */
@Composable
fun Modifier.applyButtonBackground(
    style: UiButtonStyle,
    isEnabled: Boolean,
    shape: Shape,
): Modifier =
    when {
        !isEnabled -> background(style.colorDisabled, shape)

        // One colour gives a solid fill; two or more give a left-to-right horizontal gradient
        // across the button's width.
        style.colors.size == 1 -> background(style.colors.first(), shape)

        else -> background(
            brush = Brush.horizontalGradient(
                colors = style.colors,
            ),
            shape = shape,
        )
    }

/**
 * Builds a ripple tinted with the theme's primary colour. Pressed, focused and dragged states use
 * full alpha, and hover uses half.
 */
@Composable
fun rememberButtonRipple(): RippleConfiguration {
    val colors = UiTheme.colors
    // Keyed on the primary colour only, so the configuration is rebuilt just when that colour
    // changes.
    return remember(colors.primary) {
        RippleConfiguration(
            color = colors.primary,
            rippleAlpha = RippleAlpha(
                draggedAlpha = 1f,
                focusedAlpha = 1f,
                hoveredAlpha = 0.5f,
                pressedAlpha = 1f,
            ),
        )
    }
}

/**
 * Maps each button type to its style in the current LocalUiButtonStyles. The when is used as an
 * exhaustive expression, so a new type will not compile until it is mapped here.
 */
@Composable
fun UiButtonType.getButtonStyle(): UiButtonStyle =
    when (this) {
        UiButtonType.PRIMARY -> LocalUiButtonStyles.current.primary
        UiButtonType.SECONDARY -> LocalUiButtonStyles.current.secondary
        UiButtonType.PREMIUM -> LocalUiButtonStyles.current.premium
        UiButtonType.PRIMARY_CRITICAL -> LocalUiButtonStyles.current.primaryCritical
        UiButtonType.ATTENTION -> LocalUiButtonStyles.current.attention
    }

/**
 * The gap always comes from the primary style's spacing, whatever the button type.
 */
@Composable
fun getIconTextGap(): Dp = LocalUiButtonStyles.current.primary.spacing.iconTextGap

/**
 * The padding also comes from the primary style's spacing for every type, so only the size changes
 * it. Each size maps to its own padding field.
 */
@Composable
fun UiButtonSize.getHorizontalPadding(): Dp =
    LocalUiButtonStyles.current
        .primary
        .spacing.let {
            when (this) {
                UiButtonSize.S -> it.horizontalPaddingSmall
                UiButtonSize.M -> it.horizontalPaddingMedium
                UiButtonSize.L -> it.horizontalPaddingLarge
                UiButtonSize.XL -> it.horizontalPaddingExtraLarge
            }
        }
