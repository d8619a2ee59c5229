package com.avast.android.ui.compose.components.menu

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Stable
import com.avast.android.ui.compose.utils.LazyString

/**
 * Class representing the menu item.
 *
 * @property id ID of the menu item
 * @property title title of the menu item
 * @property subtitle optional subtitle of the menu item
 * @property icon icon of the menu item
 * @property status status of the menu item; menu items with [MenuItemStatus.LOCKED] are shown
 * as upsell items
 * @property openExternally describes, if the item should be open in the
 * same app or an external one
 */
@Stable
data class MenuItemModel(
    val id: String,
    val title: LazyString,
    val subtitle: LazyString?,
    @DrawableRes val icon: Int,
    val status: MenuItemStatus,
    val openExternally: Boolean,
)
