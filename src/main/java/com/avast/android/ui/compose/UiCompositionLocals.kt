/*
 * Composition locals of the design system that UiTheme provides: the palette, the typography, the
 * background the content sits on and the colours derived from it, and the content colours that
 * components pass down to their children. Palette and typography throw when read outside UiTheme;
 * the colour locals fall back to Color.Unspecified.
 */
package com.avast.android.ui.compose

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

val LocalColors: ProvidableCompositionLocal<UiColors> = staticCompositionLocalOf { error("Colors not defined") }

val LocalTypography: ProvidableCompositionLocal<UiTypography> = staticCompositionLocalOf { error("Typography not defined") }

/** The palette under the name the components read it by; the same local as [LocalColors]. */
val LocalUiColors: ProvidableCompositionLocal<UiColors> get() = LocalColors

/** The typography under the name the components read it by; the same local as [LocalTypography]. */
val LocalUiTypography: ProvidableCompositionLocal<UiTypography> get() = LocalTypography

/** The dimensions under the name the components read them by; the same local as [LocalDimens]. */
val LocalUiDimens: ProvidableCompositionLocal<UiDimens> get() = LocalDimens

val LocalColorsBackground: ProvidableCompositionLocal<Color> = compositionLocalOf { Color.Unspecified }

val LocalSurface: ProvidableCompositionLocal<Color> = compositionLocalOf { Color.Unspecified }

val LocalOnSurface: ProvidableCompositionLocal<Color> = compositionLocalOf { Color.Unspecified }

val LocalPrimary: ProvidableCompositionLocal<Color> = compositionLocalOf { Color.Unspecified }

val LocalOnPrimary: ProvidableCompositionLocal<Color> = compositionLocalOf { Color.Unspecified }

/** Colour of content drawn by a component, such as a button's label, for its children. */
val LocalUiContentColor: ProvidableCompositionLocal<Color> = compositionLocalOf { Color.Unspecified }

/** Colour of secondary texts, such as subtitles, inside the current container. */
val LocalSecondaryTextColor: ProvidableCompositionLocal<Color> = compositionLocalOf { Color.Unspecified }

/** Base colour of the current container, from which dividers and similar details are derived. */
val LocalUiBaseColor: ProvidableCompositionLocal<Color> = compositionLocalOf { Color.Unspecified }

/** Text colour with full contrast against the current background, for the most prominent texts. */
val FullContrastTextColor: ProvidableCompositionLocal<Color> = compositionLocalOf { Color.Unspecified }

/** The content colour under the name the dialog widgets read it by; the same local as [LocalUiContentColor]. */
val LocalUiColor: ProvidableCompositionLocal<Color> get() = LocalUiContentColor

/** The content colour under the name the list item texts read it by; the same local as [LocalUiContentColor]. */
val LocalUiTextColor: ProvidableCompositionLocal<Color> get() = LocalUiContentColor

/** The content colour under the name the list item icons read it by; the same local as [LocalUiContentColor]. */
val LocalUiIconColor: ProvidableCompositionLocal<Color> get() = LocalUiContentColor

/** The background of the current card; the same local as [LocalColorsBackground]. */
val LocalUiCardBackground: ProvidableCompositionLocal<Color> get() = LocalColorsBackground
