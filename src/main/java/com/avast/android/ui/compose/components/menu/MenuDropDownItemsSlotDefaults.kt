/*
 * Renders a list of menu models as a padded vertical column inside the drop-down items scope,
 * picking one of two row composables per item by its status. Locked items become upsell rows built
 * from title, subtitle and icon, while every other status goes through MenuItemWithState with a
 * trailing widget chosen by openExternally. Both branches report clicks through the same callback
 * with the clicked model, so the caller can tell them apart only by the model's status.
 */
package com.avast.android.ui.compose.components.menu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.avast.android.ui.compose.LocalUiColors
import com.avast.android.ui.compose.components.listitems.UiUpsellListItem
import com.avast.android.ui.compose.components.listitems.UiWidgetClickableChevronHorizontal
import com.avast.android.ui.compose.components.listitems.UiWidgetIcon
import com.avast.android.ui.compose.components.listitems.uiWidgetTitleSubtitle
import kotlinx.collections.immutable.ImmutableList

/**
 * Shows the menu items in a column; locked items are shown as upsell items.
 *
 * @param menuItems list of [MenuItemModel] what the menu should contain
 * @param onMenuItemClick callback which is triggered on the menu item click
 * @param modifier The modifier to be applied to the layout.
 */
@Composable
fun UiMenuDropDownItemsScope.UiMenuItemModelWithStatus(
    menuItems: ImmutableList<MenuItemModel>,
    onMenuItemClick: (MenuItemModel) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Rows get 16dp start and 8dp top padding with 8dp gaps and are left-aligned; no end or bottom
    // padding is added here.
    Column(
        modifier = modifier.padding(start = 16.dp, top = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Rows appear in list order, and an empty list still yields an empty padded column.
        menuItems.forEach { menuItem ->
            if (menuItem.status != MenuItemStatus.LOCKED) {
                MenuItemWithState(
                    model = menuItem,
                    end = {
                        if (menuItem.openExternally) {
                            // External items show a link icon in place of the chevron.
                            UiWidgetIcon(com.avast.android.ui.R.drawable.ui_ic_external_link)
                        } else {
                            UiWidgetClickableChevronHorizontal(color = LocalUiColors.current.iconPrimary)
                        }
                    },
                    onClick = { onMenuItemClick(menuItem) },
                )
            } else {
                // Locked rows take their upsell color from the current LocalUiColors, the same
                // source as the chevron in unlocked rows.
                UiUpsellListItem(
                    content = {
                        uiWidgetTitleSubtitle(
                            title = menuItem.title,
                            subtitle = menuItem.subtitle,
                        )
                    },
                    iconRes = menuItem.icon,
                    color = LocalUiColors.current.iconPrimary,
                    onClick = { onMenuItemClick(menuItem) },
                )
            }
        }
    }
}
