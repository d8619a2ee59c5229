/*
 * Declares the contract for premium licensing and purchases. It covers reading the license state,
 * restoring and refreshing it, and opening the subscription, campaign and purchase screens. The
 * only member with a body is the premium flow, which is built from licenseInfoFlow, so an
 * implementation only needs to supply that state flow. Every purchase-screen opener is a suspend
 * function and takes a purchase origin.
 */
package com.avast.android.cleaner.subscription.premiumService

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.avast.android.campaigns.CampaignScreenParameters
import com.avast.android.cleaner.util.DebugPrefUtil
import com.avast.cleaner.billing.api.AclLicenseInfo
import com.avast.cleaner.billing.api.AclLicenseSource
import com.avast.cleaner.billing.api.AclProductType
import com.avast.cleaner.billing.api.AclPurchaseOrigin
import com.avast.cleaner.billing.api.AclPurchaseScreenType
import com.avast.cleaner.billing.api.MySubscriptionScreenOrigin
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map

/**
 * Because a StateFlow replays its current value to each new collector, drop(1) in the premium flow
 * discards that first value. distinctUntilChanged then hides license updates that leave validity
 * unchanged: valid to valid emits nothing, while valid to invalid emits false.
 */
interface PremiumService {
    /**
     * Because a StateFlow replays its current value to each new collector, drop(1) in the premium flow
     * discards that first value. distinctUntilChanged then hides license updates that leave validity
     * unchanged: valid to valid emits nothing, while valid to invalid emits false.
     */
    val premiumFlow: Flow<Boolean>
        get() = licenseInfoFlow
            .map { it.isValid }
            .drop(1)
            .distinctUntilChanged()

    val productType: AclProductType
    val activeSkus: Set<String>
    val currentSku: String?
    val purchasedProducts: Set<String>

    /**
     * Being a StateFlow, this always holds a current license, and premiumFlow maps each emitted
     * license to its isValid.
     */
    val licenseInfoFlow: StateFlow<AclLicenseInfo>

    /**
     * The features of the current license.
     */
    val licenseList: List<String>
    val licenseStateFlow: StateFlow<*>

    fun init()

    suspend fun shouldShowAppOpenInterstitial(): Boolean

    fun resetLicense()
    fun isPremium(): Boolean
    fun isTrialActive(): Boolean

    fun openMySubscriptionScreen(context: Context, origin: MySubscriptionScreenOrigin)
    fun openManageSubscriptions(context: Context)
    fun handleDeepLink(uri: Uri)
    fun tryRestoreLicense(
        licenseSource: AclLicenseSource = AclLicenseSource.ALL,
        onSuccess: () -> Unit = {},
        onFailure: () -> Unit = {}
    )

    fun refreshLicense()
    fun openCampaignScreen(
        context: Context,
        campaignScreenParameters: CampaignScreenParameters,
        fromCpi: Boolean
    )

    suspend fun openUpsellScreen(
        context: Context,
        redirection: PurchaseSuccessRedirection = PurchaseSuccessRedirection.None,
        origin: AclPurchaseOrigin
    )

    suspend fun openBrowserCleanerPurchaseScreen(
        context: Context,
        redirection: PurchaseSuccessRedirection = PurchaseSuccessRedirection.None,
        origin: AclPurchaseOrigin,
        forceNative: Boolean = false
    )

    suspend fun openDeepCleanPurchaseScreen(
        context: Context,
        redirection: PurchaseSuccessRedirection = PurchaseSuccessRedirection.None,
        origin: AclPurchaseOrigin,
        forceNative: Boolean = false
    )

    suspend fun openSleepModePurchaseScreen(
        context: Context,
        redirection: PurchaseSuccessRedirection = PurchaseSuccessRedirection.None,
        origin: AclPurchaseOrigin,
        forceNative: Boolean = false
    )

    suspend fun openSmartCleanPurchaseScreen(
        context: Context,
        redirection: PurchaseSuccessRedirection = PurchaseSuccessRedirection.None,
        origin: AclPurchaseOrigin
    )

    suspend fun openPurchaseScreen(
        context: Context,
        type: AclPurchaseScreenType = AclPurchaseScreenType.DEFAULT,
        nativeScreen: Boolean = DebugPrefUtil.isDebugOverrideEnabled(),
        origin: AclPurchaseOrigin,
        redirection: PurchaseSuccessRedirection = PurchaseSuccessRedirection.Dashboard,
        bundle: Bundle? = null
    )

    /**
     * Opens the purchase screen shown as the app-open interstitial.
     */
    suspend fun launchBillingFlow(activity: Activity)
    fun showPurchaseDialog(activity: Activity)
    suspend fun navigateToPurchaseScreen(navController: NavController, navOptions: NavOptions)

    suspend fun purchaseFromActivity(
        activity: Activity,
        origin: AclPurchaseOrigin
    )

    fun reportStatusToAnalytics()
    fun trackPremiumState()
    fun processRedirectAfterPurchase()
}
