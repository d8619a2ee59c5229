package com.avast.android.ui.compose.components.listitems

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.avast.android.ui.compose.UiTheme
import com.avast.android.ui.compose.components.UiIcon
import com.avast.android.ui.compose.components.UiIconModel
import com.avast.android.ui.compose.components.UiIconWithBadge

/**
 * A list item used for cross-selling purposes. Can display a badge on the icon and an optional action icon at the end.
 */
@Composable
public fun UiStateCrossSellListItem(
    @DrawableRes iconRes: Int,
    modifier: Modifier = Modifier,
    actionIcon: Int? = null,
    badge: UiIconWithBadge.Badge? = null,
    onClick: (() -> Unit)? = null,
    content: @Composable UiListItemContentScope.() -> Unit,
): Unit =
    UiListItem(
        content = content,
        modifier = modifier,
        start = {
            IconWithBadge(
                icon = UiIconModel.Res(iconRes, UiTheme.colors.iconPrimary),
                badge = badge,
                badgeBackground = UiTheme.colors.badgeBackground,
            )
        },
        end = {
            actionIcon?.let { icon ->
                UiIcon(icon)
            }
        },
        onClick = onClick,
    )
