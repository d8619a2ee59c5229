/*
 * Builds the Compose content of the navigation drawer from a NavigationDrawerUiState. A spinner
 * shows until groups arrive, and then a lazy list of grouped rows. NavigationDrawerView owns the
 * drawer-level behaviour: it hides the content while the drawer is closed, reports each opening,
 * and closes the drawer on back. GroupsView lays out the separators, headers and items.
 * DrawerItemView dispatches each item to a renderer by subtype and hands it an ItemScope. Every
 * click runs item.onClick in a coroutine launched from that per-item scope, and most renderers
 * pass it the fragment nav controller from the composition local.
 */
package com.avast.android.cleaner.menu

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.DrawerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.avast.android.cleaner.compose.nearestActivity
import com.avast.android.cleaner.core.Flavor
import com.avast.android.cleaner.ktextensions.ClickContentDescription
import com.avast.android.cleaner.ktextensions.getDescriptionText
import com.avast.android.cleaner.menu.model.NavigationDrawerItem
import com.avast.android.cleaner.menu.model.NavigationDrawerItemGroup
import com.avast.android.cleaner.menu.model.testingTag
import com.avast.android.cleaner.navigation.LocalFragmentNavController
import com.avast.android.ui.R
import com.avast.android.ui.compose.UiTheme
import com.avast.android.ui.compose.components.UiButtonSmall
import com.avast.android.ui.compose.components.UiButtonType
import com.avast.android.ui.compose.components.UiHorizontalDivider
import com.avast.android.ui.compose.components.UiIconWithBadge
import com.avast.android.ui.compose.components.listitems.UiListItem
import com.avast.android.ui.compose.components.listitems.uiWidgetBadge
import com.avast.android.ui.compose.components.listitems.uiWidgetEndIcon
import com.avast.android.ui.compose.components.listitems.uiWidgetIcon
import com.avast.android.ui.compose.components.listitems.uiWidgetIconResWithBadge
import com.avast.android.ui.compose.components.listitems.uiWidgetTitleSubtitle
import com.avast.android.ui.compose.components.listitems.uiWidgetValue
import com.avast.android.ui.compose.utils.LazyString
import kotlinx.coroutines.launch
import java.util.Locale

@Composable
fun NavigationDrawerView(uiState: NavigationDrawerUiState, drawerState: DrawerState, onDrawerOpened: () -> Unit) {
    // This scope belongs to the whole drawer view and is only used to run the suspending close()
    // when back is pressed.
    val scope = rememberCoroutineScope()
    // The width is fixed at 312dp and the height fills the parent. The background switches to the
    // premium colour when the state asks for it.
    Box(
        modifier = Modifier
            .width(312.dp)
            .fillMaxHeight()
            // Content stays invisible while the drawer is fully closed
            .alpha(if (drawerState.isAnimationRunning || !drawerState.isClosed) 1f else 0f)
            .background(if (uiState.hasPremiumBackground) UiTheme.colors.premiumBackground else UiTheme.colors.background),
        contentAlignment = Alignment.TopStart,
    ) {
        // An empty group list is treated as still loading, so a 30dp spinner is centred in place
        // of the list.
        if (uiState.itemGroups.isEmpty()) {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(30.dp)
                    .align(Alignment.Center),
                color = UiTheme.colors.primary,
                strokeWidth = 2.dp
            )
        } else {
            GroupsView(uiState.itemGroups, drawerState)
        }
    }
    // Keyed on isOpen, so the effect restarts on every change but only calls back on the change to
    // open. For example, closed to open fires once, and open to closed restarts the effect without
    // firing.
    LaunchedEffect(drawerState.isOpen) {
        if (drawerState.isOpen) {
            onDrawerOpened()
        }
    }
    // The handler is enabled only while the drawer is open, so back presses pass through when it
    // is closed. When it is open, they are consumed and animate the drawer shut.
    BackHandler(enabled = drawerState.isOpen) {
        scope.launch { drawerState.close() }
    }
}

@Composable
private fun GroupsView(groups: List<NavigationDrawerItemGroup>, drawerState: DrawerState) {
    LazyColumn(modifier = Modifier
        .fillMaxWidth()
        .testTag("NavigationDrawerMenu.List")) {
        // Every group after the first is preceded by a separator keyed "separator" plus its index.
        // Lazy list keys must be unique, so group titles used as keys below must not repeat or
        // match those separator keys.
        groups.forEachIndexed { index, group ->
            if (index > 0) {
                item("separator$index") {
                    // A separator comes before a titled group gets the extra top gap, so the
                    // header text does not sit against the line.
                    Separator(temporarySeparator = group.title != null)
                }
            }
            group.title?.let {
                item(key = group.title) {
                    GroupHeaderView(it)
                }
            }
            // Items carry no key, so they are identified by position within the list.
            items(group.items) { item ->
                DrawerItemView(item, drawerState)
            }
        }
    }
}

@Composable
private fun GroupHeaderView(title: String) {
    Text(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        text = remember(title) { title.uppercase(Locale.ROOT) },
        color = UiTheme.colors.secondary,
        style = UiTheme.typography.labelSmall
    )
}

@Composable
private fun Separator(temporarySeparator: Boolean) {
    // Vertical padding of 8dp plus this value gives the gap above the line: 12dp before a titled
    // group and 8dp otherwise. The gap below is always 8dp.
    val topPadding = remember(temporarySeparator) { if (temporarySeparator) 4.dp else 0.dp }
    UiHorizontalDivider(
        modifier = Modifier
            .padding(vertical = 8.dp)
            .padding(top = topPadding)
    )
}

@Composable
private fun DrawerItemView(item: NavigationDrawerItem, drawerState: DrawerState) {
    // The activity, coroutine scope and drawer state are bundled once per composition into an
    // ItemScope, which the renderers use for clicks and description text.
    val activity = nearestActivity()
    val scope = rememberCoroutineScope()
    val itemScope = remember(activity, scope, drawerState) { ItemScope(activity, scope, drawerState) }
    // Items without a testing tag get a plain Modifier, so the renderers can always chain onto it.
    val testModifier = remember(item) {
        item.testingTag?.let { Modifier.testTag(it) } ?: Modifier
    }
    // HelpAndSupport must be matched before the general MenuRow branch. It is a MenuRow subtype,
    // so putting it later would send it to MenuRowView.
    when (item) {
        is NavigationDrawerItem.Header -> HeaderView(testModifier, item)
        is NavigationDrawerItem.PremiumUpgradeDescription -> PremiumUpgradeDescriptionView(itemScope, testModifier, item)
        is NavigationDrawerItem.Button -> ButtonView(itemScope, testModifier, item)
        is NavigationDrawerItem.Upsell -> UpsellView(itemScope, testModifier, item)
        is NavigationDrawerItem.XPromoApp -> XPromoAppView(itemScope, testModifier, item)
        is NavigationDrawerItem.MenuRow.HelpAndSupport -> HelpAndSupportView(itemScope, testModifier, item)
        is NavigationDrawerItem.MenuRow -> MenuRowView(itemScope, testModifier, item)
    }
}

@Composable
private fun HeaderView(modifier: Modifier, header: NavigationDrawerItem.Header) {
    // Drawing is delegated to the item's logo provider, with 40dp above and 16dp below the logo.
    header.brandAndPartnerLogoProvider.BrandAndPartnerLogoView(
        modifier.padding(horizontal = 16.dp)
            .padding(top = 40.dp, bottom = 16.dp)
    )
}

@Composable
private fun PremiumUpgradeDescriptionView(
    itemScope: ItemScope,
    modifier: Modifier,
    item: NavigationDrawerItem.PremiumUpgradeDescription,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The image takes its accessibility text from titleResId, while the text next to it comes
        // from the subtitle and description resources.
        Image(
            painter = painterResource(id = item.iconResId),
            contentDescription = stringResource(id = item.titleResId),
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp)
                .size(32.dp)
        )

        // With weight 1f the text takes whatever width is left after the 32dp icon and its 16dp
        // start padding.
        UiListItem(
            modifier = Modifier
                .weight(1f)
                .padding(end = 16.dp),
            content = {
                uiWidgetTitleSubtitle(
                    title = LazyString.Res(item.subtitleResId),
                    subtitle = LazyString.Res(item.descriptionResId),
                )
            },
        )
    }
}

@Composable
private fun ButtonView(itemScope: ItemScope, modifier: Modifier, item: NavigationDrawerItem.Button) {
    val navController = LocalFragmentNavController.current
    // The when has no else, so adding another Button subtype requires a branch here.
    val buttonType = remember(item) {
        when (item) {
            is NavigationDrawerItem.Button.PremiumUpgradeButton -> UiButtonType.PREMIUM
            is NavigationDrawerItem.Button.ExploreFeaturesButton -> UiButtonType.SECONDARY
        }
    }
    UiButtonSmall(
        modifier = modifier
            .padding(top = 8.dp)
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        type = buttonType,
        text = stringResource(id = item.titleResId),
        onClick = {
            itemScope.scope.launch {
                // Launched in the item's remembered scope, which Compose cancels when the item
                // leaves composition.
                item.onClick(itemScope.activity, navController)
            }
        },
    )
}

@Composable
private fun UpsellView(itemScope: ItemScope, modifier: Modifier, item: NavigationDrawerItem.Upsell) {
    val navController = LocalFragmentNavController.current
    // The title is a ready string rather than a resource, and the end slot is deliberately empty.
    UiListItem(
        modifier = modifier,
        start = {
            uiWidgetIconResWithBadge(
                iconRes = item.iconResId,
                color = Color.Unspecified,
                subtitleColor = UiTheme.colors.premium,
            )
        },
        content = {
            uiWidgetTitleSubtitle(
                title = LazyString.Str(item.title),
                subtitle = LazyString.Res(item.labelResId),
            )
        },
        end = {},
        onClick = {
            itemScope.scope.launch {
                item.onClick(itemScope.activity, navController)
            }
        },
    )
}

@Composable
private fun MenuRowView(itemScope: ItemScope, modifier: Modifier, item: NavigationDrawerItem.MenuRow) {
    val navController = LocalFragmentNavController.current
    // Keyed on item alone, so the lambda keeps the navController and itemScope from the
    // composition in which this item last changed.
    val clickAction: () -> Unit = remember(item) {
        {
            itemScope.scope.launch {
                item.onClick(itemScope.activity, navController)
            }
        }
    }
    // A non-default description becomes the accessibility label of the click action
    val rowModifier = remember(item) {
        // The default description leaves the row's own click semantics untouched.
        val description = item.contentDescription
        if (description == null || description is ClickContentDescription.Default) {
            modifier
        } else {
            modifier.semantics {
                // The custom action returns true to report the click as handled after running the
                // same launch as a normal tap.
                onClick(label = description.getDescriptionText(itemScope.activity)) {
                    clickAction()
                    true
                }
            }
        }
    }
    UiListItem(
        modifier = rowModifier,
        start = { uiWidgetIcon(iconRes = item.iconResId) },
        content = { uiWidgetTitleSubtitle(title = LazyString.Res(item.titleResId)) },
        end = {
            val badgeCount = (item as? NavigationDrawerItem.WithBadgeCount)?.badgeCount
            if (badgeCount != null && badgeCount > 0) {
                // A positive badge count takes priority over a size label. For example, badgeCount
                // 3 shows "3". A count of 0 or null falls through to the size label when the item
                // has one.
                val badgeText = remember(item) { badgeCount.toString() }
                uiWidgetBadge(
                    text = badgeText,
                    color = UiTheme.colors.badge,
                    badgeModifier = Modifier.testTag("MenuItem.badge"),
                )
            } else if (item is NavigationDrawerItem.WithSizeLabel) {
                // A null size label shows as an empty value, not as a missing widget.
                uiWidgetValue(label = item.sizeLabel.orEmpty())
            }
        },
        onClick = clickAction,
    )
}

@Composable
private fun HelpAndSupportView(itemScope: ItemScope, modifier: Modifier, item: NavigationDrawerItem.MenuRow.HelpAndSupport) {
    val navController = LocalFragmentNavController.current
    UiListItem(
        modifier = modifier,
        start = { uiWidgetIcon(iconRes = item.iconResId) },
        content = {
            uiWidgetTitleSubtitle(
                title = LazyString.Res(item.titleResId),
                subtitle = LazyString.Res(item.secondaryTitleResId),
            )
        },
        end = { uiWidgetEndIcon(iconRes = item.secondaryIconResId, alignment = Alignment.CenterEnd) },
        onClick = {
            itemScope.scope.launch {
                // The trailing icon and second title come from their own resources, so this row
                // differs from MenuRowView and gets no badge or size label.
                item.onClick(itemScope.activity, navController)
            }
        },
    )
}

@Composable
private fun XPromoAppView(itemScope: ItemScope, modifier: Modifier, item: NavigationDrawerItem.XPromoApp) {
    val navController = LocalFragmentNavController.current
    UiListItem(
        modifier = modifier,
        start = {
            val titleColor = if (Flavor.isRelease) {
                Color.Unspecified
            } else when (item.state) {
                NavigationDrawerItem.XPromoApp.State.NORMAL -> UiTheme.colors.badge
                NavigationDrawerItem.XPromoApp.State.ALERT -> UiTheme.colors.critical
            }
            val subtitleColor = if (Flavor.isRelease) {
                when (item.state) {
                    NavigationDrawerItem.XPromoApp.State.NORMAL -> UiTheme.colors.badge
                    NavigationDrawerItem.XPromoApp.State.ALERT -> UiTheme.colors.critical
                }
            } else {
                Color.Unspecified
            }
            uiWidgetIconResWithBadge(
                iconRes = item.iconResId,
                color = when (item.state) {
                    NavigationDrawerItem.XPromoApp.State.NORMAL -> if (Flavor.isRelease) UiTheme.colors.secondary else UiTheme.colors.tertiary
                    NavigationDrawerItem.XPromoApp.State.ALERT -> if (Flavor.isRelease) UiTheme.colors.criticalContainer else Color.Unspecified
                },
                badge = when (item.state) {
                    // Only the ALERT state adds an overlay badge on the icon. NORMAL shows the
                    // bare icon.
                    NavigationDrawerItem.XPromoApp.State.NORMAL -> null
                    NavigationDrawerItem.XPromoApp.State.ALERT -> UiIconWithBadge.Badge.Icon(
                        res = R.drawable.ic_badge_alert,
                        color = Color.Unspecified,
                    )
                },
                titleColor = titleColor,
                subtitleColor = subtitleColor,
            )
        },
        content = {
            uiWidgetTitleSubtitle(
                title = LazyString.Res(item.titleResId),
                subtitle = LazyString.Res(item.descriptionResId),
            )
        },
        onClick = {
            itemScope.scope.launch {
                item.onClick(itemScope.activity, navController)
            }
        },
    )
}
