/*
 * Immutable bundle of the URI handler and link colors that AnnotatedStringUtil uses when styling
 * and opening link ranges.
 */
package com.avast.android.cleaner.ui.annotated

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.UriHandler

@Immutable
data class AnnotatedMarkersStyle(
    val uriHandler: UriHandler,
    // Normal (non-pressed) link styling.
    val linkTextColor: Color,
    // Pressed link styling.
    val pressedLinkTextColor: Color,
    val pressedLinkBackgroundColor: Color
)
