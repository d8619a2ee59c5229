/*
 * Declares the contract for premium licensing and purchases. It covers reading the license state,
 * restoring and refreshing it, and opening the subscription, campaign and purchase screens. The
 * only member with a body is the premium flow, which is built from licenseInfoFlow, so an
 * implementation only needs to supply that state flow. Every purchase-screen opener is a suspend
 * function, takes a purchase origin and returns a nullable Intent.
 */
package com.avast.android.cleaner.subscription.premiumService

import android.app.Activity
import android.content.Context
import android.content.Intent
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
    // Emits changes of the premium state, skipping the current value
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
    val licenseList: List<AclLicenseInfo>
    val licenseStateFlow: StateFlow<*>

    suspend fun fetchLicenseInfo(): AclLicenseInfo

    fun resetLicense()
    fun isPremium(): Boolean
    fun isTrialActive(): Boolean

    fun openMySubscriptionScreen(context: Context, origin: MySubscriptionScreenOrigin)
    fun openManageSubscriptions(context: Context)
    fun handleDeepLink(deeplink: Uri)
    /**
     * With restoreType defaulting to ALL and both callbacks defaulting to no-ops, a caller can
     * start a restore without passing any arguments.
     */
    fun tryRestoreLicense(
        restoreType: AclLicenseSource = AclLicenseSource.ALL,
        onLicenseFound: () -> Unit = {},
        onError: () -> Unit = {}
    )

    fun refreshLicense()
    fun openCampaignScreen(
        context: Context,
        campaignScreenParameters: CampaignScreenParameters,
        force: Boolean
    )


    /**
     * The feature-specific openers default successRedirection to None. openPurchaseScreen instead
     * defaults it to Dashboard and takes its debug-override default from DebugPrefUtil when it is
     * called. Only the browser cleaner, deep clean and sleep mode openers accept force, and it
     * defaults to false.
     */
    suspend fun openUpsellScreen(
        context: Context,
        successRedirection: PurchaseSuccessRedirection = PurchaseSuccessRedirection.None,
        origin: AclPurchaseOrigin
    ): Intent?

    suspend fun openBrowserCleanerPurchaseScreen(
        context: Context,
        successRedirection: PurchaseSuccessRedirection = PurchaseSuccessRedirection.None,
        origin: AclPurchaseOrigin,
        force: Boolean = false
    ): Intent?

    suspend fun openDeepCleanPurchaseScreen(
        context: Context,
        successRedirection: PurchaseSuccessRedirection = PurchaseSuccessRedirection.None,
        origin: AclPurchaseOrigin,
        force: Boolean = false
    ): Intent?



    suspend fun openSleepModePurchaseScreen(
        context: Context,
        successRedirection: PurchaseSuccessRedirection = PurchaseSuccessRedirection.None,
        origin: AclPurchaseOrigin,
        force: Boolean = false
    ): Intent?

    suspend fun openSmartCleanPurchaseScreen(
        context: Context,
        successRedirection: PurchaseSuccessRedirection = PurchaseSuccessRedirection.None,
        origin: AclPurchaseOrigin
    ): Intent?

    suspend fun openPurchaseScreen(
        context: Context?,
        purchaseScreenType: AclPurchaseScreenType = AclPurchaseScreenType.DEFAULT,
        screenDebugOverride: Boolean = DebugPrefUtil.isDebugOverrideEnabled,
        origin: AclPurchaseOrigin,
        successRedirection: PurchaseSuccessRedirection = PurchaseSuccessRedirection.Dashboard,
        bundle: Bundle? = null
    ): Intent?


    suspend fun launchBillingFlow(activity: Activity): AclLicenseInfo
    fun showPurchaseDialog(activity: Activity)
    suspend fun navigateToPurchaseScreen(navController: NavController, navOptions: NavOptions)

    suspend fun purchaseFromActivity(
        activity: Activity,
        origin: AclPurchaseOrigin
    ): Int
}
