/*
 * Hosts the home screen as a Compose fragment that either hands off to the wizard or wires feed
 * updates, a scroll result listener and license watching, then draws a drawer, toolbar and card
 * list from two view-model state flows. Each resume runs one ordered prompt chain (ad consent,
 * storage permission, an unhandled launcher shortcut, then the privacy policy update) and stops at
 * the first step that applies. Feed loading starts from several triggers: the consent event, a
 * one-time event and card visibility changes. All of them go through openFeed, and the loaded
 * items come back through feedViewModel.viewList into the dashboard state.
 */
package com.avast.android.cleaner.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.avast.android.cleaner.activity.ScreenRequirements
import com.avast.android.cleaner.activity.TrackedScreen
import com.avast.android.cleaner.compose.zeroWindowInsets
import com.avast.android.cleaner.dashboard.view.DashboardCardsView
import com.avast.android.cleaner.dashboard.view.DashboardFeedbackBottomSheet
import com.avast.android.cleaner.dashboard.view.DashboardToolbar
import com.avast.android.cleaner.delegates.instanceStateDelegateOf
import com.avast.android.cleaner.feed.FeedIds
import com.avast.android.cleaner.feed.FeedProvider
import com.avast.android.cleaner.feed.FeedViewModel
import com.avast.android.cleaner.firstrun.wizard.WizardDashboardRoute
import com.avast.android.cleaner.firstrun.wizard.WizardUtil
import com.avast.android.cleaner.fragment.BaseComposeFragment
import com.avast.android.cleaner.fragment.TrackedFragment
import com.avast.android.cleaner.gdpr.AdConsentManager
import com.avast.android.cleaner.gdpr.PrivacyPolicyUpdateHelper
import com.avast.android.cleaner.menu.NavigationDrawerUiState
import com.avast.android.cleaner.menu.NavigationDrawerView
import com.avast.android.cleaner.menu.NavigationDrawerViewModel
import com.avast.android.cleaner.navigation.FragmentDestination
import com.avast.android.cleaner.navigation.Navigator
import com.avast.android.cleaner.navigation.routeArg
import com.avast.android.cleaner.permissions.flow.PermissionFlow
import com.avast.android.cleaner.permissions.flow.StoragePermissionFlow
import com.avast.android.cleaner.permissions.manager.PermissionManager
import com.avast.android.cleaner.permissions.manager.PermissionManagerListener
import com.avast.android.cleaner.progress.analysis.AnalysisFlowEnum
import com.avast.android.cleaner.progress.analysis.AnalysisRoute
import com.avast.android.cleaner.progress.analysis.QuickCleanShortcutAnalysisFlow
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.subscription.PurchaseOrigin
import com.avast.android.cleaner.subscription.welcomeToPro.WelcomeToProRoute
import com.avast.android.cleaner.tracking.screens.TrackedScreenList
import com.avast.android.cleaner.util.SleepModeUtil
import com.avast.android.cleaner.util.observeOneTimeEvent
import com.avast.android.cleaner.view.brandlogo.BrandAndPartnerLogoProvider
import net.torvador.easyAnvil.core.injectedViewModel
import dev.zacsweers.metro.Inject
import eu.inmite.android.fw.DebugLog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.torvador.easyAnvil.core.annotations.Injected

/**
 * Implements PermissionManagerListener so it can pass itself as the callback in
 * requestPermissions. The toolbar, back-navigation and status-bar overrides below come from the
 * listed supertypes.
 */
@FragmentDestination
@Injected
class DashboardFragment :
    BaseComposeFragment(),
    PermissionManagerListener,
    TrackedFragment,
    ScreenRequirements {

    /**
     * All injected fields are lateinit, so reading any of them before injection has run throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var settings: AppSettingsService

    @Inject
    lateinit var permissionManager: PermissionManager

    @Inject
    lateinit var privacyPolicyUpdateHelper: PrivacyPolicyUpdateHelper

    @Inject
    lateinit var adConsentManager: AdConsentManager

    @Inject
    lateinit var brandAndPartnerLogoProvider: BrandAndPartnerLogoProvider

    @Inject
    lateinit var feedProvider: FeedProvider

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var storagePermissionFlow: StoragePermissionFlow

    @Inject
    lateinit var sleepModeUtil: SleepModeUtil

    @Inject
    lateinit var wizardUtil: WizardUtil

    /**
     * Read from the navigation arguments; its shortcutFlow value decides whether onResume hands
     * off to handleShortcuts.
     */
    private val route: DashboardRoute by routeArg()

    private val dashboardViewModel: DashboardViewModel by injectedViewModel()
    private val navigationDrawerViewModel: NavigationDrawerViewModel by injectedViewModel()
    private val feedViewModel: FeedViewModel by injectedViewModel()

    private var hasDrawer: Boolean = false
    private var contentReady: Boolean = false
    /**
     * Set in onCreateView and read only for the creation-time log in onViewCreated.
     */
    private var creationTimeMillis: Long = 0L

    /**
     * Starts false and is set to true by handleShortcuts before it navigates, so later resumes of
     * this fragment don't launch the same shortcut again.
     */
    private var shortcutConsumed: Boolean by instanceStateDelegateOf(false)

    override val isToolbarVisible: Boolean = false

    override val isBackEnabled: Boolean = false

    override val trackedScreen: TrackedScreen = TrackedScreenList.HOMESCREEN

    /**
     * Returns whether the wizard was opened so onViewCreated can skip all of its setup; the nav
     * options are built from the same controller used to navigate.
     */
    private fun redirectToWizardIfNeeded(): Boolean {
        val shouldShowWizard = wizardUtil.shouldShowWizard()
        if (shouldShowWizard) {
            val navController = findNavController()
            navigator.navigate(navController, WizardDashboardRoute, navigator.navOptions(navController))
        }
        return shouldShowWizard
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        creationTimeMillis = System.currentTimeMillis()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * The feed list is cleared when the fragment itself is destroyed, not when its view is. It
     * therefore survives view recreation but not removal of the fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        feedViewModel.clearViewList()
    }

    /**
     * Every branch returns, so at most one prompt appears per resume. The coroutine runs in the
     * view lifecycle scope, so it is cancelled if the view is destroyed during a suspend or delay.
     */
    override fun onResume() {
        super.onResume()
        dashboardViewModel.refreshOnResume()

        // Ad consent first, then storage permission, pending shortcut and privacy policy update
        viewLifecycleOwner.lifecycleScope.launch {
            val adConsentShown = adConsentManager.showConsent(requireActivity())
            if (adConsentShown) {
                // showConsent suspends, so the fragment may have detached by the time it returns;
                // isAdded guards the findNavController call after it.
                if (isAdded) adConsentManager.onConsentShown(findNavController())
                return@launch
            }

            val storagePermissionsGiven = permissionManager.isGranted(storagePermissionFlow)
            // When permission is missing, the shortcut and policy steps are put off to a later
            // resume. For example, with no consent shown and no storage access, only the
            // permission request runs, after 800 ms.
            if (!storagePermissionsGiven) {
                delay(800L)
                requestPermissions()
                return@launch
            }

            // A null or empty shortcutFlow skips this step. A shortcut already consumed falls
            // through to the policy check.
            if (!route.shortcutFlow.isNullOrEmpty() && !shortcutConsumed) {
                handleShortcuts()
                return@launch
            }

            if (!privacyPolicyUpdateHelper.canShowDialog()) return@launch

            delay(800L)
            privacyPolicyUpdateHelper.showPolicyDialog(requireActivity())
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including returns from other screens, not just on first creation.
        dashboardViewModel.refreshRemoteConfig()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Returning early leaves the feed, the result listener and license updates unregistered
        // for this view.
        if (redirectToWizardIfNeeded()) {
            DebugLog.debug("DashboardFragment - Redirecting to Wizard")
            return
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Logs the milliseconds between onCreateView and the first run of this coroutine.
            DebugLog.info("Dashboard Creation Time:${System.currentTimeMillis() - creationTimeMillis} ms")

            // The block runs each time the view lifecycle enters RESUMED and is cancelled when it
            // drops below that state.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                contentReady = true
            }
        }

        // Only a true result requests the scroll; a false result is ignored.
        navigator.observeResult<Boolean>(this, "scroll_to_personal_card_id") { scrollToPersonal ->
            if (scrollToPersonal) {
                dashboardViewModel.requestScrollToPersonalCard()
            }
        }

        setupFeed()
        dashboardViewModel.startUpdatingLicenseChange(requireActivity())
    }

    @Composable
    override fun FragmentContent() {
        // Both flows are collected only while the lifecycle is at least STARTED, so state changes
        // made while stopped show up on return.
        val viewState by dashboardViewModel.uiState.collectAsStateWithLifecycle()
        val drawerState by navigationDrawerViewModel.uiState.collectAsStateWithLifecycle()
        DashboardContent(
            state = viewState,
            drawerState = drawerState,
            onDrawerOpened = navigationDrawerViewModel::onDrawerOpened,
            onNavigationAction = {
                viewLifecycleOwner.lifecycleScope.launch {
                    dashboardViewModel.onToolbarUpgradeButtonClicked(requireActivity())
                }
            },
            onSecondaryAction = {
                viewLifecycleOwner.lifecycleScope.launch {
                    dashboardViewModel.onToolbarUpsellButtonClicked(requireActivity())
                }
            },
            onPermissionRetry = { requestPermissions() },
        )

        // Called on every recomposition of FragmentContent alongside the main content.
        ObserveEvents()
    }

    @Composable
    private fun ObserveEvents() {
        // dataEvent leads to the welcome-to-pro screen; oneTimeEvent only reloads the feed.
        dashboardViewModel.dataEvent.observeOneTimeEvent {
            navigator.navigate(findNavController(), WelcomeToProRoute)
        }
        dashboardViewModel.oneTimeEvent.observeOneTimeEvent {
            openFeed()
        }
    }

    override val isStatusBarVisible: Boolean
        get() = hasDrawer

    /**
     * Only the storage flow cancels the scan notification; any other flow is just logged.
     */
    override fun onFlowCompleted(permissionFlow: PermissionFlow) {
        DebugLog.debug("DashboardFragment.onFlowCompleted() - permissionFlow: $permissionFlow")
        if (permissionFlow == storagePermissionFlow) {
            dashboardViewModel.cancelScanNotification()
        }
    }

    private fun requestPermissions() {
        // Passes this fragment as the listener, so completion arrives in onAllPermissionsGranted.
        // The permission-retry card action uses the same request.
        permissionManager.requestPermissions(requireActivity(), listOf(storagePermissionFlow), this)
    }

    /**
     * Both subscriptions are tied to the view lifecycle. The consent collector ends when the view
     * is destroyed, and viewList items are copied into dashboardViewModel so they reach uiState as
     * cards.
     */
    private fun setupFeed() {
        viewLifecycleOwner.lifecycleScope.launch {
            dashboardViewModel.consentEvent.collect {
                openFeed()
            }
        }
        feedViewModel.viewList.observe(viewLifecycleOwner) { items ->
            dashboardViewModel.setFeedCards(items)
        }
    }

    /**
     * The flag is set before the when, so an unmatched shortcutFlow value still marks the shortcut
     * consumed without navigating anywhere.
     */
    private fun handleShortcuts() {
        if (!shortcutConsumed) {
            shortcutConsumed = true

            when (route.shortcutFlow) {
                "shortcut_flow_quick_clean" -> {
                    navigator.navigate(
                        findNavController(),
                        AnalysisRoute(QuickCleanShortcutAnalysisFlow)
                    )
                }

                "shortcut_flow_boost" -> {
                    feedProvider.noOp()
                    navigator.navigate(
                        findNavController(),
                        sleepModeUtil.getSleepModeRoute(PurchaseOrigin.SHORTCUT)
                    )
                }

                "shortcut_flow_analysis" -> {
                    navigator.navigate(
                        findNavController(),
                        AnalysisRoute(AnalysisFlowEnum.TIPS)
                    )
                }
            }
        }
    }

    /**
     * Renders only from the passed state and callbacks, apart from the logo provider and the
     * scroll request read straight from dashboardViewModel.
     */
    @Suppress("LongParameterList")
    @Composable
    private fun DashboardContent(
        state: DashboardUiState,
        drawerState: NavigationDrawerUiState,
        onDrawerOpened: () -> Unit,
        onNavigationAction: () -> Unit,
        onSecondaryAction: () -> Unit,
        onPermissionRetry: () -> Unit,
    ) {
        // Open/closed drawer state lives in the composition and is shared by the drawer and the
        // toolbar, so the toolbar icon can toggle the same drawer.
        val drawerStateCompose = rememberDrawerState(DrawerValue.Closed)
        // System bar insets are applied once here. That is why the Scaffold below uses zero
        // content insets, which avoids padding the content twice.
        ModalNavigationDrawer(
            drawerContent = {
                NavigationDrawerView(
                    uiState = drawerState,
                    drawerState = drawerStateCompose,
                    onDrawerOpened = onDrawerOpened,
                )
            },
            modifier = Modifier
                .fillMaxSize()
                .windowInsetsPadding(WindowInsets.systemBars),
            drawerState = drawerStateCompose,
        ) {
            // The upgrade and upsell actions show as the toolbar state's flags say.
            Scaffold(
                topBar = {
                    DashboardToolbar(
                        drawerState = drawerStateCompose,
                        partnerLogo = {
                            brandAndPartnerLogoProvider.BrandAndPartnerLogoView()
                        },
                        showUpgradeButton = state.toolbarState.showToolbarUpgradeButton,
                        onUpgradeClick = onNavigationAction,
                        showUpsellButton = state.toolbarState.showToolbarUpsellButton,
                        onUpsellClick = onSecondaryAction,
                    )
                },
                contentWindowInsets = WindowInsets.zeroWindowInsets(),
            ) { padding ->
                DashboardCardsView(
                    modifier = Modifier
                        .padding(padding)
                        .padding(horizontal = 16.dp)
                        .padding(bottom = 8.dp),
                    cards = state.cards,
                    isStoragePermissionGranted = {
                        storagePermissionFlow.requiredPermissions.all { permissionManager.isPermissionGranted(it) }
                    },
                    onRequestStoragePermission = onPermissionRetry,
                    scrollToPersonalCardEvent = dashboardViewModel.scrollToPersonalCardRequest,
                )
                // The card list coming into view loads the feed.
                LaunchedEffect(Unit) { openFeed() }

                // The sheet stays shown while the flag is true, and both callbacks route back to
                // dashboardViewModel, which owns that flag.
                if (state.feedbackBottomSheetVisible) {
                    DashboardFeedbackBottomSheet(
                        onDismiss = dashboardViewModel::dismissFeedbackBottomSheet,
                        onSubmit = dashboardViewModel::setFeedbackText
                    )
                }
            }
        }
    }

    internal fun isContentReady(): Boolean = contentReady

    internal fun setContentReady(ready: Boolean) {
        contentReady = ready
    }

    internal fun onFeedShortcut() = openFeed()

    /**
     * Loads the dashboard feed into feedViewModel, whose viewList observer in setupFeed pushes the
     * result into the cards. requireActivity throws if the fragment is not attached.
     */
    private fun openFeed() {
        feedViewModel.loadViewList(requireActivity(), FeedIds.FEED_ID_DASHBOARD.feedName)
    }

    companion object
}
