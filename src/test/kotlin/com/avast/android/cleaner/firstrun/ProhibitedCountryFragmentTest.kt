/*
 * The prohibited-country block: its route opens its screen even before the EULA is accepted (the
 * screen gate lets it through), and the screen shows its notice. With the remote config's
 * prohibited_country set, the app's start ends on that screen and stays there.
 */
package com.avast.android.cleaner.firstrun

import android.os.Looper
import com.avast.android.cleaner.main.currentScreen
import com.avast.android.cleaner.main.launchFromStart
import com.avast.android.cleaner.main.openRoute
import com.avast.android.cleaner.main.testApp
import com.avast.android.cleaner.main.withEulaAccepted
import com.avast.android.cleaner.main.withPaidLicence
import com.avast.android.cleaner.subscription.settle
import com.avast.android.shepherd2.Shepherd2
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProhibitedCountryFragmentTest {

    @Test
    fun theBlockScreenOpensWithoutTheEula() {
        val (main, screen) = openRoute(ProhibitedCountryRoute)
        assertTrue(screen is ProhibitedCountryFragment)
        assertFalse(main.isFinishing)
    }

    // a start that never settles fails here rather than hanging the run
    @Test(timeout = 120_000)
    fun withTheCountryProhibitedTheStartEndsOnTheBlockScreen() = withEulaAccepted { withPaidLicence {
        Shepherd2.getConfig().onNewConfig(testApp, """{"default":{"prohibited_country":true}}""")
        try {
            val main = launchFromStart()
            settle(1000)
            assertTrue("${currentScreen(main)}", currentScreen(main) is ProhibitedCountryFragment)
            assertTrue(shadowOf(Looper.getMainLooper()).isIdle)
        } finally {
            Shepherd2.getConfig().onNewConfig(testApp, "{}")
        }
    } }
}
