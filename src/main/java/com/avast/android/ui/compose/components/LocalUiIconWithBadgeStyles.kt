/*
 * Gives the icon-with-badge components a composition local for their style, reachable inside the
 * module only through the getter.
 */
package com.avast.android.ui.compose.components

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

private val LocalUiIconWithBadgeStyles: ProvidableCompositionLocal<UiIconWithBadgeStyle> = staticCompositionLocalOf {
    // There is no default style: reading the local with no value provided throws with this
    // message.
    error("Icon with badge style not defined")
}

internal val localUiIconWithBadgeStyles: ProvidableCompositionLocal<UiIconWithBadgeStyle>
    get() = LocalUiIconWithBadgeStyles
