/*
 * The home screen's view model. It starts the card controllers, keeps the latest card of each kind
 * that their flows (through the collectors beside this file) hand in, and rebuilds the ordered card
 * list of uiState after each change. It also carries the toolbar and feedback-sheet state, the
 * one-time events the fragment observes (feed reload, welcome to pro, scroll to a personal card)
 * and the refreshes run on each resume.
 */
package com.avast.android.cleaner.dashboard

import android.app.Activity
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.avast.android.cleaner.dashboard.card.AbstractAnnouncementStripCard
import com.avast.android.cleaner.dashboard.card.AbstractDashboardCard
import com.avast.android.cleaner.dashboard.card.DashboardAdCard
import com.avast.android.cleaner.dashboard.card.DashboardAddDeviceCard
import com.avast.android.cleaner.dashboard.card.DashboardCustomizableCard
import com.avast.android.cleaner.dashboard.card.DashboardCustomizableCardAnnouncement
import com.avast.android.cleaner.dashboard.card.DashboardPersonalCard
import com.avast.android.cleaner.dashboard.card.DashboardQuickCleanCard
import com.avast.android.cleaner.dashboard.card.DashboardWhatsNewCard
import com.avast.android.cleaner.dashboard.card.Norton360PromoCard
import com.avast.android.cleaner.dashboard.card.PremiumFeatureCard
import com.avast.android.cleaner.dashboard.card.XPromoCard
import com.avast.android.cleaner.dashboard.controller.DashboardAddDeviceCardController
import com.avast.android.cleaner.dashboard.controller.DashboardAnnouncementStripCardController
import com.avast.android.cleaner.dashboard.controller.DashboardCustomizableCardsController
import com.avast.android.cleaner.dashboard.controller.DashboardFeedbackBottomSheetController
import com.avast.android.cleaner.dashboard.controller.DashboardQuickCleanCardController
import com.avast.android.cleaner.dashboard.controller.DashboardToolbarController
import com.avast.android.cleaner.dashboard.controller.DashboardWhatsNewCardController
import com.avast.android.cleaner.dashboard.controller.DashboardXPromoCardsController
import com.avast.android.cleaner.dashboard.controller.Norton360PromoCardController
import com.avast.android.cleaner.dashboard.controller.RandomPremiumFeatureCardHolder
import com.avast.android.cleaner.feed.FeedProvider
import com.avast.android.cleaner.gdpr.AdConsentManager
import com.avast.android.cleaner.permissions.flow.StoragePermissionFlow
import com.avast.android.cleaner.permissions.manager.PermissionManager
import com.avast.android.cleaner.service.FirebaseRemoteConfigService
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.subscription.PurchaseOrigin
import com.avast.android.cleaner.subscription.premiumService.PremiumService
import com.avast.android.cleaner.tracking.events.XPromoAndPremiumFeatureCardEvent
import com.avast.android.cleaner.util.MutableOneTimeDataEvent
import com.avast.android.cleaner.util.MutableOneTimeEvent
import com.avast.android.cleaner.util.OneTimeDataEvent
import com.avast.android.cleaner.util.OneTimeEvent
import com.avast.android.cleanercore.scanner.Scanner
import com.avast.android.cleanercore.scanner.util.ScanUtils
import dev.zacsweers.metro.Inject
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import net.torvador.easyAnvil.core.annotations.Injected

@Inject
@Injected
class DashboardViewModel(
    internal val permissionManager: PermissionManager,
    internal val storagePermissionFlow: StoragePermissionFlow,
    internal val premiumService: PremiumService,
    internal val appSettings: AppSettingsService,
    internal val feedProvider: FeedProvider,
    internal val scanner: Scanner,
    internal val quickCleanCardController: DashboardQuickCleanCardController,
    internal val announcementStripCardController: DashboardAnnouncementStripCardController,
    internal val customizableCardsController: DashboardCustomizableCardsController,
    internal val premiumFeatureCardController: RandomPremiumFeatureCardHolder,
    internal val xPromoCardsController: DashboardXPromoCardsController,
    internal val feedbackBottomSheetController: DashboardFeedbackBottomSheetController,
    private val toolbarController: DashboardToolbarController,
    private val addDeviceCardController: DashboardAddDeviceCardController,
    private val whatsNewCardController: DashboardWhatsNewCardController,
    private val norton360PromoCardController: Norton360PromoCardController,
    private val dashboardCardProvider: DashboardCardProvider,
    private val scanUtils: ScanUtils,
    private val firebaseRemoteConfigService: FirebaseRemoteConfigService,
    private val adConsentManager: AdConsentManager,
) : ViewModel() {

    internal val mutableUiState = MutableStateFlow(DashboardUiState())
    val uiState: StateFlow<DashboardUiState> = mutableUiState

    // The latest card of each kind; null (or empty) leaves that kind out of the list.
    private var announcementStripCard: AbstractAnnouncementStripCard? = null
    internal var quickCleanCard: DashboardQuickCleanCard? = null
    internal var whatsNewCard: DashboardWhatsNewCard? = null
    private var addDeviceCard: DashboardAddDeviceCard? = null
    internal var norton360PromoCard: Norton360PromoCard? = null
    internal var premiumFeatureCard: PremiumFeatureCard? = null
    internal var sortedPremiumFeatureCard: PremiumFeatureCard? = null
    private var customizableCards: List<DashboardCustomizableCard> = emptyList()
    private var customizableCardAnnouncement: DashboardCustomizableCardAnnouncement? = null
    internal var xPromoCards: List<XPromoCard> = emptyList()
    private var feedCards: List<AbstractDashboardCard> = emptyList()
    private var adCard: DashboardAdCard? = null

    internal val consentEventSource = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val consentEvent: Flow<Unit> = consentEventSource

    private val adConsentState = MutableStateFlow(adConsentManager.isAdConsentAccepted())
    internal val adConsentFlow: StateFlow<Boolean> = adConsentState

    internal val oneTimeEventSource = MutableOneTimeEvent()
    val oneTimeEvent: OneTimeEvent = oneTimeEventSource

    private val dataEventSource = MutableOneTimeDataEvent<Unit>()
    val dataEvent: OneTimeDataEvent<Unit> = dataEventSource

    private val scrollToPersonalCardSource = MutableOneTimeDataEvent<Long>()
    val scrollToPersonalCardRequest: OneTimeDataEvent<Long> = scrollToPersonalCardSource

    private var licenseChangeStarted = false

    init {
        viewModelScope.launch { quickCleanCardController.initialize() }
        viewModelScope.launch { quickCleanCardController.getCardFlow().collect(QuickCleanCardCollector(this@DashboardViewModel)) }
        viewModelScope.launch { announcementStripCardController.initialize() }
        viewModelScope.launch {
            announcementStripCardController.getStripFlow().collect {
                setAnnouncementStripCard(it)
                regenerateCardsFor()
            }
        }
        viewModelScope.launch { customizableCardsController.initialize() }
        viewModelScope.launch { customizableCardsController.observeCustomizableCards().collect(CustomizableCardsCollector(this@DashboardViewModel)) }
        viewModelScope.launch {
            customizableCardsController.getAnnouncementFlow().collect(CustomizableCardAnnouncementCollector(this@DashboardViewModel))
        }
        viewModelScope.launch { xPromoCardsController.cards.collect(XPromoCardsCollector(this@DashboardViewModel)) }
        viewModelScope.launch {
            premiumFeatureCardController.cardFlow.collect { cardType ->
                premiumFeatureCard = dashboardCardProvider.getPremiumFeatureCard(
                    XPromoAndPremiumFeatureCardEvent.Location.DASHBOARD,
                    PurchaseOrigin.DASHBOARD,
                    cardType
                )
                regenerateCardsFor()
            }
        }
        viewModelScope.launch { addDeviceCardController.initialize() }
        viewModelScope.launch {
            addDeviceCardController.getStateFlow().collect {
                setAddDeviceCard(it as? DashboardAddDeviceCard)
                regenerateCardsFor()
            }
        }
        viewModelScope.launch {
            whatsNewCardController.getWhatsNewCards().collect {
                whatsNewCard = it
                regenerateCardsFor()
            }
        }
        viewModelScope.launch { norton360PromoCardController.observeLicense() }
        viewModelScope.launch {
            norton360PromoCardController.promoFlow.collect {
                norton360PromoCard = it
                regenerateCardsFor()
            }
        }
        viewModelScope.launch { toolbarController.startUpdatingToolbarButtons() }
        viewModelScope.launch { toolbarController.getUiState().collect(ToolbarStateCollector(this@DashboardViewModel)) }
        viewModelScope.launch { loadFeedbackBottomSheetState() }
        viewModelScope.launch { FeedbackBottomSheetStateLoader(this@DashboardViewModel).load() }
    }

    /**
     * Runs the refreshes of a dashboard resume side by side.
     */
    fun refreshOnResume() {
        adConsentState.value = adConsentManager.isAdConsentAccepted()
        viewModelScope.launch { launchOnResumeQuickCleanRefresh() }
        viewModelScope.launch { launchOnResumeAnnouncementStripRefresh() }
        viewModelScope.launch { launchOnResumeCustomizableCardsRefresh() }
        viewModelScope.launch { launchOnResumePremiumFeatureRefresh() }
        viewModelScope.launch { launchOnResumeXPromoRefresh() }
        viewModelScope.launch { launchOnResumeScanCheck() }
        viewModelScope.launch { launchOnResumeRunScanDelayed() }
    }

    fun setAdCard(card: DashboardAdCard?) {
        adCard = card
    }

    fun setAddDeviceCard(card: DashboardAddDeviceCard?) {
        addDeviceCard = card
    }

    fun setAnnouncementStripCard(card: AbstractAnnouncementStripCard?) {
        announcementStripCard = card
    }

    fun setCustomizableCardAnnouncement(card: DashboardCustomizableCardAnnouncement?) {
        customizableCardAnnouncement = card
    }

    fun setCustomizableCards(cards: List<*>) {
        customizableCards = cards.filterIsInstance<DashboardCustomizableCard>()
    }

    /**
     * Feed items are dashboard cards already or ad views, which are wrapped as ad cards; the list
     * is rebuilt at once.
     */
    fun setFeedCards(items: List<*>?) {
        feedCards = items.orEmpty().mapNotNull {
            when (it) {
                is AbstractDashboardCard -> it
                is View -> DashboardAdCard(WeakReference(it))
                else -> null
            }
        }
        regenerateCardsFor()
    }

    /**
     * Rebuilds the list in its fixed order: announcement strip, quick clean, what's new, add
     * device, the security promo, the premium feature card, the customizable cards with their
     * announcement, the cross-promo cards, then the feed and ad cards.
     */
    fun regenerateCardsFor() {
        val cards = buildList {
            announcementStripCard?.let { add(it) }
            quickCleanCard?.let { add(it) }
            whatsNewCard?.let { add(it) }
            addDeviceCard?.let { add(it) }
            norton360PromoCard?.let { add(it) }
            (sortedPremiumFeatureCard ?: premiumFeatureCard)?.let { add(it) }
            addAll(customizableCards)
            customizableCardAnnouncement?.let { add(it) }
            addAll(xPromoCards.sortedBy { it.order })
            addAll(feedCards)
            adCard?.let { add(it) }
        }
        mutableUiState.value = mutableUiState.value.copy(cards = cards)
    }

    fun refreshRemoteConfig() {
        firebaseRemoteConfigService.loadAndActivateChanges()
    }

    /**
     * Scrolls the list to the newest personal card (the one a finished card design returns to).
     */
    fun requestScrollToPersonalCard() {
        val card = customizableCards.lastOrNull { it is DashboardPersonalCard } ?: return
        scrollToPersonalCardSource.trigger(card.data.id)
    }

    /**
     * Watches the premium state: each change refreshes the license-dependent cards, and a change to
     * premium opens the welcome-to-pro screen. Later calls keep the first watcher.
     */
    @Suppress("UNUSED_PARAMETER")
    fun startUpdatingLicenseChange(activity: Activity) {
        if (licenseChangeStarted) return
        licenseChangeStarted = true
        viewModelScope.launch {
            premiumService.premiumFlow.distinctUntilChanged().drop(1).collect { licensed ->
                LicenseChangeCollector(this@DashboardViewModel).emit(licensed)
                if (licensed) dataEventSource.trigger(Unit)
            }
        }
    }

    fun dismissFeedbackBottomSheet() {
        viewModelScope.launch { feedbackBottomSheetController.dismiss() }
    }

    fun setFeedbackText(rating: Int, text: String) {
        feedbackBottomSheetController.submitFeedback(rating, text)
        dismissFeedbackBottomSheet()
    }

    suspend fun onToolbarUpgradeButtonClicked(activity: Activity) = toolbarController.onToolbarUpgradeButtonClicked(activity)

    suspend fun onToolbarUpsellButtonClicked(activity: Activity) = toolbarController.onToolbarUpsellButtonClicked(activity)

    /**
     * This version posts no notification about a scan waiting for storage access, so there is
     * nothing to cancel; the granted permission lets the pending scan run.
     */
    fun cancelScanNotification() {
        viewModelScope.launch { runScan() }
    }

    internal suspend fun runScan() {
        scanUtils.fullScan()
    }
}
