/*
 * Supplies palette color 9 from the active UiTheme, readable only when invoked inside a
 * composition.
 */
package com.avast.android.campaigns.fragment.templatemessaging.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.avast.android.ui.compose.UiTheme

internal val RecognizedGdsPaletteColorMap9: @Composable () -> Color = {
    UiTheme.colors.paletteColor9
}
