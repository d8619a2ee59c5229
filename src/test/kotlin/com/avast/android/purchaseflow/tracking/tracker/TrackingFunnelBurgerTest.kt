/*
 * Purchase-flow tracking: a funnel call becomes a purchase-flow domain event, the funnel's Burger
 * converters turn it into a Burger event, and each argument lands in its own field of the blob;
 * a flow that ends unpaid is sent as a failure with its reason.
 */
package com.avast.android.purchaseflow.tracking.tracker

import android.app.Application
import com.avast.analytics.proto.blob.mobilepurchaseflow.PurchaseFlow
import com.avast.android.burger.BurgerInterface
import com.avast.android.burger.event.TemplateBurgerEvent
import com.avast.android.burger.reporter.ContextItemData
import com.avast.android.purchaseflow.tracking.burger.burger
import com.avast.android.purchaseflow.tracking.data.CampaignType
import com.avast.android.purchaseflow.tracking.data.GoogleReplacementMode
import com.avast.android.purchaseflow.tracking.data.LicenseInformation
import com.avast.android.purchaseflow.tracking.data.OriginType
import com.avast.android.purchaseflow.tracking.data.PurchaseScreenType
import com.avast.android.tracking2.burger.BurgerTracker
import com.avast.android.tracking2.proxy.ConverterProxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrackingFunnelBurgerTest {

    private val sent = mutableListOf<TemplateBurgerEvent>()

    private val burger = object : BurgerInterface {
        override fun trackInstall(referrer: String?, clickTimestamp: Long, installBeginTimestamp: Long) = Unit
        override fun track(event: TemplateBurgerEvent) { sent += event }
        override fun addContextItem(userContextDetailData: ContextItemData?) = Unit
        override fun flush() = Unit
    }

    @Test
    fun purchaseCompleteReachesBurgerWithEachValueInItsField() {
        val tracking = ConverterProxy().apply {
            initConsumer(BurgerTracker(burger))
            burger()
        }
        TrackingFunnel(tracking).purchaseComplete(
            "session-1", "messaging-1", "campaign-1", "category-1", CampaignType.RECURRING,
            "origin-1", OriginType.NOTIFICATION, "screen-1", PurchaseScreenType.PURCHASE_SCREEN_IAB,
            "sku.yearly", listOf("sku.monthly", "sku.yearly"), 19.99f, "EUR", "order-1",
            LicenseInformation.GenLicenseInfo("sku.yearly", null), "test:B", "customer-1", "option-1",
            null, "webview-9", null, GoogleReplacementMode.DEFERRED
        )

        val event = sent.single().event
        assertEquals(listOf(63, 1, 7), event.type)
        val flow = PurchaseFlow.ADAPTER.decode(event.blob!!)
        assertEquals("session-1", flow.session_id)
        assertEquals("campaign-1", flow.campaign!!.campaign_id)
        assertEquals("category-1", flow.campaign!!.category)
        assertEquals("sku.yearly", flow.new_olp_skup)
        assertEquals(19.99f, flow.price)
        assertEquals("EUR", flow.currency)
        assertEquals("messaging-1", flow.messaging!!.messaging_id)
        val screen = flow.purchase_screen!!
        assertEquals("screen-1", screen.screen_id)
        assertEquals("sku.yearly", screen.sku)
        assertEquals("origin-1", screen.origin!!.origin_id)
        assertEquals("order-1", screen.provider_transaction_id)
        assertEquals("customer-1", screen.customer!!.customer_info)
        assertEquals("option-1", screen.customer!!.product_option)
        assertEquals("B", screen.ipm_test!!.test_variant)
        assertEquals("webview-9", screen.webview_version)
    }

    @Test
    fun purchaseFailedReachesBurgerAsFailureWithItsReason() {
        val tracking = ConverterProxy().apply {
            initConsumer(BurgerTracker(burger))
            burger()
        }
        TrackingFunnel(tracking).purchaseFailed(
            "session-2", null, "campaign-1", "category-1", null, null, OriginType.NOTIFICATION,
            "screen-1", PurchaseScreenType.PURCHASE_SCREEN_IAB, null, null, null, null,
            "sku.yearly", "user canceled", replacementMode = GoogleReplacementMode.DEFERRED
        )

        val event = sent.single().event
        assertEquals(listOf(63, 1, 8), event.type)
        val screen = PurchaseFlow.ADAPTER.decode(event.blob!!).purchase_screen!!
        assertEquals("sku.yearly", screen.sku)
        assertEquals("user canceled", screen.error)
    }
}
