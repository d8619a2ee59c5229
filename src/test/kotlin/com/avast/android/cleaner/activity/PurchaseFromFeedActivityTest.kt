/*
 * Job 78: a feed card's purchase link (PurchaseFromFeedActivity) relays an unpaid user to the
 * purchase screen with the card as origin and closes; an upsell that has no campaign loaded opens
 * the waiting screen (UpsellFallbackActivity) instead.
 */
package com.avast.android.cleaner.activity

import android.content.Intent
import com.avast.android.cleaner.di.entryPoints.PremiumEntryPoint
import com.avast.android.cleaner.main.testApp
import com.avast.android.cleaner.main.withEulaAccepted
import com.avast.android.cleaner.onboarding.impl.deeplink.NlfDeepLinkActivity
import com.avast.android.cleaner.subscription.PurchaseOrigin
import com.avast.android.cleaner.subscription.awaitStartedActivity
import com.avast.android.cleaner.subscription.premiumService.PurchaseSuccessRedirection
import kotlinx.coroutines.runBlocking
import net.torvador.easyAnvil.core.ComponentHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PurchaseFromFeedActivityTest {

    @Test
    fun aFeedCardRelaysToThePurchaseScreen() = withEulaAccepted {
        val intent = Intent(testApp, PurchaseFromFeedActivity::class.java).putExtra("card.id", "tips-7")
        val relay = Robolectric.buildActivity(PurchaseFromFeedActivity::class.java, intent).setup().get()
        val purchase = awaitStartedActivity()!!
        assertEquals(NlfDeepLinkActivity::class.java.name, purchase.component!!.className)
        assertTrue(purchase.data.toString(), purchase.data.toString().contains("campaign_origin=feed_tips-7"))
        assertTrue(relay.isFinishing)
    }

    @Test
    fun anUpsellWithoutACampaignOpensTheWaitingScreen() {
        val component = ComponentHolder.findAppComponent(PremiumEntryPoint::class)!!
        val premium = (component.injectionMap[PremiumEntryPoint::class] as PremiumEntryPoint).getPremiumService()
        runBlocking { premium.openUpsellScreen(testApp, PurchaseSuccessRedirection.None, PurchaseOrigin.DASHBOARD_UPSELL) }
        val started = awaitStartedActivity()!!
        assertEquals(UpsellFallbackActivity::class.java.name, started.component!!.className)
        Robolectric.buildActivity(UpsellFallbackActivity::class.java, started).setup()
    }
}
