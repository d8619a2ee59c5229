/*
 * Draws a Material 3 switch whose colors come from the UiSwitchStyle provided through
 * LocalUiSwitchStyle, and adds a preview that keeps its own checked state. uiSwitch reads the
 * style and maps it to SwitchColors, then passes the state and callback straight to Switch. The
 * switch holds no state of its own, so the caller must update checked in onCheckedChange, as
 * previewContent does with a remembered state.
 */
package com.avast.android.ui.compose.components

import android.annotation.SuppressLint
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

@SuppressLint("ModifierParameter")
@Composable
fun uiSwitch(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    checked: Boolean = true,
    onCheckedChange: (Boolean) -> Unit = {}
) {
    // Reading the local throws if no UiSwitchStyle was provided above this call, because its
    // default calls error.
    val styles = LocalUiSwitchStyle.current
    // Checked and disabled-checked borders are always transparent. Three disabled colors get a
    // fixed alpha (track 0.3, unchecked thumb 0.38, unchecked track 0.12) that replaces the
    // style's own alpha.
    val switchColors = SwitchDefaults.colors(
        checkedThumbColor = styles.checkedThumbColor,
        checkedTrackColor = styles.checkedTrackColor,
        checkedBorderColor = Color.Transparent,
        uncheckedThumbColor = styles.uncheckedThumbColor,
        uncheckedTrackColor = styles.uncheckedTrackColor,
        uncheckedBorderColor = styles.uncheckedBorderColor,
        disabledCheckedThumbColor = styles.disabledCheckedThumbColor,
        disabledCheckedTrackColor = styles.disabledCheckedTrackColor.copy(alpha = 0.3f),
        disabledCheckedBorderColor = Color.Transparent,
        disabledUncheckedThumbColor = styles.disabledUncheckedThumbColor.copy(alpha = 0.38f),
        disabledUncheckedTrackColor = styles.disabledUncheckedTrackColor.copy(alpha = 0.12f),
        disabledUncheckedBorderColor = styles.disabledUncheckedBorderColor
    )

    Switch(
        enabled = enabled,
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        colors = switchColors
    )
}

@Preview
@Composable
fun preview(
    enabled: Boolean = true,
    initialChecked: Boolean = true,
) {
    previewContent(enabled, initialChecked)
}

@Composable
private fun previewContent(
    enabled: Boolean = true,
    initialChecked: Boolean = true
) {
    // remember keeps the state across recompositions, so initialChecked is read only on first
    // composition.
    var checked by remember { mutableStateOf(initialChecked) }
    uiSwitch(
        enabled = enabled,
        checked = checked,
        onCheckedChange = { checked = it }
    )
}
