/*
 * Builds an upsell list row by handing UiListItem a start slot with the resource icon, tinted with
 * the theme's primary icon colour and carrying the required badge over the theme's badge
 * background. The end slot is an empty lambda, so unlike the cross-sell row there is never a
 * trailing action. ThemePreview renders one such row.
 */
package com.avast.android.ui.compose.components.listitems

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.avast.android.ui.R
import com.avast.android.ui.compose.UiTheme
import com.avast.android.ui.compose.components.UiIconModel
import com.avast.android.ui.compose.components.UiIconWithBadge

/**
 * A list item used for up-selling purposes. Shows [badgeBottomEnd] on the icon.
 *
 * A preview can be seen at [ThemePreview]
 */
@Composable
public fun UiStateUpsellListItem(
    @DrawableRes iconRes: Int,
    badgeBottomEnd: UiIconWithBadge.Badge,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    content: @Composable UiListItemContentScope.() -> Unit,
): Unit =
    UiListItem(
        content = content,
        modifier = modifier,
        start = {
            IconWithBadge(
                icon = UiIconModel.Res(iconRes, UiTheme.colors.iconPrimary),
                badge = badgeBottomEnd,
                badgeBackground = UiTheme.colors.badgeBackground,
            )
        },
        end = {},
        onClick = onClick,
    )

/**
 * Uses a preview drawable with the default badge, and leaves modifier and onClick at their
 * defaults, so the row gets a null click handler.
 */
@Composable
private fun ThemePreview() {
    // Passes an empty content lambda, so the content scope receives no children.
    UiStateUpsellListItem(
        iconRes = R.drawable.ic_preview,
        badgeBottomEnd = UiIconWithBadge.Badge.success(),
        content = {},
    )
}
