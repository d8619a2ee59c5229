/*
 * Derives colours from the palette for a given background: the colour of content drawn on it, the
 * surface, primary and on-primary colours that go with it, the Material colour scheme and the text
 * selection colours. A critical, attention, success, premium or primary background gets its own
 * "on" colour; any other background gets the regular text colour. A content colour left
 * unspecified resolves to the content colour of the surrounding surface, and its secondary and
 * disabled tones are the same colour with less alpha.
 */
package com.avast.android.ui.compose

import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.takeOrElse

fun contentColorFor(colors: UiColors, background: Color): Color = when (background) {
    colors.primary -> colors.onPrimary
    colors.secondary -> colors.onSecondary
    colors.accent -> colors.onAccent
    colors.critical -> colors.onCritical
    colors.attention -> colors.onAttention
    colors.surface -> colors.onSurface
    colors.background -> colors.onBackground
    else -> if (background.luminance() < 0.5f) Color.White else colors.textPrimary
}

/** Content colour for [background] with the palette of the current theme. */
@Composable
@ReadOnlyComposable
fun contentColorFor(background: Color): Color = contentColorFor(UiTheme.colors, background)

fun surfaceColorFor(colors: UiColors, background: Color): Color =
    if (background.luminance() < 0.5f) colors.onSurface else colors.surface

fun onSurfaceColorFor(colors: UiColors, background: Color): Color =
    contentColorFor(colors, surfaceColorFor(colors, background))

fun primaryColorFor(colors: UiColors, background: Color): Color =
    if (background == colors.primary) colors.onPrimary else colors.primary

fun onPrimaryColorFor(colors: UiColors, background: Color): Color =
    contentColorFor(colors, primaryColorFor(colors, background))

fun materialColorScheme(colors: UiColors): ColorScheme = lightColorScheme(
    primary = colors.primary,
    onPrimary = colors.onPrimary,
    primaryContainer = colors.primaryContainer,
    secondary = colors.secondary,
    onSecondary = colors.onSecondary,
    tertiary = colors.tertiary,
    background = colors.background,
    onBackground = colors.onBackground,
    surface = colors.surface,
    onSurface = colors.onSurface,
    surfaceVariant = colors.surfaceVariant,
    onSurfaceVariant = colors.onSurfaceVariant,
    outline = colors.outline,
    error = colors.critical,
    onError = colors.onCritical,
)

fun textSelectionColors(colors: UiColors): TextSelectionColors = TextSelectionColors(
    handleColor = colors.primary,
    backgroundColor = colors.primary.copy(alpha = 0.4f),
)

/** Divider colour for a container of the [base] colour: the base at low alpha, or the palette divider. */
@Composable
@ReadOnlyComposable
fun dividerColorFor(base: Color): Color =
    if (base == Color.Unspecified) UiTheme.colors.divider else base.copy(alpha = 0.12f)

/** This colour, or the content colour of the surrounding surface when it is unspecified. */
@Composable
@ReadOnlyComposable
fun Color.resolveTint(): Color = takeOrElse { LocalContentColor.current }

/** Tone of titles and other primary content drawn in this content colour. */
@Composable
@ReadOnlyComposable
fun Color.primaryColor(): Color = resolveTint()

/** Tone of subtitles and other secondary content drawn in this content colour. */
@Composable
@ReadOnlyComposable
fun Color.secondaryColor(): Color = resolveTint().let { it.copy(alpha = it.alpha * 0.7f) }

/** Tone of disabled content drawn in this content colour. */
@Composable
@ReadOnlyComposable
fun Color.disabledColor(): Color = resolveTint().let { it.copy(alpha = it.alpha * 0.38f) }

val Color.primaryTextColor: Color
    @Composable
    @ReadOnlyComposable
    get() = primaryColor()

val Color.secondaryTextColor: Color
    @Composable
    @ReadOnlyComposable
    get() = secondaryColor()
