/*
 * The interstitial countdown is for free users only: a paid user who reaches it goes
 * straight on to the screen that was to follow the ad.
 */
package com.avast.android.cleaner.advertisement.interstitial

import com.avast.android.cleaner.changelog.ui.WhatsNewFragment
import com.avast.android.cleaner.changelog.ui.WhatsNewRoute
import com.avast.android.cleaner.main.currentScreen
import com.avast.android.cleaner.main.openRoute
import com.avast.android.cleaner.main.withEulaAccepted
import com.avast.android.cleaner.subscription.settle
import com.avast.android.cleaner.main.withPaidLicence
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InterstitialAdCountdownFragmentTest {

    @Test
    fun aPaidUserSkipsTheAdToTheNextScreen() = withEulaAccepted {
        withPaidLicence {
            val (main, _) = openRoute(InterstitialAdCountdownRoute(InterstitialAdOrigin.RESULT, WhatsNewRoute))
            settle(300)
            assertTrue("${currentScreen(main)}", currentScreen(main) is WhatsNewFragment)
        }
    }
}
