/*
 * Builds the dashboard's cards for the card controllers and the result screen: the announcement
 * strips (missing permissions, app update, security issues), the add-device and premium feature
 * cards, the tile matrix and the personal cards with their items, and the customizable-card
 * announcement. Each card gets its click, shown and close callbacks here, which navigate through
 * the navigator and track through the tracking manager. It also holds the ids of the personal
 * cards already tracked as shown.
 */
package com.avast.android.cleaner.dashboard

import android.app.Activity
import android.content.Context
import androidx.activity.ComponentActivity
import com.avast.android.cleaner.api.FilterWithSortHelper
import com.avast.android.cleaner.core.AppCoroutineScope
import com.avast.android.cleaner.dashboard.card.AbstractAnnouncementStripCard
import com.avast.android.cleaner.dashboard.card.DashboardAddDeviceCard
import com.avast.android.cleaner.dashboard.card.DashboardCustomizableCard
import com.avast.android.cleaner.dashboard.card.DashboardCustomizableCardAnnouncement
import com.avast.android.cleaner.dashboard.card.DashboardMissingPermissionsAnnouncement
import com.avast.android.cleaner.dashboard.card.DashboardPersonalCard
import com.avast.android.cleaner.dashboard.card.DashboardQuickCleanCard
import com.avast.android.cleaner.dashboard.card.DashboardSecurityAnnouncement
import com.avast.android.cleaner.dashboard.card.DashboardTile
import com.avast.android.cleaner.dashboard.card.DashboardTileMatrixCard
import com.avast.android.cleaner.dashboard.card.DashboardUpdateAnnouncement
import com.avast.android.cleaner.dashboard.card.PremiumFeatureCard
import com.avast.android.cleaner.dashboard.card.PremiumFeatureCardType
import com.avast.android.cleaner.dashboard.card.XPromoCard
import com.avast.android.cleaner.dashboard.personalhome.model.DashboardCardData
import com.avast.android.cleaner.fragment.AppDashboardRoute
import com.avast.android.cleaner.fragment.MediaDashboardRoute
import com.avast.android.cleaner.inappupdates.InAppUpdateSupport
import com.avast.android.cleaner.navigation.Navigator
import com.avast.android.cleaner.permissions.flow.PermissionFlow
import com.avast.android.cleaner.permissions.manager.PermissionManager
import com.avast.android.cleaner.premiumFeature.PremiumFeatureScreenUtil
import com.avast.android.cleaner.progress.analysis.AnalysisFlowEnum
import com.avast.android.cleaner.progress.analysis.AnalysisRoute
import com.avast.android.cleaner.quickClean.screen.QuickCleanRoute
import com.avast.android.cleaner.securityTool.SecurityIssue
import com.avast.android.cleaner.securityTool.SecurityIssuesRoute
import com.avast.android.cleaner.subscription.PurchaseOrigin
import com.avast.android.cleaner.subscription.premiumService.PremiumService
import com.avast.android.cleaner.thumbnail.ThumbnailLoaderService
import com.avast.android.cleaner.tracking.TrackingManager
import com.avast.android.cleaner.tracking.events.DashboardEvent
import com.avast.android.cleaner.tracking.events.XPromoAndPremiumFeatureCardEvent
import com.avast.android.cleaner.translations.R
import com.avast.android.cleaner.util.HtmlString
import com.avast.android.cleaner.util.SleepModeUtil
import com.avast.cleaner.billing.api.AclLicenseInfo
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import kotlinx.coroutines.launch

@Inject
@SingleIn(AppScope::class)
class DashboardCardProvider(
    private val context: Context,
    val navigator: Navigator,
    val premiumFeatureScreenUtil: PremiumFeatureScreenUtil,
    val trackingManager: TrackingManager,
    val thumbnailLoaderService: ThumbnailLoaderService,
    private val premiumService: PremiumService,
    private val permissionManager: PermissionManager,
    private val inAppUpdateSupport: InAppUpdateSupport,
    private val sleepModeUtil: SleepModeUtil,
) {
    /**
     * Ids of the personal cards already tracked as shown in this run.
     */
    val cardSet: MutableSet<Long> = mutableSetOf()

    /**
     * The quick clean card before its figures arrive; its action opens quick clean.
     */
    val quickCleanCardTemplate = DashboardQuickCleanCard(
        onActionButtonClicked = { navController -> navigator.navigate(navController, QuickCleanRoute()) }
    )

    /**
     * A card only while the license has a free seat; a tap opens the subscription management.
     */
    fun getAddDeviceCard(licenseInfo: AclLicenseInfo): DashboardAddDeviceCard? {
        if (!licenseInfo.hasFreeSeat()) return null
        return DashboardAddDeviceCard(
            seatUsed = licenseInfo.seatUsed ?: 0,
            seatLimit = licenseInfo.seatLimit ?: 0,
            onCardClick = { clickContext ->
                trackingManager.trackEvent(DashboardEvent.AddDeviceCardTapped)
                premiumService.openManageSubscriptions(clickContext)
            },
            onCardShown = { trackingManager.trackEvent(DashboardEvent.AddDeviceCardShown) }
        )
    }

    /**
     * No cross-promoted app is configured in this build, so there are no cross-promo cards.
     */
    @Suppress("UNUSED_PARAMETER")
    fun getXPromoCards(location: XPromoAndPremiumFeatureCardEvent.Location): List<XPromoCard> = emptyList()

    /**
     * The card for the given type, or null without a type. Its action opens the feature's premium
     * screen (the purchase screen for a feature without one); closing it tracks nothing more.
     */
    fun getPremiumFeatureCard(
        location: XPromoAndPremiumFeatureCardEvent.Location,
        purchaseOrigin: PurchaseOrigin,
        cardType: PremiumFeatureCardType?,
    ): PremiumFeatureCard? {
        cardType ?: return null
        return PremiumFeatureCard(
            cardType = cardType,
            description = HtmlString(context.getString(cardType.description)),
            onActionButtonClicked = { activity, navController ->
                trackingManager.trackEvent(
                    XPromoAndPremiumFeatureCardEvent.PremiumFeature(XPromoAndPremiumFeatureCardEvent.Action.TAPPED, location, cardType)
                )
                val screenType = cardType.premiumFeatureScreenType
                if (screenType != null) {
                    navigator.navigate(navController, premiumFeatureScreenUtil.createRoute(screenType, purchaseOrigin))
                } else {
                    premiumService.openPurchaseScreen(context = activity, origin = purchaseOrigin)
                }
            },
            onCardShown = {
                trackingManager.trackEvent(
                    XPromoAndPremiumFeatureCardEvent.PremiumFeature(XPromoAndPremiumFeatureCardEvent.Action.SHOWN, location, cardType)
                )
            },
            onCardClosed = {},
        )
    }

    fun getUpdateAnnouncement(
        updateState: InAppUpdateSupport.UpdateState,
        onCardClosed: suspend (AbstractAnnouncementStripCard) -> Unit,
    ): DashboardUpdateAnnouncement = DashboardUpdateAnnouncement(
        context = context,
        updateState = updateState,
        onActionButtonClicked = { _, activity, _ ->
            if (updateState is InAppUpdateSupport.UpdateState.ReadyToInstall) {
                inAppUpdateSupport.completeFlexibleUpdate(activity)
            } else {
                inAppUpdateSupport.startFlexibleUpdate(activity)
            }
        },
        onCardClosed = onCardClosed,
    )

    fun getSecurityIssuesAnnouncement(
        securityIssues: List<SecurityIssue>,
        onCardClosed: suspend (AbstractAnnouncementStripCard) -> Unit,
    ): DashboardSecurityAnnouncement = DashboardSecurityAnnouncement(
        title = context.getString(R.string.security_issues_title),
        subtitle = securityIssues.joinToString { it.title },
        buttonTitle = context.getString(R.string.core_action_button_see_all),
        onActionButtonClicked = { _, _, navController ->
            trackingManager.trackEvent(DashboardEvent.SecurityAnnouncementTapped)
            navigator.navigate(navController, SecurityIssuesRoute(hideAnnouncement = true))
        },
        onCardShown = { trackingManager.trackEvent(DashboardEvent.SecurityAnnouncementShown) },
        onCardClosed = { card ->
            trackingManager.trackEvent(DashboardEvent.SecurityAnnouncementDismissed)
            onCardClosed(card)
        },
    )

    /**
     * The strip asks for the missing permissions of the given flow; once they are granted the strip
     * closes itself.
     */
    fun createMissingPermissionsAnnouncement(
        permissionFlow: PermissionFlow,
        onCardClosed: suspend (AbstractAnnouncementStripCard) -> Unit,
    ): DashboardMissingPermissionsAnnouncement = DashboardMissingPermissionsAnnouncement(
        title = context.getString(R.string.dashboard_permission_needed),
        subtitle = context.getString(R.string.missing_permission_description),
        buttonTitle = context.getString(R.string.permission_dialog_positive_button),
        onActionButtonClicked = { card, activity, _ ->
            trackingManager.trackEvent(DashboardEvent.PermissionTipTapped)
            permissionManager.requestPermissions(
                activity as ComponentActivity,
                listOf(permissionFlow),
                MissingPermissionListener(activity, card)
            )
        },
        onCardShown = { trackingManager.trackEvent(DashboardEvent.PermissionTipShown) },
        onCardClosed = { card ->
            trackingManager.trackEvent(DashboardEvent.PermissionTipDismissed)
            onCardClosed(card)
        },
    )

    fun getCustomizableCardAnnouncement(
        state: DashboardCustomizableCardAnnouncement.State
    ): DashboardCustomizableCardAnnouncement = DashboardCustomizableCardAnnouncement(state) { activity, navController ->
        customizableCardAnnouncementNavigation(activity, navController, state, this)
    }

    /**
     * The four tiles in their matrix positions, drawn as needing storage access until
     * updateCustomizableCard hands them their size labels.
     */
    fun getTileMatrixCard(data: DashboardCardData, isEnabled: Boolean): DashboardTileMatrixCard = DashboardTileMatrixCard(
        data = data,
        isEnabled = isEnabled,
        tiles = DashboardTile.TileType.entries.sortedBy { it.position }.map { tileType ->
            DashboardTile(tileType = tileType, onClick = { navController -> navigator.navigate(navController, tileRoute(tileType)) })
        },
    )

    private fun tileRoute(tileType: DashboardTile.TileType) = when (tileType) {
        DashboardTile.TileType.ANALYSIS_TIPS -> AnalysisRoute(AnalysisFlowEnum.TIPS)
        DashboardTile.TileType.LONG_TERM_BOOST -> sleepModeUtil.getSleepModeRoute(PurchaseOrigin.DASHBOARD)
        DashboardTile.TileType.MEDIA -> MediaDashboardRoute
        DashboardTile.TileType.APPS -> AppDashboardRoute
    }

    /**
     * A size label means storage access: the apps tile shows the apps label, the media tile the
     * media label, and tiles without a label ask for the permission. Personal cards stay as they
     * are.
     */
    fun updateCustomizableCard(
        card: DashboardCustomizableCard,
        appsLabel: String?,
        mediaLabel: String?,
    ): DashboardCustomizableCard {
        if (card !is DashboardTileMatrixCard) return card
        return card.copy(tiles = card.tiles.map { tile ->
            val label = when (tile.tileType) {
                DashboardTile.TileType.APPS -> appsLabel
                DashboardTile.TileType.MEDIA -> mediaLabel
                else -> null
            }
            tile.copy(subtitle = label, hasStoragePermission = appsLabel != null || mediaLabel != null)
        })
    }

    /**
     * The stored personal cards in their order, enabled for premium users.
     */
    fun getPersonalCards(cardsData: List<DashboardCardData>): List<DashboardCustomizableCard> {
        val isPremium = premiumService.isPremium()
        return cardsData
            .filter { it.cardType == DashboardCardData.CardType.PERSONAL }
            .sortedBy { it.order }
            .map { getCard(it, true, isPremium) }
    }

    /**
     * A personal card whose items come from its filter over the scanned groups; a card without
     * items offers to open its filter. A matrix data row gives the tile matrix.
     */
    fun getCard(data: DashboardCardData, loadItems: Boolean, isEnabled: Boolean): DashboardCustomizableCard {
        if (data.cardType == DashboardCardData.CardType.MATRIX) return getTileMatrixCard(data, isEnabled)
        val filterConfig = data.safeFilterConfig
        val items = if (loadItems && filterConfig != null) FilterWithSortHelper(filterConfig).categoryItems else emptyList()
        val state = if (filterConfig != null && items.isNotEmpty()) {
            DashboardPersonalCard.State.Loaded(
                onCardClicked = { navController -> personalCardTapNavigation(this, navController, data, filterConfig) },
                items = items,
            )
        } else if (!loadItems) {
            DashboardPersonalCard.State.Loading
        } else {
            DashboardPersonalCard.State.EmptyOrInvalid { navController ->
                personalCardFilterNavigation(this, navController, filterConfig)
            }
        }
        return DashboardPersonalCard(
            data = data,
            isEnabled = isEnabled,
            state = state,
            onCardShown = { card -> AppCoroutineScope.launch { personalCardShownTracker(this@DashboardCardProvider, card.data, card.data.safeFilterConfig) } },
            loadItemImage = { activity, item -> activity?.let { personalCardThumbnailLoader(this, it, item) } },
        )
    }
}
