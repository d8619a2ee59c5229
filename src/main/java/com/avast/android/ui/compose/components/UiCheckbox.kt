/*
 * Draws a Material 3 checkbox colored from the current checkbox style composition local, with the
 * minimum interactive size turned off. State is hoisted: the caller passes checked and applies
 * updates from onCheckedChange, as the preview does with remembered state.
 */
package com.avast.android.ui.compose.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun UiCheckbox(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    checked: Boolean = true,
    onCheckedChange: ((Boolean) -> Unit)? = {},
    contentPadding: PaddingValues = PaddingValues(0.dp),
) {
    // Read from the composition local, so each call uses whatever style the surrounding tree
    // provides.
    val style = LocalUiCheckboxStyle.current

    // With an unspecified minimum size, Material does not enlarge the touch area, so the outer
    // size comes only from contentPadding.
    CompositionLocalProvider(value = LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
        // Disabled colors take the style's alpha through copy, which replaces the alpha those
        // colors carried.
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = modifier.padding(contentPadding),
            enabled = enabled,
            colors = CheckboxDefaults.colors(
                checkedColor = style.checkedBoxColor,
                uncheckedColor = style.uncheckedBoxColor,
                checkmarkColor = style.checkmarkColor,
                disabledCheckedColor = style.disabledCheckedBoxColor.copy(alpha = style.disabledCheckedBoxAlpha),
                disabledUncheckedColor = style.disabledUncheckedBoxColor.copy(alpha = style.disabledUncheckedBoxAlpha),
            ),
        )
    }
}

@PreviewAllColorModes
@Composable
private fun Preview(enabled: Boolean = true, initialChecked: Boolean = true) {
    // Local state lets the preview toggle, since UiCheckbox stores nothing itself.
    var checked by remember { mutableStateOf(initialChecked) }

    UiCheckbox(
        enabled = enabled,
        checked = checked,
        onCheckedChange = {
            checked = it
        },
    )
}
