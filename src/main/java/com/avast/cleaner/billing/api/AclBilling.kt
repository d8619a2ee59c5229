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

  val callback: AclBillingCallback

  fun getContent(
    modifier: Modifier
  ): @Composable () -> Unit

  /**
   * Returns true when at least one productInfo entry has a non-null productId; entries whose id is
   * null do not count.
   */
  fun hasLicensedProducts() = productIds.isNotEmpty()

  /**
   * Recomputed from licenseState.value on every read. Null ids are skipped and duplicates merge
   * into one entry.
   */
  val productIds: Set<String>
    get() = licenseState.value.productInfo.mapNotNull { it.productId }.toSet()

  /**
   * Works the same way as productIds, but reads each entry's sku.
   */
  val productSkus: Set<String>
    get() = licenseState.value.productInfo.mapNotNull { it.sku }.toSet()

  suspend fun fetchLicenseInfo(): AclLicenseInfo

  fun getMySubscriptionRoute(origin: MySubscriptionScreenOrigin): Route

  val licenseState: StateFlow<AclLicenseInfo>

  suspend fun refreshLicenses()

  suspend fun navigateToPurchaseScreen(
    navController: NavController,
    navOptions: NavOptions,
  )

  fun launchPurchase(
    activity: Activity,
    origin: AclPurchaseOrigin,
    sku: String
  )

  fun startLicenseCheck(
    licenseSource: AclLicenseSource,
    loginInfo: () -> Unit,
    error: () -> Unit
  )

  fun openLicenseScreen(context: Activity)

  fun observeLicense(): Flow<AclLicenseInfo?>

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
    campaigns: List<AclCampaign> = emptyList()
  )

  fun release()

  /**
   * origin is nullable but has no default value, so every caller must pass it, even if only as
   * null.
   */
  suspend fun openPurchaseScreen(
    context: Context,
    purchaseScreenType: AclPurchaseScreenType,
    showAsDialog: Boolean = false,
    origin: AclPurchaseOrigin?,
    campaigns: List<AclCampaign> = emptyList(),
    extras: Bundle? = null,
    updateScreen: Boolean = false
  )

  fun initialize(
    application: Application,
    billingCallback: AclBillingCallback,
    avastMobileProductId: String,
    config: MyApiConfig,
    isDebug: Boolean,
    syncHashedId: (String?) -> Unit,
    getTrackingConsent: () -> Boolean,
    handlePurchaseResult: (associatedLicense: String?) -> Unit,
    authId: Int,
    onScreenOpened: (isOverlay: Boolean) -> Unit,
    themesProvider: AclThemesProvider,
    featuresProvider: AclFeaturesProvider,
    burgerParametersProvider: BurgerParametersProvider,
    onShutdown: (() -> Unit)?,
  )

  fun handleDeepLink(
    context: Context,
    extras: Bundle
  )

  suspend fun loadCampaign(category: AclCampaignCategory): AclCampaign
}
