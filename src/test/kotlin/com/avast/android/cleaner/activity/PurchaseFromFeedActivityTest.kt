/*
 * A feed card's purchase link (PurchaseFromFeedActivity) relays an unpaid user to the
 * purchase screen with the card as origin and closes.
 */
package com.avast.android.cleaner.activity

import android.content.Intent
import com.avast.android.cleaner.main.testApp
import com.avast.android.cleaner.onboarding.impl.deeplink.NlfDeepLinkActivity
import com.avast.android.cleaner.subscription.afterEulaAccepted
import com.avast.android.cleaner.subscription.awaitStartedActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PurchaseFromFeedActivityTest {

    @Test
    fun aFeedCardRelaysToThePurchaseScreen() = afterEulaAccepted {
        val intent = Intent(testApp, PurchaseFromFeedActivity::class.java).putExtra("card.id", "tips-7")
        val relay = Robolectric.buildActivity(PurchaseFromFeedActivity::class.java, intent).setup().get()
        val started = generateSequence { awaitStartedActivity() }.take(3).toList()
        val purchase = started.firstOrNull { it.component?.className == NlfDeepLinkActivity::class.java.name }
        assertNotNull(started.toString(), purchase)
        assertTrue(purchase!!.data.toString(), purchase.data.toString().contains("campaign_origin=feed_tips-7"))
        assertTrue(relay.isFinishing)
    }
}
