/*
 * Renders the dashboard's list of cards in Jetpack Compose, choosing a composable for each card
 * subtype and wiring its clicks, close buttons and shown callbacks back to the card object.
 * DashboardCardsView builds a LazyColumn whose items are dispatched by populateCardList. A
 * separate effect scrolls that same list state when a one-time event names a card id. Most card
 * views read the nearest Activity and the fragment NavController from the composition and pass
 * them to the card callbacks, launching suspend ones in a scope remembered per card view. Each
 * view reports its display through a keyed LaunchedEffect, so the callback repeats only when its
 * key changes.
 */
package com.avast.android.cleaner.dashboard.view

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.avast.android.cleaner.compose.PremiumFeatureCardView
import com.avast.android.cleaner.compose.UiAndroidViewBinding
import com.avast.android.cleaner.compose.nearestActivity
import com.avast.android.cleaner.core.Flavor
import com.avast.android.cleaner.dashboard.card.AbstractAnnouncementStripCard
import com.avast.android.cleaner.dashboard.card.AbstractDashboardCard
import com.avast.android.cleaner.dashboard.card.DashboardAdCard
import com.avast.android.cleaner.dashboard.card.DashboardAddDeviceCard
import com.avast.android.cleaner.dashboard.card.DashboardCustomizableCard
import com.avast.android.cleaner.dashboard.card.DashboardCustomizableCardAnnouncement
import com.avast.android.cleaner.dashboard.card.DashboardPersonalCard
import com.avast.android.cleaner.dashboard.card.DashboardQuickCleanCard
import com.avast.android.cleaner.dashboard.card.DashboardTile
import com.avast.android.cleaner.dashboard.card.DashboardTileMatrixCard
import com.avast.android.cleaner.dashboard.card.DashboardWhatsNewCard
import com.avast.android.cleaner.dashboard.card.Norton360PromoCard
import com.avast.android.cleaner.dashboard.card.PremiumFeatureCard
import com.avast.android.cleaner.dashboard.card.XPromoCard
import com.avast.android.cleaner.dashboard.personalhome.view.DashboardPersonalCardView
import com.avast.android.cleaner.dashboard.view.quickClean.DashboardQuickCleanCardView
import com.avast.android.cleaner.databinding.ItemPersonalHomeAdBinding
import com.avast.android.cleaner.ktextensions.ClickContentDescription
import com.avast.android.cleaner.ktextensions.getDescriptionText
import com.avast.android.cleaner.navigation.LocalFragmentNavController
import com.avast.android.cleaner.util.AttrUtil
import com.avast.android.cleaner.util.OneTimeDataEvent
import com.avast.android.cleaner.util.handleOneTimeEvent
import com.avast.android.cleaner.view.compose.TileMatrix
import com.avast.android.cleaner.view.compose.TileMatrixData
import com.avast.android.ui.compose.UiTheme
import com.avast.android.ui.compose.components.UiButtonSmall
import com.avast.android.ui.compose.components.UiButtonType
import com.avast.android.ui.compose.components.UiElevatedCard
import com.avast.android.ui.compose.components.UiTile
import com.avast.android.ui.compose.components.listitems.UiListItem
import com.avast.android.ui.compose.components.listitems.UiListItemContentScope
import com.avast.android.ui.compose.components.listitems.UiListItemEndScope
import com.avast.android.ui.compose.components.listitems.UiWidgetTextButton
import com.avast.android.ui.compose.components.listitems.uiWidgetTitleSubtitle
import com.avast.android.ui.compose.utils.LazyString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.avast.android.cleaner.translations.R

/**
 * Shows an announcement strip as a row with an optional close button and a list item whose end
 * widget appears only when the card has a button title. Clicking the item does nothing in
 * inspection mode, where activity is null, or when that title is empty.
 */
@Composable
private fun AnnouncementStripCardView(card: AbstractAnnouncementStripCard) {
    // No activity is available in preview/inspection mode
    val activity = if (!LocalInspectionMode.current) nearestActivity() else null
    val nav = LocalFragmentNavController.current
    // This scope is cancelled when the strip leaves composition, which also cancels any close or
    // action call still running in it.
    val scope = rememberCoroutineScope()

    Row(
        modifier = Modifier.fillMaxWidth()
    ) {
        // The close button exists only for enabled cards. It calls onCardClosed in a coroutine and
        // leaves removing the card to the card itself.
        if (card.enabled) {
            IconButton(
                onClick = { launchAnnouncementStripAction(scope, card) },
                modifier = Modifier.align(Alignment.CenterVertically),
                content = { CardIcon() }
            )
        }

        UiListItem(
            modifier = Modifier.weight(1f),
            content = { renderAnnouncementStripTitle(card) },
            end = { renderAnnouncementStripEnd(card) },
            onClick = { launchAnnouncementStripClick(card, activity, scope, nav) }
        )
    }
    // Keyed on the card instance, so onCardShown runs once when this item enters composition and
    // again only if a different card object arrives here.
    LaunchedEffect(card) {
        card.onCardShown()
    }
}

/**
 * Shared elevated card shell for the dashboard. fillMaxWidth is chained onto the caller's
 * modifier, colors default to the theme card background, and a null onClick is passed through
 * unchanged.
 */
@Composable
private fun ElevatedCardWrapper(
    modifier: Modifier = Modifier,
    colors: CardColors = CardDefaults.cardColors().copy(containerColor = UiTheme.colors.cardBackground),
    onClick: (() -> Unit)? = null,
    content: @Composable () -> Unit
) {
    UiElevatedCard(
        modifier = modifier.fillMaxWidth(),
        colors = colors,
        onClick = onClick,
        content = content
    )
}

/**
 * Hosts an ad view that the card already holds, by inflating a view-binding layout and moving that
 * view into its container.
 */
@Composable
private fun AdCardView(card: DashboardAdCard) {
    UiAndroidViewBinding(
        factory = ItemPersonalHomeAdBinding::inflate
    ) {
        // The update block can run many times. If the card holds no view, the container keeps
        // whatever it already shows.
        val adView = card.view.get() ?: return@UiAndroidViewBinding
        // Detach the ad view from any previous parent before re-attaching it here
        (adView.parent as? ViewGroup)?.removeView(adView)
        // Android rejects adding a view that still has a parent, hence the detach above. Clearing
        // the container first keeps it to a single child, so re-running the block never stacks
        // ads.
        adContainer.removeAllViews()
        adContainer.addView(adView)
    }
}

/**
 * Maps a premium feature card onto the shared premium card view. The image attribute is resolved
 * against the current context's theme before it is passed on.
 */
@Composable
fun PremiumFeatureCardView(card: PremiumFeatureCard) {
    PremiumFeatureCardView(
        imageRes = AttrUtil.resolveAttrResourceId(LocalContext.current, card.cardType.image),
        titleRes = card.cardType.title,
        description = card.description,
        buttonTextRes = card.cardType.buttonText,
        showClose = card.cardType.closeable,
        onActionButtonClicked = card.onActionButtonClicked,
        onCardClosed = card.onCardClosed,
        modifier = Modifier.semantics {
            testTag = "layout_only"
        }
    )
    // Keyed on cardType rather than on the card, so a new card object of the same type does not
    // report being shown again.
    LaunchedEffect(card.cardType) {
        card.onCardShown()
    }
}

/**
 * Common layout for simple promo cards: a title, a message and a text action inside an elevated
 * card. The whole list item is clickable and runs the action.
 */
@Composable
private fun PromoCardView(
    title: String,
    message: String,
    actionText: String,
    onActionButtonClicked: () -> Unit,
    onCardShown: () -> Unit
) {
    // Keyed on Unit, so onCardShown fires once per entry into composition and not when the texts
    // change.
    LaunchedEffect(Unit) {
        onCardShown()
    }
    ElevatedCardWrapper {
        renderPromoCardContent(
            onActionButtonClicked,
            title,
            message,
            actionText
        )
    }
}

/**
 * Builds the promo list item. The click handler comes first here but fourth in PromoCardView, so
 * callers must keep the argument order straight.
 */
@Composable
private fun renderPromoCardContent(
    onActionButtonClicked: () -> Unit,
    title: String,
    message: String,
    actionText: String
) {
    UiListItem(
        content = { renderPromoCardTitle(title, message) },
        end = { renderPromoCardEnd(actionText) },
        onClick = onActionButtonClicked
    )
}

@Composable
private fun UiListItemContentScope.renderPromoCardTitle(title: String, message: String) {
    uiWidgetTitleSubtitle(
        title = LazyString.Str(title),
        subtitle = LazyString.Str(message)
    )
}

/**
 * The button is given only its text here. The action is wired through the list item's onClick
 * instead.
 */
@Composable
private fun UiListItemEndScope.renderPromoCardEnd(actionText: String) {
    UiWidgetTextButton(actionText)
}

/**
 * Cross-promotion card. The Activity is needed both to read the description string and to pass to
 * the card's action.
 */
@Composable
fun XPromoCardView(card: XPromoCard) {
    val viewContext = nearestActivity()
    val scope = rememberCoroutineScope()
    ElevatedCardWrapper {
        renderXPromoCardContent(card, viewContext, scope)
    }
    LaunchedEffect(card) {
        card.onCardShown()
    }
}

@Composable
private fun renderXPromoCardContent(
    card: XPromoCard,
    viewContext: Activity,
    scope: CoroutineScope
) {
    // Top padding is zero so the image sits flush with the card's top edge, while the sides and
    // bottom keep 16dp.
    Column(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp)
            .padding(top = 0.dp, bottom = 16.dp)
            .semantics {
                testTag = "layout_only"
            },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null content description marks the image as decorative for accessibility services.
        Image(
            painter = painterResource(card.imgSource),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth()
        )

        Spacer(Modifier.height(16.dp))

        Text(
            text = stringResource(card.title),
            color = UiTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = UiTheme.typography.headlineSmall
        )

        Spacer(Modifier.height(12.dp))

        // The description string is parsed as HTML, so markup in the resource becomes styled text
        // instead of literal tags.
        Text(
            text = AnnotatedString.fromHtml(viewContext.getString(card.description)),
            color = UiTheme.colors.textSecondary,
            textAlign = TextAlign.Center,
            style = UiTheme.typography.bodyMedium
        )

        Spacer(Modifier.height(16.dp))

        // The action is launched in the card view's scope, so it is cancelled if the card leaves
        // composition.
        UiButtonSmall(
            type = UiButtonType.SECONDARY,
            text = stringResource(card.btnTitle),
            onClick = { launchXPromoAction(scope, card, viewContext) },
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * Security promo card built on PromoCardView with fixed strings. Its click hands the composing
 * Activity to the card.
 */
@Composable
fun Norton360PromoCardView(card: Norton360PromoCard) {
    val viewContext = nearestActivity()
    // Arguments are positional: title, message, action text, click handler, then the shown
    // callback.
    PromoCardView(
        stringResource(R.string.security_promo_card_title),
        stringResource(R.string.security_promo_card_message),
        stringResource(R.string.security_promo_card_action),
        { invokeNorton360Action(card, viewContext) },
        card.onCardShown
    )
}

/**
 * Thin adapter that keeps the promo click a plain () -> Unit. The card receives the Activity
 * captured at composition.
 */
private fun invokeNorton360Action(card: Norton360PromoCard, activity: Activity) {
    card.onCardClick(activity)
}

/**
 * Renders the personal card (which loads its item images itself) and reports it shown. Keyed on
 * the card, so a new card object reports again but recompositions do not.
 */
@Composable
private fun PersonalCardView(card: DashboardPersonalCard) {
    DashboardPersonalCardView(card)
    LaunchedEffect(card) {
        card.onCardShown(card)
    }
}

/**
 * The "what's new" card uses the surface color rather than the default card background and carries
 * a close button over its corner.
 */
@Composable
private fun WhatsNewCardView(card: DashboardWhatsNewCard) {
    val viewContext = nearestActivity()
    val nav = LocalFragmentNavController.current
    val scope = rememberCoroutineScope()
    ElevatedCardWrapper(
        colors = CardDefaults.cardColors().copy(containerColor = UiTheme.colors.surface),
        content = { renderWhatsNewCardContent(viewContext, card, nav, scope) }
    )
}

@Composable
private fun renderWhatsNewCardContent(
    viewContext: Activity,
    card: DashboardWhatsNewCard,
    nav: NavController,
    scope: CoroutineScope
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The 48dp end padding keeps the title clear of the close button drawn at the top end.
        Text(
            text = stringResource(R.string.card_whatsnew_title, viewContext.getString(R.string.whats_new_title)),
            modifier = Modifier.padding(start = 0.dp, end = 48.dp),
            color = UiTheme.colors.onSurface,
            style = UiTheme.typography.headlineSmall
        )

        Spacer(Modifier.height(4.dp))

        // The first format argument is the part of the package name before its first dot. For a
        // package "a.b.c" it is "a"; a name with no dot is used whole.
        Text(
            text = stringResource(
                R.string.card_whatsnew_message,
                viewContext.packageName.substringBefore("."),
                viewContext.getString(R.string.whats_new_message)
            ),
            modifier = Modifier.fillMaxWidth(),
            color = UiTheme.colors.onSurfaceSecondary,
            style = UiTheme.typography.bodyMedium
        )

        Spacer(Modifier.height(16.dp))

        // Opening the full list goes through the card with the NavController. Unlike the close
        // button, this call is not launched in a coroutine.
        UiButtonSmall(
            type = UiButtonType.SECONDARY,
            text = stringResource(R.string.core_action_button_see_all),
            onClick = { invokeWhatsNewAction(card, nav) },
            modifier = Modifier.fillMaxWidth()
        )
    }

    // Close button placed over the top end corner of the card
    Box(Modifier.fillMaxSize()) {
        IconButton(
            onClick = { launchWhatsNewCardAction(scope, card) },
            modifier = Modifier.align(Alignment.TopEnd),
            content = { AnnouncementIcon() }
        )
    }
}

/**
 * A plain call, so onActionButtonClicked runs directly inside the click handler.
 */
private fun invokeWhatsNewAction(card: DashboardWhatsNewCard, nav: NavController) {
    card.onActionButtonClicked(nav)
}

/**
 * A full-width 48dp row that acts as one button and performs the announcement's action. Its icon,
 * tint and label all come from announcement.state.
 */
@Composable
private fun CustomizableCardAnnouncementView(announcement: DashboardCustomizableCardAnnouncement) {
    val viewContext = nearestActivity()
    val nav = LocalFragmentNavController.current
    val scope = rememberCoroutineScope()
    // Remembered so the same interaction source, and with it the ripple state, survives
    // recomposition.
    val mutableInteractionSource = remember { MutableInteractionSource() }
    // clickable with a primary-colored ripple makes the whole row the touch target. Merged
    // semantics with Role.Button let accessibility services treat the icon and text as a single
    // button.
    Row(
        modifier = Modifier
            .testTag("addShortcutButton")
            .fillMaxSize()
            .height(48.dp)
            .clickable(
                interactionSource = mutableInteractionSource,
                indication = ripple(color = UiTheme.colors.primary)
            ) {
                launchAnnouncementAction(scope, announcement, viewContext, nav)
            }
            .semantics(mergeDescendants = true) {
                role = Role.Button
            },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        Icon(
            painter = painterResource(announcement.state.icon),
            contentDescription = stringResource(announcement.state.title),
            tint = announcement.state.getIconTint()
        )

        Spacer(Modifier.width(12.dp))

        Text(
            text = stringResource(announcement.state.title),
            color = UiTheme.colors.primary,
            style = UiTheme.typography.titleMedium
        )
    }
}

/**
 * Add-device promo card. The plural form is picked by seatLimit, while seatUsed and seatLimit fill
 * the text: with 3 of 5 seats used, quantity 5 selects the form and the message receives 3 and 5.
 */
@Composable
fun AddDeviceCardView(card: DashboardAddDeviceCard) {
    val viewContext = nearestActivity()
    PromoCardView(
        stringResource(R.string.add_device_card_title),
        pluralStringResource(R.plurals.add_device_card_message, card.seatLimit, card.seatUsed, card.seatLimit),
        stringResource(R.string.add_device_card_action),
        { invokeAddDeviceAction(card, viewContext) },
        card.onCardShown
    )
}

/**
 * Same adapter shape as the security promo: the click hands the captured Activity to the card.
 */
private fun invokeAddDeviceAction(card: DashboardAddDeviceCard, activity: Activity) {
    card.onCardClick(activity)
}

/**
 * Runs the strip's action only when there is a button title and a real Activity, and ignores the
 * click otherwise. The call is launched in the view's scope, so it is cancelled if the strip
 * leaves composition.
 */
private fun launchAnnouncementStripClick(
    card: AbstractAnnouncementStripCard,
    activity: Activity?,
    scope: CoroutineScope,
    nav: NavController
) {
    if (card.buttonTitle.isNotEmpty() && activity != null) {
        scope.launch {
            card.onActionButtonClicked(card, activity, nav)
        }
    }
}

/**
 * Shows the text button only for a non-empty title. This is the same condition
 * launchAnnouncementStripClick checks, so a strip with no button shows no action and does nothing
 * when clicked.
 */
@Composable
private fun UiListItemEndScope.renderAnnouncementStripEnd(
    card: AbstractAnnouncementStripCard
) {
    if (card.buttonTitle.isNotEmpty()) {
        UiWidgetTextButton(
            text = card.buttonTitle
        )
    }
}

@Composable
private fun UiListItemContentScope.renderAnnouncementStripTitle(card: AbstractAnnouncementStripCard) {
    uiWidgetTitleSubtitle(
        title = LazyString.Str(card.title),
        subtitle = LazyString.Str(card.subtitle)
    )
}

/**
 * Close action for strips. onCardClosed runs in the strip view's scope.
 */
private fun launchAnnouncementStripAction(scope: CoroutineScope, card: AbstractAnnouncementStripCard) {
    scope.launch {
        card.onCardClosed(card)
    }
}

/**
 * The same close pattern as for strips, applied to the what's new card.
 */
private fun launchWhatsNewCardAction(scope: CoroutineScope, card: DashboardWhatsNewCard) {
    scope.launch {
        card.onCardClosed()
    }
}

/**
 * Launches the announcement click with the Activity and NavController captured when the row was
 * composed.
 */
private fun launchAnnouncementAction(
    scope: CoroutineScope,
    announcement: DashboardCustomizableCardAnnouncement,
    viewContext: Activity,
    nav: NavController
) {
    scope.launch {
        announcement.onCardClicked(viewContext, nav)
    }
}

/**
 * Runs the cross-promotion action in the card view's scope, with the Activity it needs.
 */
private fun launchXPromoAction(scope: CoroutineScope, card: XPromoCard, viewContext: Activity) {
    scope.launch {
        card.onActionButtonClicked(viewContext)
    }
}

/**
 * Tile navigation runs in the tile's own remembered scope, which exists only for tiles that have
 * storage permission.
 */
private fun launchTileAction(scope: CoroutineScope, tile: DashboardTile, nav: NavController) {
    scope.launch {
        tile.onClick(nav)
    }
}

/**
 * Wraps the tile grid in the shared card shell and passes the permission callback down unchanged
 * to each tile.
 */
@Composable
private fun TileMatrixView(card: DashboardTileMatrixCard, onRequestStoragePermission: () -> Unit) {
    ElevatedCardWrapper {
        renderTileMatrixContent(card, onRequestStoragePermission)
    }
}

@Composable
private fun renderTileMatrixContent(card: DashboardTileMatrixCard, onRequestStoragePermission: () -> Unit) {
    // The matrix layout data is rebuilt only when a different card object arrives, not on every
    // recomposition.
    val data = remember(card) {
        TileMatrixData.fromList(card.tiles)
    }
    TileMatrix(
        data = data,
        tile = { tile, modifier -> renderTileMatrixTile(onRequestStoragePermission, tile, modifier) }
    )
}

@Composable
private fun renderTileMatrixTile(
    onRequestStoragePermission: () -> Unit,
    tile: DashboardTile,
    modifier: Modifier
) {
    TileComponent(modifier, tile, onRequestStoragePermission)
}

/**
 * Draws one tile in one of two states, chosen by hasStoragePermission. Without permission it is a
 * warning-colored "permission needed" tile that asks for the permission; with it, an
 * accent-colored tile with the tile's subtitle that navigates.
 */
@Composable
private fun TileComponent(
    modifier: Modifier = Modifier,
    tile: DashboardTile,
    onRequestStoragePermission: () -> Unit
) {
    val viewContext = LocalContext.current
    // Remembered without a key, so the click description text is resolved once, when the tile
    // first composes.
    val clickCd = remember {
        ClickContentDescription.Open.getDescriptionText(viewContext)
    }

    // Shadows the parameter so that both branches use the tagged modifier.
    val modifier = modifier.testTag("layout_only")
    if (!tile.hasStoragePermission) {
        // Arguments are positional. The Flavor.isSecondaryFlavor checks swap which theme colors go
        // to which slots, and the secondary flavor leaves one slot as Color.Unspecified.
        UiTile(
            stringResource(tile.tileType.title()),
            stringResource(R.string.dashboard_permission_needed),
            UiTheme.colors.warning,
            tile.tileType.icon,
            if (Flavor.isSecondaryFlavor()) Color.Unspecified else UiTheme.colors.warning,
            modifier,
            if (Flavor.isSecondaryFlavor()) UiTheme.colors.primary else UiTheme.colors.warningContainer,
            if (Flavor.isSecondaryFlavor()) UiTheme.colors.warning else Color.Unspecified,
            true,
            contentDescription = clickCd,
            onClick = onRequestStoragePermission
        )
    } else {
        // The scope and NavController are read only in this branch, because only a tile with
        // permission navigates.
        val scope = rememberCoroutineScope()
        val nav = LocalFragmentNavController.current
        // A null subtitle is shown as an empty string.
        UiTile(
            stringResource(tile.tileType.title()),
            tile.subtitle ?: "",
            UiTheme.colors.accent,
            tile.tileType.icon,
            if (Flavor.isSecondaryFlavor()) Color.Unspecified else UiTheme.colors.accentContainer,
            modifier,
            if (Flavor.isSecondaryFlavor()) UiTheme.colors.primary else UiTheme.colors.accent,
            if (Flavor.isSecondaryFlavor()) UiTheme.colors.accentContainer else Color.Unspecified,
            true,
            contentDescription = clickCd,
            onClick = { launchTileAction(scope, tile, nav) }
        )
    }
}

/**
 * Public entry point. It lays out the cards in a LazyColumn 8dp apart and, when an event is given,
 * scrolls to the card whose id the event carries. isStoragePermissionGranted takes a Context
 * receiver, so it is evaluated at click time against the composing context.
 */
@Composable
fun DashboardCardsView(
    modifier: Modifier = Modifier,
    cards: List<AbstractDashboardCard>,
    isStoragePermissionGranted: Context.() -> Boolean,
    onRequestStoragePermission: () -> Unit,
    scrollToPersonalCardEvent: OneTimeDataEvent<Long>? = null
) {
    // The list state is created here and shared with HandleScrollToPersonalCard, so the scroll
    // acts on this same LazyColumn.
    val listState = rememberLazyListState()
    LazyColumn(
        modifier = modifier.testTag("list"),
        state = listState,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        content = {
            populateCardList(cards, isStoragePermissionGranted, onRequestStoragePermission)
        }
    )

    HandleScrollToPersonalCard(cards, listState, scrollToPersonalCardEvent)
}

/**
 * Dispatches each card to its view by runtime type. The when takes the first matching branch, so
 * an object matching two listed types is drawn by the earlier one, and any unlisted type renders
 * nothing.
 */
private fun LazyListScope.populateCardList(
    cards: List<AbstractDashboardCard>,
    isStoragePermissionGranted: Context.() -> Boolean,
    onRequestStoragePermission: () -> Unit
) {
    items(cards) { card ->
        when (card) {
            is DashboardTileMatrixCard -> {
                // The tile's permission request is guarded: even a tile drawn as lacking
                // permission asks only if the context check still reports the permission missing.
                val context = LocalContext.current
                TileMatrixView(card) {
                    if (!context.isStoragePermissionGranted()) {
                        onRequestStoragePermission()
                    }
                }
            }
            is DashboardQuickCleanCard -> {
                val context = LocalContext.current
                DashboardQuickCleanCardView(card, { context.isStoragePermissionGranted() }, onRequestStoragePermission)
            }
            is DashboardPersonalCard -> PersonalCardView(card)
            is DashboardAdCard -> AdCardView(card)
            is DashboardWhatsNewCard -> WhatsNewCardView(card)
            is DashboardCustomizableCardAnnouncement -> CustomizableCardAnnouncementView(card)
            is AbstractAnnouncementStripCard -> AnnouncementStripCardView(card)
            is DashboardAddDeviceCard -> AddDeviceCardView(card)
            is Norton360PromoCard -> Norton360PromoCardView(card)
            is XPromoCard -> XPromoCardView(card)
            is PremiumFeatureCard -> PremiumFeatureCardView(card)
            else -> Unit
        }
    }
}

/**
 * Scrolls the list to the card whose id arrives in the event. When there is no event, nothing is
 * registered.
 */
@Composable
private fun HandleScrollToPersonalCard(
    cards: List<AbstractDashboardCard>,
    state: LazyListState,
    event: OneTimeDataEvent<Long>?
) {
    event ?: return
    handleOneTimeEvent(event) { id ->
        val cardPosition = withContext(Dispatchers.Default) {
            cards.indexOfFirst { (it as? DashboardCustomizableCard)?.data?.id == id }
        }
        // -1 is outside cards.indices, so an unknown id leaves the scroll position alone. If the
        // id matches the third of five cards, the index is 2 and the list jumps to item 2 without
        // animation.
        if (cardPosition in cards.indices) {
            state.scrollToItem(cardPosition)
        }
    }
}

/**
 * Outlined close icon for the what's new card. It shares its content description with CardIcon and
 * differs only in icon style.
 */
@Composable
private fun AnnouncementIcon() {
    Icon(
        imageVector = Icons.Outlined.Close,
        contentDescription = stringResource(R.string.close)
    )
}

/**
 * Rounded close icon for the strip cards' close button.
 */
@Composable
private fun CardIcon() {
    Icon(
        imageVector = Icons.Rounded.Close,
        contentDescription = stringResource(R.string.close)
    )
}

/**
 * Hands an activity to the cross-promo card's action-button click handler.
 */
private suspend fun XPromoCard.invokeXPromoCardActionClicked(activity: Activity) {
    onActionButtonClicked(activity)
}

/**
 * The result screen draws its cross-promo, premium feature and add-device cards with the dashboard's
 * card views under these names.
 */
@Composable
fun renderXPromoCard(card: XPromoCard) = XPromoCardView(card)

@Composable
fun renderPremiumFeatureCard(card: PremiumFeatureCard) = PremiumFeatureCardView(card)

@Composable
fun renderAddDeviceCard(card: DashboardAddDeviceCard) = AddDeviceCardView(card)
