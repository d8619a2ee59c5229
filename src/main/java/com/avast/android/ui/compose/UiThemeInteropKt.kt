/*
 * Builds the Compose theme from the current Android view theme. The public UiThemeInterop reads the
 * theme's name attribute, builds params from the context and density once per name, and passes
 * them to a private overload that unpacks each field into the parameter-based UiTheme.
 */
@file:JvmName("UiThemeInteropKt")

package com.avast.android.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import com.avast.android.ui.R
import com.avast.android.ui.compose.theme.interop.UiThemeInteropParams
import com.avast.android.ui.utils.AttrsUtils

@Composable
fun UiThemeInterop(
    content: @Composable () -> Unit
) {
    val context = LocalContext.current
    val density = LocalDensity.current

    // Theme attribute string, used as the key for remembering the params
    val themeKey = AttrsUtils.getThemeString(context, R.attr.uiThemeName, "unknown")

    // Only themeKey is a key here, so a new context or density under the same theme name keeps the
    // earlier params. Themes that lack the attribute all share the key "unknown".
    val params = remember(themeKey) {
        UiThemeInteropParams.create(context, density)
    }

    UiTheme(params, content)
}

@Composable
private fun UiTheme(
    params: UiThemeInteropParams,
    content: @Composable () -> Unit
) {
    UiTheme(
        colors = params.colors,
        typography = params.typography,
        dimens = params.dimens,
        styles = params.buttonStyles,
        iconWithBadgeStyle = params.iconWithBadgeStyle,
        textFieldStyle = params.textFieldStyle,
        cardStyles = params.cardStyle,
        uiAiLabelStyle = params.aiLabelStyle,
        content = content
    )
}
