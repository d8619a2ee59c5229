/*
 * Job 80: the purchase-completed screen (the licensing flow's return address) waits for the
 * licence to become valid; billing answers unpaid, so after the wait the onboarding goes on to its
 * completion, whose licence check brings the unpaid user back to the paywall.
 */
package com.avast.cleaner.billing.impl.postPurchase

import android.os.Looper
import com.avast.android.cleaner.main.currentScreen
import com.avast.android.cleaner.main.openRoute
import com.avast.android.cleaner.main.withEulaAccepted
import com.avast.android.cleaner.subscription.PaywallFragment
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NortonPurchaseSuccessfulFragmentTest {

    @Test
    fun withoutAValidLicenceTheOnboardingGoesOnAfterTheWait() = withEulaAccepted {
        val (main, screen) = openRoute(NortonPurchaseSuccessfulRoute)
        assertTrue(screen is NortonPurchaseSuccessfulFragment)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertTrue("${currentScreen(main)}", currentScreen(main) is PaywallFragment)
    }
}
