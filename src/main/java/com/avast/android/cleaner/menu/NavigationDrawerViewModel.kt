/*
 * State of the dashboard's side drawer. The drawer's groups are rebuilt whenever the full-scan
 * flag, the license state or the What's New badge changes: the brand header, the upgrade header
 * for free users, the storage categories (with their sizes once a full scan has finished), the
 * premium tools for premium users, cross-promotion for free users who gave marketing consent, and
 * the remaining screens. Each row's click opens its screen through the fragment nav controller.
 */
package com.avast.android.cleaner.menu

import android.app.Activity
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.avast.android.cleaner.autoclean.AutoCleanRoute
import com.avast.android.cleaner.changelog.ChangelogHelper
import com.avast.android.cleaner.changelog.WhatsNewEntryPoint
import com.avast.android.cleaner.core.Flavor
import com.avast.android.cleaner.flavors.model.GenAppFamily
import com.avast.android.cleaner.fragment.settings.SettingsRoute
import com.avast.android.cleaner.fragment.settings.ThemesSettingsRoute
import com.avast.android.cleaner.gdpr.GdprService
import com.avast.android.cleaner.listAndGrid.fragments.CollectionFilterRoute
import com.avast.android.cleaner.listAndGrid.fragments.FilterEntryPoint
import com.avast.android.cleaner.menu.model.DrawerItemClick
import com.avast.android.cleaner.menu.model.NavigationDrawerItem
import com.avast.android.cleaner.menu.model.NavigationDrawerItemGroup
import com.avast.android.cleaner.navigation.Navigator
import com.avast.android.cleaner.navigation.Route
import com.avast.android.cleaner.premiumFeature.PremiumFeatureScreenRoute
import com.avast.android.cleaner.premiumFeature.PremiumFeatureScreenType
import com.avast.android.cleaner.securityTool.SecurityIssuesRoute
import com.avast.android.cleaner.subscription.PaywallRoute
import com.avast.android.cleaner.subscription.PurchaseOrigin
import com.avast.android.cleaner.systeminfo.SystemInfoRoute
import com.avast.android.cleaner.util.AnalyticsUtil
import com.avast.android.cleaner.util.ConvertUtils
import com.avast.android.cleaner.util.IntentHelper
import com.avast.android.cleaner.view.brandlogo.BrandAndPartnerLogoProvider
import com.avast.android.cleanercore.scanner.Scanner
import com.avast.android.cleanercore.scanner.group.impl.AllApplications
import com.avast.android.cleanercore.scanner.group.impl.AudioGroup
import com.avast.android.cleanercore.scanner.group.impl.FilesGroup
import com.avast.android.cleanercore.scanner.group.impl.ImagesGroup
import com.avast.android.cleanercore.scanner.group.impl.VideoGroup
import com.avast.cleaner.billing.api.AclBilling
import com.avast.cleaner.billing.api.MySubscriptionScreenOrigin
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import net.torvador.easyAnvil.core.annotations.Injected

@Inject
@Injected
class NavigationDrawerViewModel(
    private val applicationContext: Context,
    private val scanner: Scanner,
    private val aclBilling: AclBilling,
    private val changelogHelper: ChangelogHelper,
    private val brandAndPartnerLogoProvider: BrandAndPartnerLogoProvider,
    internal val gdprService: GdprService,
    internal val navigator: Navigator,
) : ViewModel() {

    private val isFullScanDone = MutableStateFlow(false)
    private val whatsNewBadgeCount = MutableStateFlow(0)

    val uiState: StateFlow<NavigationDrawerUiState> =
        combine(isFullScanDone, aclBilling.licenseState, whatsNewBadgeCount) { fullScanDone, licenseInfo, badgeCount ->
            NavigationDrawerUiStateTransform(this)(fullScanDone, licenseInfo, badgeCount, null)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, NavigationDrawerUiState())

    init {
        onDrawerOpened()
    }

    /**
     * Sizes and the badge may have changed while the drawer was closed, so both are read again.
     */
    fun onDrawerOpened() {
        viewModelScope.launch {
            isFullScanDone.value = scanner.isFullyScannedValidated
            NavigationDrawerStartUpdatingAction(this@NavigationDrawerViewModel)()
        }
    }

    /**
     * The badge counts the installed version's news until the user has dismissed them.
     */
    fun refreshWhatsNewBadge() {
        whatsNewBadgeCount.value = if (changelogHelper.shouldShowWhatsNew(WhatsNewEntryPoint.DASHBOARD_CARD)) {
            changelogHelper.currentVersion()?.let { changelogHelper.getVersions()[it]?.size } ?: 0
        } else {
            0
        }
    }

    internal fun buildUiState(
        isFullScanDone: Boolean,
        isPremiumEnabled: Boolean,
        isGdprGranted: Boolean,
        whatsNewBadgeCount: Int,
    ): NavigationDrawerUiState =
        NavigationDrawerUiStateBuilder(isPremiumEnabled, this, isFullScanDone, isGdprGranted, whatsNewBadgeCount)()

    internal val headerGroup: NavigationDrawerItemGroup
        get() = NavigationDrawerItemGroup(items = listOf(NavigationDrawerItem.Header(brandAndPartnerLogoProvider)))

    internal fun getPremiumHeaderGroup(isPremiumEnabled: Boolean) = NavigationDrawerItemGroup(
        items = if (isPremiumEnabled) {
            emptyList()
        } else {
            listOf(
                NavigationDrawerItem.PremiumUpgradeDescription,
                NavigationDrawerItem.Button.PremiumUpgradeButton(open(PaywallRoute)),
            )
        }
    )

    internal fun getStorageGroup(isFullScanDone: Boolean): NavigationDrawerItemGroup {
        fun size(groupClass: Class<*>): String? =
            if (isFullScanDone) ConvertUtils.formatSize(scanner.getGroup(groupClass).totalSize) else null

        return NavigationDrawerItemGroup(
            items = listOf(
                NavigationDrawerItem.MenuRow.Apps(size(AllApplications::class.java), open(CollectionFilterRoute(FilterEntryPoint.ALL_APPS))),
                NavigationDrawerItem.MenuRow.Photos(size(ImagesGroup::class.java), open(CollectionFilterRoute(FilterEntryPoint.PHOTOS))),
                NavigationDrawerItem.MenuRow.Video(size(VideoGroup::class.java), open(CollectionFilterRoute(FilterEntryPoint.VIDEOS))),
                NavigationDrawerItem.MenuRow.Audio(size(AudioGroup::class.java), open(CollectionFilterRoute(FilterEntryPoint.AUDIOS))),
                NavigationDrawerItem.MenuRow.Files(size(FilesGroup::class.java), open(CollectionFilterRoute(FilterEntryPoint.FILES))),
            )
        )
    }

    internal fun getPremiumGroup() = NavigationDrawerItemGroup(
        items = listOf(
            NavigationDrawerItem.MenuRow.AutoClean(open(AutoCleanRoute(PurchaseOrigin.SIDE_DRAWER))),
            NavigationDrawerItem.MenuRow.PhotoOptimizer(NavigationDrawerAddPhotoOptimizerAction()::invoke),
            NavigationDrawerItem.MenuRow.SleepMode(openPremiumFeature(PremiumFeatureScreenType.SLEEP_MODE)),
            NavigationDrawerItem.MenuRow.BrowserCleaner(openPremiumFeature(PremiumFeatureScreenType.BROWSER_CLEANER)),
            NavigationDrawerItem.MenuRow.DeepClean(openPremiumFeature(PremiumFeatureScreenType.DEEP_CLEAN)),
        )
    )

    /**
     * Cross-promotion is for free users who agreed to product marketing.
     */
    internal fun isItemVisibleFor(isPremiumEnabled: Boolean, isGdprGranted: Boolean): Boolean =
        !isPremiumEnabled && isGdprGranted

    /**
     * An installed app is launched; one that is missing opens its store page.
     */
    internal fun getXPromoGroup() = NavigationDrawerItemGroup(
        items = GenAppFamily.ANTIVIRUS.apps.map { genApp ->
            val isInstalled = genApp.isInstalled(applicationContext)
            NavigationDrawerItem.XPromoApp.GenAppXPromo(genApp, isInstalled) { activity, _ ->
                val packageName = genApp.getPackageName(activity)
                runCatching {
                    if (isInstalled) {
                        IntentHelper.forActivity(activity).openApplication(packageName)
                    } else {
                        IntentHelper.forActivity(activity).openUri(
                            AnalyticsUtil.buildPromoUri(packageName, AnalyticsUtil.createParams("side_drawer", "xpromo_${genApp.trackingCode}"))
                        )
                    }
                }
            }
        }
    )

    internal fun getRemainingGroup(isPremiumEnabled: Boolean, whatsNewBadgeCount: Int) = NavigationDrawerItemGroup(
        items = buildList {
            if (isPremiumEnabled) {
                add(NavigationDrawerItem.MenuRow.MySubscription(open(aclBilling.getMySubscriptionRoute(MySubscriptionScreenOrigin.MENU))))
            }
            add(NavigationDrawerItem.MenuRow.SecurityTips(open(SecurityIssuesRoute(hideAnnouncement = false))))
            if (changelogHelper.shouldShowWhatsNew(WhatsNewEntryPoint.SIDE_MENU)) {
                add(NavigationDrawerItem.MenuRow.WhatsNew(whatsNewBadgeCount, NavigationDrawerOpenWhatsNewAction(this@NavigationDrawerViewModel)::invoke))
            }
            add(NavigationDrawerItem.MenuRow.Themes(open(ThemesSettingsRoute)))
            add(NavigationDrawerItem.MenuRow.Settings(open(SettingsRoute)))
            add(NavigationDrawerItem.MenuRow.SystemInfo(open(SystemInfoRoute)))
            if (!Flavor.isRelease) {
                add(NavigationDrawerItem.MenuRow.DebugSettings(NavigationDrawerOpenDebugSettingsAction()::invoke))
            }
        }
    )

    private fun open(route: Route): DrawerItemClick = { _: Activity, navController: NavController ->
        navigator.navigate(navController, route)
    }

    private fun openPremiumFeature(type: PremiumFeatureScreenType): DrawerItemClick =
        open(PremiumFeatureScreenRoute(type, PurchaseOrigin.SIDE_DRAWER))
}
