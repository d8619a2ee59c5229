/*
 * Shows a UiLabel styled by the UiAiLabelStyle provided through LocalUiAiLabelStyle; the icon
 * resource is passed only when the style enables it, otherwise it is null.
 */
package com.avast.android.ui.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.avast.android.ui.R

@Composable
fun UiAiLabel(
    text: String,
    modifier: Modifier = Modifier
) {
    UiLabel(
        text = text,
        modifier = modifier,
        iconRes = R.drawable.ic_ai_label.takeIf { LocalUiAiLabelStyle.current.showIcon },
        backgroundColor = LocalUiAiLabelStyle.current.backgroundColor,
        textAllCaps = LocalUiAiLabelStyle.current.textAllCaps,
        contentColor = LocalUiAiLabelStyle.current.contentColor,
    )
}
