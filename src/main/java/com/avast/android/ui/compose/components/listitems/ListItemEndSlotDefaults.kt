/*
 * Widgets for a list item's trailing slot: a radio button and a switch showing a checked state.
 * Without their own change callback they report a click through the item's action, so clicking
 * the control does the same as clicking the row.
 */
package com.avast.android.ui.compose.components.listitems

import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun UiListItemEndScope.UiWidgetRadioButton(
    checked: Boolean,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = action,
) {
    RadioButton(selected = checked, onClick = onClick, modifier = modifier)
}

@Composable
fun UiListItemEndScope.UiWidgetSwitch(
    checked: Boolean,
    modifier: Modifier = Modifier,
    onCheckedChange: ((Boolean) -> Unit)? = { action() },
) {
    Switch(checked = checked, onCheckedChange = onCheckedChange, modifier = modifier)
}
