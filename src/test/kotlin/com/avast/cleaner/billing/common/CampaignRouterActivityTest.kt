/*
 * Campaign intents pass through CampaignRouterActivity: before the EULA it only opens the
 * app's start; after it, a campaign's purchase action and its main-screen action both send an
 * unpaid user to the purchase screen with the campaign's origin; the router always closes.
 */
package com.avast.cleaner.billing.common

import android.content.Intent
import androidx.core.os.bundleOf
import com.avast.android.cleaner.activity.StartActivity
import com.avast.android.cleaner.main.testApp
import com.avast.android.cleaner.onboarding.impl.deeplink.NlfDeepLinkActivity
import com.avast.android.cleaner.subscription.afterEulaAccepted
import com.avast.android.cleaner.subscription.awaitStartedActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CampaignRouterActivityTest {

    private fun route(action: String): Intent {
        val intent = Intent(testApp, CampaignRouterActivity::class.java).setAction(action)
            .putExtras(bundleOf("com.avast.android.campaigns.messaging_id" to "m-1"))
        val router = Robolectric.buildActivity(CampaignRouterActivity::class.java, intent).setup().get()
        val next = awaitStartedActivity()!!
        assertTrue(router.isFinishing)
        return next
    }

    @Test
    fun campaignActionsLeadAnUnpaidUserToThePurchaseScreen() {
        assertEquals(StartActivity::class.java.name, route(PURCHASE).component!!.className)

        afterEulaAccepted {
            val purchase = route(PURCHASE)
            assertEquals(NlfDeepLinkActivity::class.java.name, purchase.component!!.className)
            assertTrue(purchase.data.toString(), purchase.data.toString().contains("campaign_origin=unknown_campaign"))

            val main = route("com.avast.android.campaigns.ACTION_MAIN_SCREEN")
            assertEquals(NlfDeepLinkActivity::class.java.name, main.component!!.className)
            assertTrue(main.data.toString(), main.data.toString().contains("campaign_origin=notification-main-screen"))
        }
    }

    private companion object {
        const val PURCHASE = "com.avast.android.campaigns.ACTION_PURCHASE_SCREEN"
    }
}
