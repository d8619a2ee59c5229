/*
 * Holds the data for an overflow button: its id, its text and its type, which defaults to primary.
 *
 * Renders a group whose first button appears in full while every other button sits in a dropdown
 * opened by an overflow icon. UiButtonGroupOverflow picks the layout from the list size and the
 * first button's type, and hands the menu entries to UiOverflowButton. UiOverflowButton keeps its
 * own open or closed state and reports the clicked entry's id through the same callback as the
 * visible button.
 */
package com.avast.android.ui.compose.components

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.avast.android.ui.R
import com.avast.android.ui.compose.utils.LazyString
import com.avast.android.ui.compose.utils.string
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

object UiButtonGroupOverflow {

    @Immutable
    data class Button(
        val id: String,
        val text: LazyString,
        val type: UiButtonType = UiButtonType.PRIMARY,
    )
}

/**
 * A composable function that displays the first button of the group and puts
 * the remaining buttons into an overflow menu. A single secondary button is
 * shown only as the overflow menu. Nothing is displayed for an empty list.
 *
 * @param buttons The configurations of the buttons to be displayed.
 * @param onButtonClick Callback triggered with the ID of the clicked button.
 * @param modifier Optional modifier to adjust styling or layout.
 *
 */
@Composable
public fun UiButtonGroupOverflow(
    buttons: ImmutableList<UiButtonGroupOverflow.Button>,
    onButtonClick: (buttonId: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The empty check must come first, because the later branches call first() on the list.
    when {
        buttons.isEmpty() -> {
            return
        }
        // A lone secondary button becomes just the icon with a one-entry menu. A lone button of
        // any other type falls to the else branch and shows without an icon.
        buttons.size == 1 && buttons.first().type == UiButtonType.SECONDARY -> {
            UiOverflowButton(buttons, onButtonClick, modifier)
        }

        else -> {
            UiButtonGroupHorizontal(modifier, false, false) {
                val firstButton = buttons.first()
                UiButton(
                    text = firstButton.text.string(),
                    type = firstButton.type,
                    onClick = { onButtonClick(firstButton.id) },
                )

                // For three buttons, the first is drawn and drop(1) passes the other two to the
                // menu in their original order.
                if (buttons.size > 1) {
                    // The overflow icon gets the ALWAYS_VISIBLE priority inside the horizontal
                    // group.
                    UiOverflowButton(
                        buttons = buttons.drop(1).toImmutableList(),
                        onButtonClick = onButtonClick,
                        modifier = UiButtonGroupModifier(UiButtonGroupModifier.Priority.ALWAYS_VISIBLE)
                    )
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun UiButtonGroupOverflowPreview() {
    Surface {
        previewUiButtonGroupOverflow()
    }
}

@Composable
private fun UiOverflowButton(
    buttons: ImmutableList<UiButtonGroupOverflow.Button>,
    onButtonClick: (buttonId: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier) {
        // The state belongs to this Box and starts closed. Clicking the icon opens the menu, and
        // dismissing it or picking an entry closes it.
        var expanded by remember { mutableStateOf(false) }
        UiButtonIcon(
            iconRes = R.drawable.ic_overflow,
            type = UiButtonType.SECONDARY,
            onClick = { expanded = true },
        )
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
        ) {
            // Each entry reports its own id. Duplicate ids report the same value, so the caller
            // cannot tell those entries apart.
            buttons.forEach { button ->
                DropdownMenuItem(
                    text = { Text(button.text.string()) },
                    onClick = {
                        // Close the menu before reporting the click.
                        expanded = false
                        onButtonClick(button.id)
                    },
                )
            }
        }
    }
}

/**
 * Preview content: a primary button with two secondary buttons in the overflow menu.
 */
@Composable
private fun previewUiButtonGroupOverflow() {
    UiButtonGroupOverflow(
        buttons = persistentListOf(
            UiButtonGroupOverflow.Button("primary", LazyString.Str("Primary")),
            UiButtonGroupOverflow.Button("second", LazyString.Str("Second"), UiButtonType.SECONDARY),
            UiButtonGroupOverflow.Button("third", LazyString.Str("Third"), UiButtonType.SECONDARY),
        ),
        onButtonClick = {},
    )
}
