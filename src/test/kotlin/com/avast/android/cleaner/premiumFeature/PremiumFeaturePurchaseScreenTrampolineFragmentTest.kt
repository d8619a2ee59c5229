/*
 * A premium feature's purchase route sends an unpaid user to the purchase screen with a
 * two-step origin (the feature's screen, then where the user came from) and closes itself.
 */
package com.avast.android.cleaner.premiumFeature

import com.avast.android.cleaner.main.currentScreen
import com.avast.android.cleaner.main.openRoute
import com.avast.android.cleaner.onboarding.impl.deeplink.NlfDeepLinkActivity
import com.avast.android.cleaner.subscription.PurchaseOrigin
import com.avast.android.cleaner.subscription.afterEulaAccepted
import com.avast.android.cleaner.subscription.awaitStartedActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PremiumFeaturePurchaseScreenTrampolineFragmentTest {

    @Test
    fun anUnpaidUserIsSentToThePurchaseScreenOfTheFeature() = afterEulaAccepted {
        val (main, screen) = openRoute(PremiumFeaturePurchaseScreenRoute(PremiumFeatureScreenType.DEEP_CLEAN, PurchaseOrigin.DASHBOARD))
        assertTrue(screen is PremiumFeaturePurchaseScreenTrampolineFragment)
        val purchase = awaitStartedActivity()!!
        assertEquals(NlfDeepLinkActivity::class.java.name, purchase.component!!.className)
        val link = purchase.data.toString()
        assertTrue(link, link.startsWith("internal://licensing/direct_plans?"))
        assertTrue(link, link.contains("campaign_origin=deep_clean_dashboard"))
        assertTrue(main.isFinishing || currentScreen(main) !is PremiumFeaturePurchaseScreenTrampolineFragment)
    }
}
