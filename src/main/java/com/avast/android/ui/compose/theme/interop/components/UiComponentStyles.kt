/*
 * Builds the icon-with-badge, AI label and legacy card styles of the Compose theme for an Android
 * context: the AI label takes its colours from the palette built from the context's theme, the
 * other two are the library defaults.
 */
package com.avast.android.ui.compose.theme.interop.components

import android.content.Context
import com.avast.android.ui.compose.components.UiAiLabelStyle
import com.avast.android.ui.compose.components.UiCardLegacyStyle
import com.avast.android.ui.compose.components.UiIconWithBadgeStyle
import com.avast.android.ui.compose.theme.interop.createColors

fun createIconWithBadgeStyle(@Suppress("UNUSED_PARAMETER") context: Context): UiIconWithBadgeStyle =
    UiIconWithBadgeStyle.defaultStyle()

fun createAiLabelStyle(context: Context): UiAiLabelStyle = UiAiLabelStyle.fromColors(createColors(context))

fun createLegacyCardStyle(@Suppress("UNUSED_PARAMETER") context: Context): UiCardLegacyStyle = UiCardLegacyStyle.default()
