/*
 * Renders an upsell row in a list: a grey feature icon with a blue lock badge at the start, the
 * caller's column content in the center and, only when a click handler is given, a chevron at the
 * end. The two public overloads differ only in whether they pass onClick and color. Both delegate
 * to one private builder that fills the slots of UiListItem. The preview stacks two non-clickable
 * items to show one-line and two-line content.
 */
package com.avast.android.ui.compose.components.listitems

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.avast.android.ui.R
import com.avast.android.ui.compose.LocalUiContentColor
import com.avast.android.ui.compose.UiTheme
import com.avast.android.ui.compose.components.UiIconModel
import com.avast.android.ui.compose.components.UiIconWithBadge
import com.avast.android.ui.compose.resolveTint

/**
 * Non-clickable variant: no onClick is passed, so the builder receives null and draws no chevron.
 * The color falls back to its default but is never used here.
 */
@Composable
fun UiUpsellListItem(
    content: @Composable UiListItemContentScope.() -> Unit,
    @DrawableRes iconRes: Int,
    modifier: Modifier = Modifier,
) {
    UiUpsellListItemContent(
        content = content,
        modifier = modifier,
        iconRes = iconRes,
    )
}

/**
 * Clickable variant: onClick is forwarded, so the chevron appears and is drawn in the given color.
 */
@Composable
fun UiUpsellListItem(
    content: @Composable UiListItemContentScope.() -> Unit,
    @DrawableRes iconRes: Int,
    color: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    UiUpsellListItemContent(
        content = content,
        modifier = modifier,
        iconRes = iconRes,
        onClick = onClick,
        color = color,
    )
}

/**
 * color defaults to the current content color, read from the composition local when the function
 * is called. It only tints the chevron, so it matters only when onClick is non-null.
 */
@Composable
private fun UiUpsellListItemContent(
    content: @Composable UiListItemContentScope.() -> Unit,
    @DrawableRes iconRes: Int,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    color: Color = LocalUiContentColor.current.resolveTint(),
) {
    UiListItem(
        modifier = modifier,
        start = {
            IconWithBadge(
                modifier = Modifier.padding(top = 12.dp),
                icon = UiIconModel.Res(
                    iconRes = iconRes,
                    iconTint = UiTheme.colors.mediumGrey
                ),
                badgeBackground = UiTheme.colors.white,
                badge = UiIconWithBadge.Badge.Icon(
                    res = R.drawable.ic_baseline_lock_outline_24,
                    color = UiTheme.colors.blue
                ),
            )
        },
        content = { val scope = this; Column { scope.content() } },
        end = {
            // The chevron is only shown for clickable items.
            if (onClick != null) {
                UiWidgetClickableChevronHorizontal(
                    color = color,
                )
            }
        },
        onClick = onClick,
    )
}

/**
 * Both preview items use the non-clickable overload, so neither shows a chevron.
 */
@Preview
@Composable
private fun UpsellListItemsPreview() {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        UiUpsellListItem(
            iconRes = R.drawable.ic_preview_feature,
            content = {
                BasicText(
                    modifier = Modifier.fillMaxWidth(),
                    text = "A misleading location warning appears",
                )
                BasicText(
                    modifier = Modifier.fillMaxWidth(),
                    text = "Nearby cafe might be reported as unreachable.",
                )
            }
        )
        // Single-line content, for comparison with the two-line item above it.
        UiUpsellListItem(
            iconRes = R.drawable.ic_preview_feature_secondary,
            content = {
                BasicText(
                    modifier = Modifier.fillMaxWidth(),
                    text = "We integrate Wireshark",
                )
            }
        )
    }
}
