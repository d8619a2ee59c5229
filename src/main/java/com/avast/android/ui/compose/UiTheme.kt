/*
 * Gives composables one access point to the current theme values. Each property reads its
 * composition local at call time, so it works only inside composition and returns the value from
 * the nearest provider above the caller; dimens, shapes and gradients throw when no provider
 * exists.
 *
 * Installs the app's design system around a piece of Compose UI by wrapping it in a Material 3
 * theme and then in one provider that publishes every design value as a composition local. The
 * caller supplies the palette, and every other value has a default built from the palette, the
 * dimensions, the shapes or the gradients. Defaults are evaluated left to right, so a later
 * parameter can use an earlier one: shapes reads dimens, and button styles read gradients.
 * Components inside the content read these locals instead of receiving theme values as arguments.
 */
package com.avast.android.ui.compose

import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import com.avast.android.ui.compose.components.LocalUiAiLabelStyle
import com.avast.android.ui.compose.components.LocalUiBottomSheetStyle
import com.avast.android.ui.compose.components.LocalUiButtonStyles
import com.avast.android.ui.compose.components.LocalUiCardLegacyStyle
import com.avast.android.ui.compose.components.LocalUiCardStyles
import com.avast.android.ui.compose.components.LocalUiCheckboxStyle
import com.avast.android.ui.compose.components.localUiIconWithBadgeStyles
import com.avast.android.ui.compose.components.LocalUiSwitchLegacyStyle
import com.avast.android.ui.compose.components.LocalUiSwitchStyle
import com.avast.android.ui.compose.components.LocalUiTextFieldStyle
import com.avast.android.ui.compose.components.UiAiLabelStyle
import com.avast.android.ui.compose.components.UiBottomSheetStyle
import com.avast.android.ui.compose.components.UiButtonStyles
import com.avast.android.ui.compose.components.UiCardLegacyStyle
import com.avast.android.ui.compose.components.UiCardStyles
import com.avast.android.ui.compose.components.UiCheckboxStyle
import com.avast.android.ui.compose.components.UiIconWithBadgeStyle
import com.avast.android.ui.compose.components.UiSwitchLegacyStyle
import com.avast.android.ui.compose.components.UiSwitchStyle
import com.avast.android.ui.compose.components.UiTextFieldStyle

object UiTheme {
    val colors: UiColors
        @Composable
        @ReadOnlyComposable
        get() = LocalColors.current

    val typography: UiTypography
        @Composable
        @ReadOnlyComposable
        get() = LocalTypography.current

    val dimens: UiDimens
        @Composable
        @ReadOnlyComposable
        get() = LocalDimens.current

    val shapes: UiShapes
        @Composable
        @ReadOnlyComposable
        get() = LocalShapes.current

    val gradients: UiGradients
        @Composable
        @ReadOnlyComposable
        get() = LocalGradients.current
}

/**
 * Each default is built inside remember, so it is reused across recompositions and rebuilt only
 * when one of its listed keys changes. For example, passing a new colors rebuilds gradients, the
 * text field, switch, checkbox, card, label and bottom sheet styles and the Material color scheme,
 * but typography, dimens and material shapes stay the same objects. Defaults with no keys are
 * built once for this call site.
 */
@Composable
fun UiTheme(
    colors: UiColors,
    typography: UiTypography = remember { UiTypography.defaultTypography() },
    dimens: UiDimens = remember { UiDimens.createDefault() },
    shapes: UiShapes = remember(dimens) { UiShapes.fromDimens(dimens) },
    gradients: UiGradients = remember(colors) { UiGradients.fromColors(colors) },
    styles: UiButtonStyles = remember(dimens, colors, shapes, gradients) { UiButtonStyles.create(colors, shapes, dimens, gradients) },
    iconWithBadgeStyle: UiIconWithBadgeStyle = remember { UiIconWithBadgeStyle.defaultStyle() },
    textFieldStyle: UiTextFieldStyle = remember(colors) { UiTextFieldStyle.create(colors) },
    switchLegacyStyle: UiSwitchLegacyStyle = remember(colors) { UiSwitchLegacyStyle.fromColors(colors) },
    switchStyle: UiSwitchStyle = remember(colors) { UiSwitchStyle.fromColors(colors) },
    checkboxStyle: UiCheckboxStyle = remember(colors) { UiCheckboxStyle.fromColors(colors) },
    cardStyles: UiCardStyles = remember(colors, dimens) { UiCardStyles.create(colors, dimens) },
    cardLegacyStyle: UiCardLegacyStyle = remember { UiCardLegacyStyle.default() },
    uiAiLabelStyle: UiAiLabelStyle = remember(colors) { UiAiLabelStyle.fromColors(colors) },
    materialColorScheme: ColorScheme = remember(colors) { materialColorScheme(colors) },
    materialShapes: Shapes = remember { Shapes() },
    bottomSheetStyle: UiBottomSheetStyle = remember(colors, dimens) { UiBottomSheetStyle.create(colors, dimens) },
    content: @Composable () -> Unit
) {
    // The background is read once and used both as a local of its own and as the input to every
    // derived color below, so surface, on-surface, primary, on-primary and content colors all
    // match the same background.
    val background = colors.background
    // The selection colors are worked out from the palette before MaterialTheme runs and are
    // provided inside its content, so this value overrides the text selection colors that
    // MaterialTheme itself provides.
    val selectionColors = textSelectionColors(
        colors = colors
    )
    // The custom locals are provided inside MaterialTheme's content, so Material components
    // receive the scheme and shapes mapped from this theme. The caller's content is composed last,
    // inside both layers, where every local is in scope.
    MaterialTheme(
        colorScheme = materialColorScheme,
        shapes = materialShapes,
        content = {
            CompositionLocalProvider(
                LocalTypography provides typography,
                LocalColors provides colors,
                LocalUiButtonStyles provides styles,
                LocalShapes provides shapes,
                LocalDimens provides dimens,
                LocalGradients provides gradients,
                LocalColorsBackground provides background,
                LocalContentColor provides contentColorFor(colors, background),
                LocalSurface provides surfaceColorFor(colors, background),
                LocalOnSurface provides onSurfaceColorFor(colors, background),
                LocalPrimary provides primaryColorFor(colors, background),
                LocalOnPrimary provides onPrimaryColorFor(colors, background),
                LocalTextSelectionColors provides selectionColors,
                localUiIconWithBadgeStyles provides iconWithBadgeStyle,
                LocalUiTextFieldStyle provides textFieldStyle,
                LocalUiAiLabelStyle provides uiAiLabelStyle,
                LocalUiSwitchLegacyStyle provides switchLegacyStyle,
                LocalUiSwitchStyle provides switchStyle,
                LocalUiCheckboxStyle provides checkboxStyle,
                LocalUiBottomSheetStyle provides bottomSheetStyle,
                LocalUiCardStyles provides cardStyles,
                LocalUiCardLegacyStyle provides cardLegacyStyle,
                content = { content() }
            )
        }
    )
}
