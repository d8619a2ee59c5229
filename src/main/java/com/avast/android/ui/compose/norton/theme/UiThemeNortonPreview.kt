/*
 * Theme for previews of the secondary flavour's screens: the design system theme with its default
 * palette, typography and dimensions around the previewed content.
 */
package com.avast.android.ui.compose.norton.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.avast.android.ui.compose.UiColors
import com.avast.android.ui.compose.UiTheme

@Composable
fun UiThemeNortonPreview(content: @Composable () -> Unit) {
    UiTheme(colors = remember { UiColors() }, content = content)
}
