/*
 * Renders an attention-styled card: a header with a title and subtitle above one or two buttons,
 * and an icon at the end. The button group reports clicks as string ids. A remembered lambda maps
 * those ids back to the primary or secondary callback, so the ids in the button list and in that
 * mapping must stay identical. The button list is remembered against the button texts and the
 * secondary handler, so it is rebuilt only when these change. A private preview shows the card
 * with both buttons inside a LazyColumn.
 */
package com.avast.android.ui.compose.components.cards

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import com.avast.android.ui.R
import com.avast.android.ui.compose.UiTheme
import com.avast.android.ui.compose.components.UiButtonGroupOverflow
import com.avast.android.ui.compose.components.UiIconModel
import com.avast.android.ui.compose.components.listitems.UiListItem
import com.avast.android.ui.compose.components.listitems.UiWidgetIconWithBadge
import com.avast.android.ui.compose.components.listitems.uiWidgetTitleSubtitleWithStyle
import com.avast.android.ui.compose.utils.LazyString

import kotlinx.collections.immutable.toImmutableList

@Composable
fun UiAttentionCard(
    title: LazyString,
    subtitle: LazyString,
    @DrawableRes iconRes: Int,
    primaryButtonText: LazyString,
    onPrimaryClick: () -> Unit,
    modifier: Modifier = Modifier,
    titleStyle: TextStyle = UiTheme.typography.cardTitle,
    subtitleStyle: TextStyle = UiTheme.typography.cardSubtitle,
    secondaryButtonText: LazyString? = null,
    onSecondaryClick: (() -> Unit)? = null,
) {
    // The secondary button is shown only when both its text and its click handler are set.
    val buttons = remember(primaryButtonText, secondaryButtonText, onSecondaryClick) {
        // listOfNotNull drops the null entry, so the list holds one or two buttons. For example,
        // if the secondary text is set but onSecondaryClick is null, only the primary button
        // appears.
        listOfNotNull(
            UiButtonGroupOverflow.Button("button_primary", primaryButtonText),
            if (secondaryButtonText != null && onSecondaryClick != null) {
                UiButtonGroupOverflow.Button("button_secondary", secondaryButtonText)
            } else {
                null
            },
        ).toImmutableList()
    }

    // The card itself gets zero padding, so the list item and the header's 16.dp bottom padding
    // set the spacing.
    UiCard(modifier, UiCardType.ATTENTION, PaddingValues(0.dp, 0.dp)) {
        UiListItem(
            header = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 16.dp),
                ) {
                    // The title and subtitle take the caller's styles, which default to the
                    // theme's card title and subtitle typography.
                    uiWidgetTitleSubtitleWithStyle(
                        title = title,
                        subtitle = subtitle,
                        titleStyle = titleStyle,
                        subtitleStyle = subtitleStyle,
                    )
                    // The click lambda is keyed on both callbacks, so it is recreated only when
                    // they change. Any other id matches no branch and is ignored. The safe call
                    // makes a secondary click with no handler a no-op.
                    UiButtonGroupOverflow(
                        buttons = buttons,
                        onButtonClick = remember(onPrimaryClick, onSecondaryClick) {
                            { buttonId: String ->
                                when (buttonId) {
                                    "button_primary" -> onPrimaryClick()
                                    "button_secondary" -> onSecondaryClick?.invoke()
                                }
                            }
                        },
                    )
                }
            },
            end = {
                UiWidgetIconWithBadge(
                    modifier = Modifier.padding(top = 12.dp),
                    icon = UiIconModel.Res.fromRes(iconRes),
                    showBadge = false,
                    alignment = Alignment.TopCenter,
                    spacing = 12.dp,
                )
            },
        )
    }
}

@Composable
private fun AttentionCardPreview() {
    LazyColumn(
        modifier = Modifier.padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        item {
            // Both secondary arguments are set, so the preview shows two buttons.
            UiAttentionCard(
                title = LazyString.Text("Heading title"),
                subtitle = LazyString.Text("Informational message and clarification of the future action"),
                primaryButtonText = LazyString.Text("Primary"),
                onPrimaryClick = {},
                secondaryButtonText = LazyString.Text("Secondary"),
                onSecondaryClick = {},
                iconRes = R.drawable.ic_lockref_large,
            )
        }
    }
}
