/*
 * Builds menu composables on top of cards and list items: a collapsible dropdown whose header card
 * shows or hides caller-supplied rows, a row whose icon background, badge and subtitle color
 * follow a MenuItemStatus and an IconState, and a single-content wrapper. MenuItemWithState hands
 * every status decision to three private resolver functions, which read theme colors on each
 * composition. No expansion state is held here: the caller owns `expanded` and must flip it in
 * `onClick`, as the dropdown preview does with remembered state. The previews use a VPN sample
 * model to show each status.
 */
package com.avast.android.ui.compose.components.menu

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.avast.android.ui.R
import com.avast.android.ui.compose.LocalColorsBackground
import com.avast.android.ui.compose.UiTheme
import com.avast.android.ui.compose.contentColorFor
import com.avast.android.ui.compose.components.UiIconWithBadge
import com.avast.android.ui.compose.components.cards.UiCardType
import com.avast.android.ui.compose.components.cards.UiCard
import com.avast.android.ui.compose.components.listitems.UiListItemEndScope
import com.avast.android.ui.compose.components.listitems.UiListItem
import com.avast.android.ui.compose.components.listitems.uiWidgetTitleSubtitle
import com.avast.android.ui.compose.components.listitems.UiWidgetIconResWithBadge
import com.avast.android.ui.compose.components.listitems.UiWidgetChevronVerticalWithColor
import com.avast.android.ui.compose.components.menu.MenuItemStatus.ATTENTION
import com.avast.android.ui.compose.components.menu.MenuItemStatus.CRITICAL
import com.avast.android.ui.compose.components.menu.MenuItemStatus.LOCKED
import com.avast.android.ui.compose.components.menu.MenuItemStatus.NEUTRAL
import com.avast.android.ui.compose.components.menu.MenuItemStatus.PROGRESS
import com.avast.android.ui.compose.components.menu.MenuItemStatus.SET_UP_REQUIRED
import com.avast.android.ui.compose.components.menu.MenuItemStatus.SUCCESS
import com.avast.android.ui.compose.utils.LazyString

//<editor-fold desc="PUBLIC">

/**
 * Adds a composable dropdown menu that shows an expanded state, with the provided [icon],
 * [subtitle], and custom [menuItems].
 *
 * Please check: [MenuItemModel], [MenuItemWithState]
 *
 * [MenuItemModel]: Is the state model for the content items for the dropdown menu
 * [MenuItemWithState]: Composable that receives the menu item model and create the content of the menu based on the state
 *
 * @param title The title of the menu item.
 * @param icon: Resource ID of the icon to be displayed together with the title
 * @param menuItems: Composable function that renders the menu items.
 * @param modifier:  Modifier to be applied to the layout. Default value is Modifier.
 * @param subtitle: Optional subtitle to be displayed below the title. Default value is null.
 * @param expanded: Flag to indicate whether the menu is expanded or not. Default value is false.
 * @param onClick: Callback function to be invoked when the menu is clicked. Default value is {}.
 */
@Composable
public fun UiMenuDropDown(
    title: LazyString,
    icon: Int,
    menuItems: @Composable UiMenuDropDownItemsScope.() -> Unit,
    modifier: Modifier = Modifier,
    subtitle: LazyString? = null,
    expanded: Boolean = false,
    onClick: () -> Unit = {},
) {
    // The scope object is remembered, so menuItems receives the same instance across
    // recompositions. The anonymous object adds no members of its own.
    val menuItemsScope = remember {
        object : UiMenuDropDownItemsScope {}
    }
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // onCardClick on the card and the chevron listener inside DropDownMenuHeader receive the
        // same onClick, so a tap on either one calls the caller's callback. The dropdown never
        // changes `expanded` by itself.
        UiCard(
            type = UiCardType.DEFAULT,
            values = PaddingValues(6.dp),
            onClick = onClick,
        ) {
            DropDownMenuHeader(title, subtitle, icon, expanded, onClick)
        }
        // The item rows are composed only while `expanded` is true, or while the shrink animation
        // runs after it turns false. The enter and exit transitions animate the height of the
        // block so the rows below slide into place.
        AnimatedVisibility(
            visible = expanded,
            enter = expandVertically(),
            exit = shrinkVertically(),
        ) {
            menuItems(menuItemsScope)
        }
    }
}

/**
 * Simple Composable to display a menu item with a [state] icon and custom [end] (trailing).
 *
 * The function takes into account the status ([MenuItemStatus]) of the [MenuItemModel]
 * and the [IconState] to handle the proper UI rendering.
 * Please check which status are supported [MenuItemStatus].
 *
 * @param model: The model representing the menu item.
 * @param end: Composable function for the end content of the menu item (trailing).
 * @param modifier: The modifier to be applied to the layout.
 * @param onClick: OptionalSlot for an onClick action for the entire card (leading + trailing).
 * @param state: The state of the badge for the icon. Will be resolved based on the Status of the [MenuItemModel]
 */
@Composable
public fun MenuItemWithState(
    model: MenuItemModel,
    end: @Composable UiListItemEndScope.() -> Unit,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    state: IconState = IconState.WITH_BADGE_STATE_COLOR,
) {
    // Computed once and used both as the icon background and as the input to contentColorFor, so
    // the icon tint is derived from the exact color it sits on.
    val stateBackground = resolveIconBackgroundColor(model.status, state)

    // Worked example for CRITICAL: with the default WITH_BADGE_STATE_COLOR the row gets a neutral
    // background, a critical badge and a critical subtitle. With WITH_BACKGROUND_STATE_COLOR it
    // gets a critical background, no badge and the same critical subtitle.
    UiListItem(
        content = {
            uiWidgetTitleSubtitle(
                title = model.title,
                subtitle = model.subtitle,
                subtitleColor = resolveSubtitleColor(model.status),
            )
        },
        modifier = modifier,
        start = {
            UiWidgetIconResWithBadge(
                iconRes = model.icon,
                iconColor = contentColorFor(stateBackground),
                iconBadge = resolveBadgeIcon(model.status, state),
                badgeOutlineColor = UiTheme.colors.primary,
                backgroundColor = stateBackground,
            )
        },
        end = end,
        onClick = onClick,
    )
}

/**
 * Renders [content] within a [UiMenuSingleContentScope].
 * The [modifier] is not applied to any layout.
 */
@Composable
public fun UiMenuSingle(
    modifier: Modifier = Modifier,
    content: @Composable UiMenuSingleContentScope.() -> Unit,
) {
    // Remembered for the same reason as the dropdown scope, so the content lambda receives a
    // stable instance.
    val contentScope = remember {
        object : UiMenuSingleContentScope {}
    }
    content(contentScope)
}
//</editor-fold>

//<editor-fold desc="PRIVATE">

@PreviewLightDark
@Composable
private fun DropdownMenuPreview() {
    val expandedState = remember { mutableStateOf(false) }
    // Delegating to the remembered state makes the assignment in onClick trigger a recomposition
    // with the new value. Without remember, the value would reset to false on every recomposition.
    var expanded: Boolean by expandedState
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The first row shows badge mode. The second shows background mode, where SET_UP_REQUIRED
        // falls through to a neutral background and gets no badge, so only its subtitle color
        // distinguishes it.
        UiMenuDropDown(
            icon = R.drawable.ic_category,
            title = LazyString.Str("A Category"),
            menuItems = {
                MenuItemWithState(
                    model = createVpnMenuItem("Protecting", MenuItemStatus.CRITICAL),
                    end = {}
                )
                MenuItemWithState(
                    model = createVpnMenuItem("Off autopilot", MenuItemStatus.SET_UP_REQUIRED),
                    state = IconState.WITH_BACKGROUND_STATE_COLOR,
                    end = {},
                    onClick = {}
                )
            },
            subtitle = LazyString.Str("Tap to collapse"),
            expanded = expanded,
            onClick = { expanded = !expanded }
        )
    }
}

/**
 * The header icon gets no status coloring. The chevron is tinted from LocalColorsBackground.current, the
 * color provided where the header is composed, so its tint follows the surface it is drawn on.
 */
@Composable
private fun DropDownMenuHeader(title: LazyString, subtitle: LazyString?, icon: Int, expanded: Boolean, listener: () -> Unit) {
    UiListItem(
        content = {
            uiWidgetTitleSubtitle(
                title = title,
                subtitle = subtitle,
            )
        },
        start = {
            UiWidgetIconResWithBadge(
                iconRes = icon,
                badgeOutlineColor = UiTheme.colors.primary,
            )
        },
        end = {
            UiWidgetChevronVerticalWithColor(
                color = contentColorFor(LocalColorsBackground.current),
                expanded = expanded,
                onClick = listener
            )
        },
    )
}

@PreviewLightDark
@Composable
private fun SingleMenuPreview() {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // One wrapper per status, each built from the same VPN sample with only the text and
        // status changed.
        UiMenuSingle { UiMenuItemModelWithStatus(createVpnMenuItem("Get protection", LOCKED), {}) }
        UiMenuSingle { UiMenuItemModelWithStatus(createVpnMenuItem("Connected - Germany", SUCCESS), {}) }
        UiMenuSingle { UiMenuItemModelWithStatus(createVpnMenuItem("VPN connecting...", PROGRESS), {}) }
        UiMenuSingle { UiMenuItemModelWithStatus(createVpnMenuItem("Not connected", CRITICAL), {}) }
        UiMenuSingle { UiMenuItemModelWithStatus(createVpnMenuItem("No connection", NEUTRAL), {}) }
        UiMenuSingle { UiMenuItemModelWithStatus(createVpnMenuItem("Permissions missing", SET_UP_REQUIRED), {}) }
    }
}

/**
 * The arguments are positional, so their order must match MenuItemModel's constructor. The raw
 * title string is passed first and again, wrapped in LazyString.Str, as the third argument, with
 * "VPN" between them.
 */
private fun createVpnMenuItem(title: String, state: MenuItemStatus): MenuItemModel {
    return MenuItemModel(
        title,
        LazyString.Str("VPN"),
        LazyString.Str(title),
        R.drawable.ic_vpn,
        state,
        false
    )
}

@Composable
private fun resolveIconBackgroundColor(status: MenuItemStatus, state: IconState): Color {
    // Only WITH_BACKGROUND_STATE_COLOR colors the background, and only for SUCCESS, ATTENTION and
    // CRITICAL. NEUTRAL, LOCKED, PROGRESS and SET_UP_REQUIRED, and any other IconState, all get
    // the neutral color.
    return when (state) {
        IconState.WITH_BACKGROUND_STATE_COLOR -> when (status) {
            SUCCESS -> UiTheme.colors.success
            ATTENTION -> UiTheme.colors.attention
            CRITICAL -> UiTheme.colors.critical
            else -> UiTheme.colors.neutral
        }

        else -> UiTheme.colors.neutral
    }
}

@Composable
private fun resolveBadgeIcon(status: MenuItemStatus, state: IconState): UiIconWithBadge.Badge? {
    // Background mode returns no badge. Since badge mode always gets a neutral background above, a
    // row never shows its status through both the background and a badge at once.
    return when (state) {
        IconState.WITH_BACKGROUND_STATE_COLOR -> null
        else -> when (status) {
            SUCCESS -> UiIconWithBadge.Badge.success()
            ATTENTION -> UiIconWithBadge.Badge.attention()
            CRITICAL -> UiIconWithBadge.Badge.critical()
            // SET_UP_REQUIRED gets a plain dot in the progress color instead of one of the
            // prebuilt badges. NEUTRAL, LOCKED and PROGRESS fall to null and show no badge.
            SET_UP_REQUIRED -> UiIconWithBadge.Badge.Dot(UiTheme.colors.progress)
            else -> null
        }
    }
}

@Composable
private fun resolveSubtitleColor(status: MenuItemStatus): Color {
    // The subtitle color ignores IconState. For example, SUCCESS and SET_UP_REQUIRED both get the
    // secondary color, so a successful row shows its status only through the icon background or
    // badge.
    return when (status) {
        CRITICAL -> UiTheme.colors.critical
        ATTENTION -> UiTheme.colors.attention
        PROGRESS -> UiTheme.colors.progress
        else -> UiTheme.colors.secondary
    }
}

//</editor-fold>
