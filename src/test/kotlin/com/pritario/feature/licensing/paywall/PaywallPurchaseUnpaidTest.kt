package com.pritario.feature.licensing.paywall

import android.app.Application
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import com.google.gson.JsonObject
import com.pritario.appsdk.App
import com.pritario.feature.licensing.DeepLink
import com.pritario.feature.licensing.LicenseActionArg
import com.pritario.feature.licensing.LicenseActionResult
import com.pritario.feature.licensing.LicensingFeature
import com.pritario.feature.licensing.iap.LicenseWebViewViewModel
import com.pritario.feature.licensing.iap.PlansViewModel
import com.pritario.license.provider.LicenseAction
import com.pritario.license.provider.model.LicenseResult
import com.pritario.license.genrepo.RefusedLicenseStack
import com.pritario.license.provider.StoreClient
import com.pritario.license.provider.model.StoreCatalogAction
import com.pritario.license.provider.model.StoreCatalogItem
import com.pritario.license.provider.model.buildStorePrice
import com.pritario.license.provider.model.storeProduct
import com.pritario.license.provider.model.StorePurchaseResult
import com.pritario.license.provider.model.StorePurchaseType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The licensing paywall for a user without a licence, opened by its product-key deep link: the
 * licence server (stand-in) refuses, so the paywall's view model opens the onboarding; the plans
 * screen's purchase goes through its store purchase job to the store (billing stand-in), which
 * answers unpaid, and the paywall ends with the user's setup not done. A key activation that the
 * paywall's screens hand to the licence action screen is refused by the licence server, and the
 * paywall ends the same way.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaywallPurchaseUnpaidTest {

    /** Runs work that also hops onto the main thread, idling the main looper meanwhile. */
    private fun <T> await(block: suspend () -> T): T {
        val result = CoroutineScope(Dispatchers.IO).async { block() }
        val deadline = System.currentTimeMillis() + 30_000
        while (!result.isCompleted) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        @Suppress("OPT_IN_USAGE")
        return result.getCompleted()
    }

    /**
     * Host setup as the app's start does it (the licence stack against the refusing server, the
     * app SDK with the features its manifest declares), then the paywall opened by [link].
     */
    private fun openPaywall(link: String): MainViewModel {
        val context = RuntimeEnvironment.getApplication()
        RefusedLicenseStack.provider
        val sdkApp = App(context, "internal")
        sdkApp.createFeatures(setOf("licensing"))
        val licensing = sdkApp.readOnlyFeatures.value.filterIsInstance<LicensingFeature>().single()
        licensing.managedSettings.value = JsonObject()

        val paywall = MainViewModel(context, SavedStateHandle(), DeepLink.fromBundle(link, bundleOf("plans_spec" to "PlansSpec4")))
        paywall.ensureInitJob()
        await { while (paywall.uiState.value is MainViewModel.UIState.Loading) kotlinx.coroutines.delay(20) }
        return paywall
    }

    private fun purchaseAction(plans: PlansViewModel) =
        (plans.uiState.value as? PlansViewModel.UIState.PurchasePlans)?.action as? PlansViewModel.PurchaseAction.Purchase

    private fun premiumMonthly() = StoreCatalogItem(
        storeProduct {
            productId = "premium_monthly"; purchaseType = StorePurchaseType.SUBSCRIPTION; productSku = "premium_monthly"
        },
        buildStorePrice {
            productId = "premium_monthly"; purchaseType = StorePurchaseType.SUBSCRIPTION; title = "Premium"
            description = ""; price = "1.00"; priceAmountMicros = 1_000_000; freeTrialPeriod = ""
            priceCurrencyCode = "USD"; subscriptionPeriod = "P1M"; introductoryPrice = ""
            introductoryPriceAmountMicros = 0; introductoryPriceCycles = 0; introductoryPricePeriod = ""
        },
    )

    /** The plans screen with the products handed to it (a restore: the refusing licence server gives no purchase catalog). */
    private fun plansWith(product: StoreCatalogItem) = PlansViewModel(
        RuntimeEnvironment.getApplication(),
        SavedStateHandle(
            mapOf("store_catalog_action" to StoreCatalogAction.Restore, "hashtags" to "", "products" to listOf(product))
        ),
    )

    /** The user picks [product] on the plans list and the store purchase runs; returns the store's answer. */
    private fun purchaseAtTheStore(plans: PlansViewModel, product: StoreCatalogItem, storeClient: StoreClient): StorePurchaseResult? {
        plans.onActionPurchase(product)
        await { while (purchaseAction(plans) == null) kotlinx.coroutines.delay(20) }
        plans.onActionPurchaseStore(storeClient, null)
        return await {
            while (purchaseAction(plans)?.storePurchaseResult == null) kotlinx.coroutines.delay(20)
            purchaseAction(plans)!!.storePurchaseResult
        }
    }

    @Test
    fun `the paywall opens without a licence and a purchase there ends unpaid`() {
        val context = RuntimeEnvironment.getApplication()
        val paywall = openPaywall("internal://licensing/productkey")
        assertEquals("product_key", (paywall.uiState.value as MainViewModel.UIState.Onboarding).action)

        // the plans screen with the products handed to it (a restore: the refusing licence server
        // gives no purchase catalog); the user picks one and the store purchase runs
        val product = premiumMonthly()
        val plans = plansWith(product)
        val storeClient = StoreClient(context)
        plans.onActionLoadPlans(storeClient)
        await { while (plans.uiState.value !is PlansViewModel.UIState.PurchasePlans) kotlinx.coroutines.delay(20) }
        val purchase = purchaseAtTheStore(plans, product, storeClient)
        assertTrue(purchase is StorePurchaseResult.Failure)

        plans.onActionExit()
        val result = (plans.uiState.value as PlansViewModel.UIState.None).result
        assertTrue(result is LicenseActionResult.PurchaseCanceled)
        paywall.onLicenseActionResult(result)

        assertEquals(MainViewModel.UIState.None(false, null), paywall.uiState.value)
    }

    @Test
    fun `leaving an unpaid purchase lets the user start another purchase at the store`() {
        openPaywall("internal://licensing/productkey")
        val product = premiumMonthly()
        val plans = plansWith(product)
        val storeClient = StoreClient(RuntimeEnvironment.getApplication())
        plans.onActionLoadPlans(storeClient)
        await { while (plans.uiState.value !is PlansViewModel.UIState.PurchasePlans) kotlinx.coroutines.delay(20) }
        assertTrue(purchaseAtTheStore(plans, product, storeClient) is StorePurchaseResult.Failure)

        // the user backs out of the unpaid purchase to the plans list and tries again
        plans.onActionPurchaseExit()
        assertEquals(null, (plans.uiState.value as PlansViewModel.UIState.PurchasePlans).action)
        assertTrue(purchaseAtTheStore(plans, product, storeClient) is StorePurchaseResult.Failure)
    }

    @Test
    fun `a key activation from the paywall is refused by the licence server`() {
        val paywall = openPaywall("internal://licensing/productkey")
        assertTrue(paywall.uiState.value is MainViewModel.UIState.Onboarding)

        // the licence action screen's model with the arguments the feature hands it for a key (it starts the action)
        val keyAction = LicenseWebViewViewModel(
            RuntimeEnvironment.getApplication(),
            SavedStateHandle(LicenseActionArg.getCcKeyLicenseArgs("AAAA-BBBB").toMap()),
        )
        val refused = await {
            while ((keyAction.uiState.value as LicenseWebViewViewModel.UIState.Activate).licenseResult == null) {
                kotlinx.coroutines.delay(20)
            }
            (keyAction.uiState.value as LicenseWebViewViewModel.UIState.Activate).licenseResult
        }
        assertEquals(LicenseResult.Failure.Network(403), (refused as LicenseResult.Failure).type)

        keyAction.onActionExit()
        val result = (keyAction.uiState.value as LicenseWebViewViewModel.UIState.Exit).result
        assertEquals(LicenseAction.GET_CC_KEY_LICENSE, result.licenseAction)
        paywall.onLicenseActionResult(result)
        assertEquals(MainViewModel.UIState.None(false, null), paywall.uiState.value)
    }
}
