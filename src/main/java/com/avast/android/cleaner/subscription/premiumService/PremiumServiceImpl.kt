/*
 * Routes every premium and purchase call to one of two implementations, a real service and a mock,
 * chosen at run time. updateState swaps the lateinit delegate, optionally resets the new
 * delegate's license and reports the change to it, and records the choice in a boolean state flow.
 * The combined license info flow reads that flag rather than the delegate, so it picks the mock's
 * or the real service's license info. Every other member reads the delegate at the moment it is
 * called. The real service is the delegate until updateState first switches.
 */
package com.avast.android.cleaner.subscription.premiumService

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.avast.android.campaigns.CampaignScreenParameters
import com.avast.android.cleaner.core.AppCoroutineScope
import com.avast.cleaner.billing.api.AclLicenseInfo
import com.avast.cleaner.billing.api.AclLicenseSource
import com.avast.cleaner.billing.api.AclProductType
import com.avast.cleaner.billing.api.AclPurchaseOrigin
import com.avast.cleaner.billing.api.AclPurchaseScreenType
import com.avast.cleaner.billing.api.MySubscriptionScreenOrigin
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

@SingleIn(AppScope::class)
@ContributesBinding(AppScope::class)
@Inject
class PremiumServiceImpl(
    private val realPremiumService: RealPremiumService,
    private val mockPremiumService: MockPremiumService,
) : PremiumService {

    /**
     * Set only by updateState; reading it before then throws, which is why updateState and
     * isTrialActive check isInitialized first.
     */
    private lateinit var delegate: BasePremiumService

    /**
     * True while the mock delegate is selected; licenseInfoFlow combines on it, so writing here
     * switches which license info that flow emits.
     */
    private val premiumState = MutableStateFlow(false)

    /**
     * Starts on the real service, as premiumState says, so members read before the switcher
     * refreshes the choice (the scanner's groups ask isPremium while the graph is built) answer
     * from it.
     */
    init {
        updateState(isMocked = false, notifyOnUpdate = false, ignoreLicenseChanges = true)
    }

    fun getPremiumState(): StateFlow<Boolean> = premiumState

    // Switches between the mock and the real service; optionally reports the license change to the new delegate.
    fun updateState(
        isMocked: Boolean,
        notifyOnUpdate: Boolean,
        ignoreLicenseChanges: Boolean = false,
    ) {
        // On the first call there is no previous delegate, so oldValue stays null and nothing is
        // reported below even when notifyOnUpdate is true.
        val oldDelegate = if (::delegate.isInitialized) delegate else null
        // Captured before the swap so the previous delegate's last license info is what gets
        // passed as the old value.
        val oldValue = oldDelegate?.licenseInfoFlow?.value
        delegate = if (isMocked) mockPremiumService else realPremiumService
        if (!ignoreLicenseChanges) {
            // The reset runs before the notification, so the new value passed to onLicenseUpdated
            // is whatever the new delegate holds after resetLicense.
            delegate.resetLicense()
        }
        premiumState.value = isMocked
        if (notifyOnUpdate && oldValue != null) {
            // Switching from real to mock with notifyOnUpdate passes the real service's last
            // license info as old and the mock's current one as new.
            delegate.onLicenseUpdated(oldValue, delegate.licenseInfoFlow.value)
        }
    }

    /**
     * Resolved on every access, so a flow fetched before a switch keeps reflecting the old
     * delegate.
     */
    override val licenseStateFlow: StateFlow<*>
        get() = delegate.licenseStateFlow

    // Follows the license of the mock or the real service, depending on the premium state.
    override val licenseInfoFlow: StateFlow<AclLicenseInfo> by lazy {
        // Built lazily on first access and shared eagerly in the app scope, starting from the
        // empty license info; it never reads delegate, so it can be used before updateState.
        combine(getPremiumState(), realPremiumService.licenseInfoFlow, mockPremiumService.licenseInfoFlow) { isMocked, realInfo, mockInfo ->
            if (isMocked) mockInfo else realInfo
        }.stateIn(AppCoroutineScope, SharingStarted.Eagerly, AclLicenseInfo.getEmpty())
    }

    override val licenseList: List<String>
        get() = delegate.licenseList

    override val purchasedProducts: Set<String>
        get() = delegate.purchasedProducts

    override val activeSkus: Set<String>
        get() = delegate.activeSkus

    override val currentSku: String?
        get() = delegate.currentSku

    override val productType: AclProductType
        get() = delegate.productType

    override fun isPremium() = delegate.isPremium()

    /**
     * Unlike the other members, this answers false instead of throwing when no delegate has been
     * chosen yet.
     */
    override fun isTrialActive(): Boolean {
        return if (::delegate.isInitialized) {
            delegate.isTrialActive()
        } else {
            false
        }
    }

    /**
     * This and the following members forward unchanged to the delegate current at call time; a
     * suspend call already started keeps running on the delegate it began with.
     */
    override fun tryRestoreLicense(
        licenseSource: AclLicenseSource,
        onSuccess: Function0<Unit>,
        onFailure: Function0<Unit>,
    ) {
        delegate.tryRestoreLicense(licenseSource, onSuccess, onFailure)
    }

    override suspend fun launchBillingFlow(activity: Activity) {
        delegate.launchBillingFlow(activity)
    }

    override fun openManageSubscriptions(context: Context) {
        delegate.openManageSubscriptions(context)
    }

    override fun showPurchaseDialog(activity: Activity) {
        delegate.showPurchaseDialog(activity)
    }

    override suspend fun openUpsellScreen(
        context: Context,
        redirection: PurchaseSuccessRedirection,
        origin: AclPurchaseOrigin,
    ) {
        delegate.openUpsellScreen(
            context,
            redirection,
            origin
        )
    }

    override fun openMySubscriptionScreen(context: Context, origin: MySubscriptionScreenOrigin) {
        delegate.openMySubscriptionScreen(context, origin)
    }

    override suspend fun openSmartCleanPurchaseScreen(
        context: Context,
        redirection: PurchaseSuccessRedirection,
        origin: AclPurchaseOrigin,
    ) {
        delegate.openSmartCleanPurchaseScreen(context, redirection, origin)
    }

    override suspend fun openBrowserCleanerPurchaseScreen(
        context: Context,
        redirection: PurchaseSuccessRedirection,
        origin: AclPurchaseOrigin,
        wasPremiumBefore: Boolean,
    ) {
        delegate.openBrowserCleanerPurchaseScreen(context, redirection, origin, wasPremiumBefore)
    }

    override suspend fun openDeepCleanPurchaseScreen(
        context: Context,
        redirection: PurchaseSuccessRedirection,
        origin: AclPurchaseOrigin,
        wasPremiumBefore: Boolean,
    ) {
        delegate.openDeepCleanPurchaseScreen(context, redirection, origin, wasPremiumBefore)
    }

    override suspend fun openSleepModePurchaseScreen(
        context: Context,
        redirection: PurchaseSuccessRedirection,
        origin: AclPurchaseOrigin,
        wasPremiumBefore: Boolean,
    ) {
        delegate.openSleepModePurchaseScreen(context, redirection, origin, wasPremiumBefore)
    }

    override fun openCampaignScreen(
        context: Context,
        campaignScreenParameters: CampaignScreenParameters,
        dismissUpsell: Boolean,
    ) {
        delegate.openCampaignScreen(
            context,
            campaignScreenParameters,
            dismissUpsell
        )
    }

    override suspend fun openPurchaseScreen(
        context: Context,
        type: AclPurchaseScreenType,
        hasBack: Boolean,
        origin: AclPurchaseOrigin,
        redirection: PurchaseSuccessRedirection,
        extras: Bundle?,
    ) {
        delegate.openPurchaseScreen(
            context,
            type,
            hasBack,
            origin,
            redirection,
            extras
        )
    }

    override suspend fun navigateToPurchaseScreen(
        navController: NavController,
        contentNavOptions: NavOptions,
    ) {
        delegate.navigateToPurchaseScreen(navController, contentNavOptions)
    }

    override suspend fun purchaseFromActivity(activity: Activity, origin: AclPurchaseOrigin) {
        delegate.purchaseFromActivity(activity, origin)
    }

    override suspend fun shouldShowAppOpenInterstitial(): Boolean = delegate.shouldShowAppOpenInterstitial()

    override fun init() {
        delegate.init()
    }

    override fun resetLicense() {
        delegate.resetLicense()
    }

    override fun refreshLicense() {
        delegate.refreshLicense()
    }

    override fun reportStatusToAnalytics() {
        delegate.reportStatusToAnalytics()
    }

    override fun trackPremiumState() {
        delegate.trackPremiumState()
    }

    override fun processRedirectAfterPurchase() {
        delegate.processRedirectAfterPurchase()
    }

    override fun handleDeepLink(uri: Uri) {
        delegate.handleDeepLink(uri)
    }
}
