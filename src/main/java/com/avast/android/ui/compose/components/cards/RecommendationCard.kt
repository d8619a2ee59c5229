/*
 * Builds a recommendation card from a RecommendationType plus optional button labels and
 * callbacks. The public composable turns the labels into at most two buttons keyed by the ids
 * "button_primary" and "button_secondary". It also merges both callbacks into one lambda that
 * dispatches on those ids, so the two places must keep the same strings. The private base card
 * picks a card color type from the recommendation type and always shows its description as a
 * subtitle. Below that it shows a progress row, a status row or the button row, and only that last
 * one uses the buttons.
 */
package com.avast.android.ui.compose.components.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.avast.android.ui.compose.UiTheme
import com.avast.android.ui.compose.components.UiButtonGroupOverflow
import com.avast.android.ui.compose.components.UiButtonType
import com.avast.android.ui.compose.components.listitems.RecommendationType
import com.avast.android.ui.compose.components.listitems.UiListItem
import com.avast.android.ui.compose.components.listitems.uiWidgetButtonWithLabelRow
import com.avast.android.ui.compose.components.listitems.uiWidgetInProgressRow
import com.avast.android.ui.compose.components.listitems.uiWidgetStatusRow
import com.avast.android.ui.compose.components.listitems.uiWidgetSubtitle
import com.avast.android.ui.compose.utils.LazyString

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * IDE preview that stacks one item per recommendation type in a spaced lazy list, so all variants
 * are visible together.
 */
@Preview
@Composable
private fun UiIssueCardPreview() {
    LazyColumn(
        modifier = Modifier.padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        item { RecommendationCardTypePreviewItem(RecommendationType.Disabled()) }
        item { RecommendationCardTypePreviewItem(RecommendationType.DisabledCritical()) }
        item { RecommendationCardTypePreviewItem(RecommendationType.Done) }
        item { RecommendationCardTypePreviewItem(RecommendationType.ImproveCritical()) }
        item { RecommendationCardTypePreviewItem(RecommendationType.InProgress()) }
        item { RecommendationCardTypePreviewItem(RecommendationType.AppAd()) }
        item { RecommendationCardTypePreviewItem(RecommendationType.Pending()) }
        item { RecommendationCardTypePreviewItem(RecommendationType.New) }
        item { RecommendationCardTypePreviewItem(RecommendationType.Recommended) }
        item { RecommendationCardTypePreviewItem(RecommendationType.Timeout()) }
    }
}

@Composable
fun UiRecommendationCard(
    modifier: Modifier = Modifier,
    recommendationType: RecommendationType,
    primaryButtonLabel: LazyString? = null,
    secondaryButtonLabel: LazyString? = null,
    onSecondaryButtonClicked: (() -> Unit)? = null,
    onPrimaryButtonClicked: () -> Unit = { },
    buttonType: UiButtonType = UiButtonType.SECONDARY,
) {
    // onPrimaryButtonClicked is not a key because the button list never reads it. Changing only
    // that callback reuses the existing buttons.
    val buttons = remember(primaryButtonLabel, secondaryButtonLabel, onSecondaryButtonClicked, buttonType) {
        createButtons(primaryButtonLabel, secondaryButtonLabel, onSecondaryButtonClicked, buttonType)
    }
    // Arguments are positional: the type's description becomes the card title, followed by the
    // buttons and the id-dispatching click handler.
    UiRecommendationBaseCard(
        recommendationType.description,
        buttons,
        remember(onPrimaryButtonClicked, onSecondaryButtonClicked) {
            {
                // Unknown ids fall through silently. A null secondary callback makes a secondary
                // click a no-op, though createButtons leaves that button out in that case anyway.
                when (it) {
                    "button_primary" -> onPrimaryButtonClicked()
                    "button_secondary" -> onSecondaryButtonClicked?.invoke()
                }
            }
        },
        modifier, recommendationType
    )
}

/**
 * The primary button appears whenever its label is non-null, even though its callback defaults to
 * a no-op. The secondary button needs both a label and a callback. For example, a secondary label
 * with a null callback yields only the primary button, and two null labels yield an empty list.
 */
private fun createButtons(
    primaryButtonLabel: LazyString?,
    secondaryButtonLabel: LazyString?,
    onSecondaryButtonClicked: (() -> Unit)?,
    buttonType: UiButtonType,
) = listOfNotNull(
    primaryButtonLabel?.let {
        // Only the primary button takes the caller's buttonType.
        UiButtonGroupOverflow.Button(
            "button_primary", primaryButtonLabel,
            buttonType
        )
    },
    if (secondaryButtonLabel != null && onSecondaryButtonClicked != null) {
        // The secondary button is always styled SECONDARY, whatever buttonType is.
        UiButtonGroupOverflow.Button(
            "button_secondary", secondaryButtonLabel,
            UiButtonType.SECONDARY
        )
    } else {
        null
    }
).toImmutableList()

@Composable
@Suppress("LongMethod")
private fun UiRecommendationBaseCard(
    alertTitle: LazyString,
    buttons: ImmutableList<UiButtonGroupOverflow.Button>,
    onButtonClicked: (actionId: String) -> Unit,
    modifier: Modifier = Modifier,
    recommendationType: RecommendationType,
) {
    // Every type not named here falls to DEFAULT, including ImproveCritical, InProgress, AppAd,
    // New, Recommended and Timeout.
    val cardType = when (recommendationType) {
        is RecommendationType.Done -> UiCardType.SUCCESS
        is RecommendationType.DisabledCritical -> UiCardType.CRITICAL
        is RecommendationType.Disabled -> UiCardType.TOOLTIP
        is RecommendationType.Pending -> UiCardType.ACCENT
        else -> UiCardType.DEFAULT
    }
    // The card adds no padding of its own. The 16dp top and bottom spacing comes from the inner
    // column.
    UiCard(
        modifier = modifier,
        type = cardType,
        contentPadding = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
    ) {
        UiListItem(
            content = {
                Column(modifier = Modifier.padding(top = 16.dp, bottom = 16.dp)) {
                    uiWidgetSubtitle(text = alertTitle)
                    // For InProgress, Timeout and Done, the buttons and the click handler are
                    // never used, so labels passed for those types are not shown. Timeout draws
                    // its icon in the disabled color at half alpha, and Done uses the success
                    // color.
                    when (recommendationType) {
                        is RecommendationType.InProgress -> uiWidgetInProgressRow(recommendationType)

                        is RecommendationType.Timeout -> uiWidgetStatusRow(
                            iconRes = recommendationType.iconRes,
                            recommendationType = recommendationType,
                            iconColor = UiTheme.colors.disabledColor.copy(alpha = 0.5f)
                        )

                        is RecommendationType.Done -> uiWidgetStatusRow(
                            iconRes = recommendationType.iconRes,
                            recommendationType = recommendationType,
                            iconColor = UiTheme.colors.successColor
                        )

                        else -> uiWidgetButtonWithLabelRow(
                            buttons = buttons,
                            onButtonClicked = onButtonClicked,
                            recommendationType = recommendationType
                        )
                    }
                }
            })
    }
}
