/*
 * Immutable bundle of the URI handler and link colors that AnnotatedStringUtil uses when styling
 * and opening link ranges; the default takes the composition's URI handler and the theme's link
 * colors.
 */
package com.avast.android.cleaner.ui.annotated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import com.avast.android.ui.compose.UiTheme

@Immutable
data class AnnotatedMarkersStyle(
    val uriHandler: UriHandler,
    // Normal (non-pressed) link styling.
    val linkTextColor: Color,
    // Pressed link styling.
    val pressedLinkTextColor: Color,
    val pressedLinkBackgroundColor: Color
)

@Composable
fun defaultAnnotatedMarkersStyle() = AnnotatedMarkersStyle(
    uriHandler = LocalUriHandler.current,
    linkTextColor = UiTheme.colors.linkColor,
    pressedLinkTextColor = UiTheme.colors.linkButtonActiveColor,
    pressedLinkBackgroundColor = UiTheme.colors.accentSurface,
)
