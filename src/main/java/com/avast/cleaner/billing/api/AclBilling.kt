/*
 * Declares the billing and licensing API that the app talks to: navigation routes, Compose
 * content, purchase and exit screens, deep links and campaigns. License data comes from the
 * licenseState StateFlow, and productIds and productSkus are read from its current value.
 * initialize() takes the app's callbacks and providers.
 */
package com.avast.cleaner.billing.api

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.avast.android.cleaner.navigation.Route
import com.avast.mobile.my.comm.api.core.MyApiConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface AclBilling {
  val purchaseRoute: Route
  val settingsRoute: Route
  val onboardingRoute: Route

  val callback: AclBillingCallback?

  fun getContent(
    modifier: Modifier
  ): @Composable () -> Unit

  /**
   * Returns true when at least one productInfo entry has a non-null order id; entries whose id is
   * null do not count.
   */
  fun hasLicensedProducts() = productIds.isNotEmpty()

  /**
   * Recomputed from licenseState.value on every read. Null ids are skipped and duplicates merge
   * into one entry.
   */
  val productIds: Set<String>
    get() = licenseState.value.productInfo.mapNotNull { it.orderId }.toSet()

  /**
   * Works the same way as productIds, but reads each entry's sku.
   */
  val productSkus: Set<String>
    get() = licenseState.value.productInfo.mapNotNull { it.sku }.toSet()

  suspend fun fetchLicenseInfo(): AclLicenseInfo?

  fun getMySubscriptionRoute(origin: MySubscriptionScreenOrigin): Route

  val licenseState: StateFlow<AclLicenseInfo>

  suspend fun refreshLicenses(): List<AclCampaign>

  suspend fun navigateToPurchaseScreen(
    navController: NavController,
    navOptions: NavOptions,
  )

  fun launchPurchase(
    activity: Activity,
    origin: AclPurchaseOrigin,
    offerId: String
  )

  fun startLicenseCheck(
    licenseSource: AclLicenseSource,
    loginInfo: () -> Unit,
    error: () -> Unit
  )

  fun openLicenseScreen(context: Activity)

  fun observeLicense(): Flow<List<AclCampaign>>

  fun prepare(
    context: Context
  )


  /**
   * By default the overlay cannot be dismissed and shows no campaigns.
   */
  fun openExitOverlay(
    context: Context,
    configuration: Parcelable,
    isDismissible: Boolean = false,
    purchaseSuccessIntents: List<Intent> = emptyList()
  )

  /**
   * origin has no default value, so every caller must pass it. The redirects are the intents to
   * start once the purchase succeeds.
   */
  suspend fun openPurchaseScreen(
    context: Context,
    type: AclPurchaseScreenType,
    nativeScreen: Boolean = false,
    origin: AclPurchaseOrigin,
    redirects: List<Intent> = emptyList(),
    extras: Bundle? = null,
    preload: Boolean = false
  )

  fun initialize(
    application: Application,
    callback: AclBillingCallback,
    installIdentifier: String,
    apiConfig: MyApiConfig,
    isTestMode: Boolean,
    setAccountUuid: (String) -> Unit,
    getPartnerId: () -> String,
    subscriptionNotificationChannelId: (String) -> String,
    notificationSmallIcon: Int,
    showExitOverlay: (String) -> Boolean,
    themesProvider: AclThemesProvider,
    customFeaturesProvider: AclFeaturesProvider,
    burgerConfigProvider: BurgerParametersProvider,
    onEulaAccepted: () -> Unit,
  )

  fun handleDeepLink(
    context: Context,
    extras: Bundle
  )

  /**
   * Returns whether the campaign of that category loaded.
   */
  suspend fun loadCampaign(category: AclCampaignCategory): Boolean

  /**
   * Reports the current licensing stage to campaigns.
   */
  fun release()
}
