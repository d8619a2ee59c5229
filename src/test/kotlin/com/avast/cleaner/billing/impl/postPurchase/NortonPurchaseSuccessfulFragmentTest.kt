/*
 * The purchase-completed screen (the licensing flow's return address) waits for the
 * licence to become valid; billing answers unpaid, so after the wait the onboarding goes on to its
 * completion, whose licence check brings the unpaid user back to the paywall. A licence that is
 * valid (given from test code) is confirmed on the screen with its button.
 */
package com.avast.cleaner.billing.impl.postPurchase

import android.os.Looper
import com.avast.android.cleaner.main.currentScreen
import com.avast.android.cleaner.main.drawScreen
import com.avast.android.cleaner.main.isComposeTextDrawn
import com.avast.android.cleaner.main.openRoute
import com.avast.android.cleaner.main.testApp
import com.avast.android.cleaner.main.withEulaAccepted
import com.avast.android.cleaner.main.withPaidLicence
import com.avast.android.cleaner.subscription.PaywallFragment
import com.avast.android.cleaner.subscription.afterEulaAccepted
import com.avast.android.cleaner.subscription.settle
import com.avast.android.cleaner.translations.R
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NortonPurchaseSuccessfulFragmentTest {

    @Test
    fun withoutAValidLicenceTheOnboardingGoesOnAfterTheWait() = withEulaAccepted {
        val (main, screen) = openRoute(NortonPurchaseSuccessfulRoute)
        assertTrue(screen is NortonPurchaseSuccessfulFragment)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertTrue("${currentScreen(main)}", currentScreen(main) is PaywallFragment)
    }

    @Test
    fun aValidLicenceIsConfirmed() = afterEulaAccepted {
        withPaidLicence {
            val (main, _) = openRoute(NortonPurchaseSuccessfulRoute)
            settle(1000)
            drawScreen(main, "purchase-successful.png")
            assertTrue("${currentScreen(main)}", currentScreen(main) is NortonPurchaseSuccessfulFragment)
            for (text in listOf(R.string.purchase_successful_title, R.string.purchase_successful_message, R.string.purchase_successful_main_button)) {
                assertTrue(main.isComposeTextDrawn(testApp.getString(text)))
            }
        }
    }
}
